// Stand-in for Play Core's InstallStateUpdatedListener: told each install state of an update.
package installstate;

public interface InstallStateObserver {
    void onStateChanged(Object installState);
}
