// Stand-in for Play Core's AppUpdateOptions: the update type (0 flexible, 1 immediate) and
// whether asset packs may be deleted.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * Neither argument is kept, unlike Play Core's options, which report them.
     */
    AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType, false);
    }
}
