// Stand-in for Play Core's generated AppUpdateOptions value class.
package appupdate;

public final class UpdateOptionsValue extends UpdateOptions {
    public UpdateOptionsValue(int appUpdateType, boolean allowAssetPackDeletion) {
        super(appUpdateType, allowAssetPackDeletion);
    }
}
