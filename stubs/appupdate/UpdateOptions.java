// Stand-in for Play Core's AppUpdateOptions: the update type (0 flexible, 1 immediate) and
// whether asset packs may be deleted.
package appupdate;

public class UpdateOptions {
    UpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    }

    public static UpdateOptions defaultOptions(int appUpdateType) {
        return new UpdateOptions(appUpdateType, false);
    }
}
