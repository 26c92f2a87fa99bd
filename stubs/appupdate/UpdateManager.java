// Stand-in for the Play in-app update manager (Play Core, not available here): no update is ever
// available. getAppUpdateInfo() succeeds with UPDATE_NOT_AVAILABLE, no install state is ever
// reported, and an update flow never starts.
package appupdate;

import android.app.Activity;
import android.content.IntentSender;

import installstate.InstallStateObserver;
import tasks.Task;

public class UpdateManager {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    UpdateManager() {
    }

    public Task<UpdateInfo> getAppUpdateInfo() {
        return new Task<>(new UpdateInfo(UPDATE_NOT_AVAILABLE));
    }

    public void registerListener(InstallStateObserver listener) {
    }

    public void unregisterListener(InstallStateObserver listener) {
    }

    public void completeUpdate() {
    }

    public boolean startUpdateFlowForResult(UpdateInfo info, Activity activity, UpdateOptions options,
            int requestCode) throws IntentSender.SendIntentException {
        return info.isUpdateTypeAllowed(options);
    }

    public boolean startUpdateFlowForResult(UpdateInfo info, int appUpdateType, Activity activity,
            int requestCode) throws IntentSender.SendIntentException {
        return info.isUpdateTypeAllowed(UpdateOptions.defaultOptions(appUpdateType));
    }
}
