// Stand-in for Play Core's generated AppUpdateOptions value class.
package com.google.android.play.core.appupdate;

public final class UpdateOptionsValue extends AppUpdateOptions {
    public UpdateOptionsValue(int appUpdateType, boolean allowAssetPackDeletion) {
        super(appUpdateType, allowAssetPackDeletion);
    }
}
