// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): an ad session and its state publisher (e).
package w7;

public class h_2 {
    public static class Publisher {
        public void b(float volume) {
        }
    }

    public final Publisher e = new Publisher();
}
