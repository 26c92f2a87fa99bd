// Stand-in for Play Core's AppUpdateManager (not available here): no update is ever
// available. getAppUpdateInfo() succeeds with UPDATE_NOT_AVAILABLE, no install state is ever
// reported, and an update flow never starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(UPDATE_NOT_AVAILABLE));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    /**
     * Does nothing here, unlike Play Core, which installs a downloaded update.
     */
    public void completeUpdate() {
    }

    /**
     * No flow is launched here even when this returns true, unlike Play Core, which starts the
     * update intent.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options,
            int requestCode) throws IntentSender.SendIntentException {
        return info.isUpdateTypeAllowed(options);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity,
            int requestCode) throws IntentSender.SendIntentException {
        return info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType));
    }
}
