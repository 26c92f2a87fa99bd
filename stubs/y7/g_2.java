// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): the device volume publisher: the last volume (a) and the
// ad session registry it publishes to (e).
package y7;

public class g_2 implements volume.a_2 {
    public float a;
    public a_2 e;
}
