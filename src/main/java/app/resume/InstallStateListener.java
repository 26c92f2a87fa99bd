/*
 * Watches Play in-app update progress. Once the status shows the download has finished, it
 * unregisters the activity's listener and completes the update.
 */
package app.resume;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import in.brarania.resumaker.ActivityHome;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final ActivityHome activity;

    public InstallStateListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        //11: the update has been downloaded
        if (state.installStatus() == 11) {
            // Unregistering first stops later state updates from calling completeUpdate again.
            activity.updateManager.unregisterListener(activity.installStateListener);
            activity.updateManager.completeUpdate();
        }
    }
}
