// Stand-in for Play Core's AppUpdateInfo: whether an update is available (1 = not available,
// 2 = available); with no update no update type can be started.
package appupdate;

public class UpdateInfo {
    private final int updateAvailability;

    public UpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(UpdateOptions options) {
        return updateAvailability == 2;
    }
}
