// Stand-in for Firebase (not available here; no Firebase app is ever initialised): Firebase Performance and its logger (f).
package firebase;

public class b_2 {
    public static final z6.a_2 f = new z6.a_2();
}
