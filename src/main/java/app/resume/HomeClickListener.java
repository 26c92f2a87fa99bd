/*
 * Handles the buttons of ActivityHome's rateDialog. Action 0 opens the url_resumaker link in a
 * viewer and then cancels the dialog, and any other action only cancels it.
 */
package app.resume;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.brarania.resumaker.ActivityHome;
import in.brarania.resumaker.R;

public final class HomeClickListener implements View.OnClickListener {
    public final ActivityHome activity;
    public final int action;

    public HomeClickListener(ActivityHome activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(activity.getString(R.string.url_resumaker)));
                // startActivity throws if no app can handle the URL, and the dialog then stays
                // open.
                activity.startActivity(intent);
                activity.rateDialog.cancel();
                break;
            default:
                activity.rateDialog.cancel();
        }
    }
}
