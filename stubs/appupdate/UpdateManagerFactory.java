// Stand-in for Play Core's AppUpdateManagerFactory: makes the update manager stand-in (no update).
package appupdate;

import android.content.Context;

public class UpdateManagerFactory {
    public static UpdateManager create(Context context) {
        return new UpdateManager();
    }
}
