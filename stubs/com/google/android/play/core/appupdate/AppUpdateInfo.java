// Stand-in for Play Core's AppUpdateInfo: whether an update is available (1 = not available,
// 2 = available); with no update no update type can be started.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /**
     * The options are ignored, so this gives the same answer for every update type, unlike Play
     * Core, which answers per type.
     */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == 2;
    }
}
