// Stand-in for Firebase (not available here; no Firebase app is ever initialised): the start-up callback of Firebase Performance.
package firebase;

public final class AppStateMonitor {
    public interface AppColdStartCallback {
        void onAppColdStart();
    }
}
