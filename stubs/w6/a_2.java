// Stand-in for Firebase (not available here; no Firebase app is ever initialised): the start-up callback of Firebase Performance (a_3.a()).
package w6;

public final class a_2 {
    public interface a_3 {
        void a();
    }
}
