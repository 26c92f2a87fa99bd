/*
 * Decides which screen follows the splash by reading the splash's instructionSeen flag when the
 * runnable fires, not when it was posted.
 */
package launch;

import android.content.Intent;

import in.brarania.resumaker.ActivityHome;
import in.brarania.resumaker.ActivityInstruction;
import in.brarania.resumaker.ActivityLauncher;

/**
 * Runs after the splash delay: the walkthrough until it has been marked seen, then home; the
 * splash is finished either way.
 */
public final class LauncherRunnable implements Runnable {
    public final ActivityLauncher activity;

    public LauncherRunnable(ActivityLauncher activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A splash recreated for its night mode posts one runnable per instance; only the live
        // instance moves on.
        if (activity.isDestroyed())
            return;
        if (!activity.instructionSeen)
            activity.startActivity(new Intent(activity, ActivityInstruction.class));
        else
            activity.startActivity(new Intent(activity, ActivityHome.class));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return to it.
        activity.finish();
    }
}
