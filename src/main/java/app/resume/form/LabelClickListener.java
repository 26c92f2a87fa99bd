/*
 * Handles the two buttons of the custom-label screen. Action 0 reads the heading and details
 * fields and, when they pass the checks, returns them to the caller in a RESULT_OK intent before
 * closing. Any other action closes the screen with no result set.
 */
package app.resume.form;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import in.brarania.resumaker.ActivityCreate;
import in.brarania.resumaker.info.AddCustomLabel;

import java.util.Objects;

import app.resume.AppUtils;

public final class LabelClickListener implements View.OnClickListener {
	public final int action;
	public final AddCustomLabel activity;

	public LabelClickListener(AddCustomLabel activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
			case 0:
				Editable text = activity.headingEdit.getText();
				Objects.requireNonNull(text);
				String heading = text.toString().trim();
				text = activity.detailsEdit.getText();
				Objects.requireNonNull(text);
				String detail = text.toString().trim();
				// A heading is required; when it is empty, focus moves back to it and the screen
				// stays open.
				if (heading.equals("")) {
					activity.headingEdit.requestFocus();
					AppUtils.showToastText(activity.getApplicationContext(), "Enter Heading.");
					return;
				}

				// Both values go through AppUtils.validateInput; if either fails, nothing is
				// returned and the screen stays open.
				if (AppUtils.validateInput(activity.getApplicationContext(), heading) && AppUtils.validateInput(activity.getApplicationContext(), detail)) {
					String detailToPut = detail;
					// Details are optional, so an empty one is sent as "*" and the receiver always
					// gets a non-empty detail extra.
					if (detail.equals("")) {
						detailToPut = "*";
					}

					Intent intent = new Intent(activity.getApplicationContext(), ActivityCreate.class);
					intent.putExtra("heading", heading);
					intent.putExtra("detail", detailToPut);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
				return;
			default:
				activity.finish();
				break;
		}
	}
}
