/*
 * Saves or discards one name-and-level entry from a form that serves four lists, chosen by the
 * activity's info string: LanguageFragment.languages, ComputerFragment.osItems,
 * EngineeringFragment.engineeringItems and ComputerFragment.softwareItems. On save, a non-empty
 * name that passes validateInput either replaces the entry at the edited position in the matching
 * list, or is returned with its level and info in a RESULT_OK intent. Any other action closes the
 * form.
 */
package app.resume.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.brarania.resumaker.ActivityInfoGet;
import in.brarania.resumaker.GetActivities.GetLanguageActivity;
import in.brarania.resumaker.R;

import static app.resume.AppUtils.showToast;
import static app.resume.AppUtils.validateInput;

import app.resume.form.ComputerFragment;
import app.resume.form.EngineeringFragment;
import app.resume.form.LanguageFragment;

/**
 * Click listener for the buttons of {@link GetLanguageActivity}.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final GetLanguageActivity activity;
    public final int action;

    /**
     * Each instance has one fixed action; 0 runs the save path.
     */
    public LanguageClickListener(GetLanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 saves the entry, any other action closes the form.
        switch (action) {
            case 0: {
                activity.name = activity.langNameInput.getText().toString().trim();
                // The level is the spinner's selected index as text: the third item stores "2".
                activity.level = Integer.toString(activity.levelSpinner.getSelectedItemPosition());
                // The empty check runs first, so validateInput is skipped for a blank name. Either
                // failure falls to the else branch below.
                if (!activity.name.equals("") && validateInput(activity.getApplicationContext(), activity.name)) {
                    if (activity.isEdit) {
                        // info must not be null here, because a switch on a null string throws. A
                        // value other than the four cases updates no list, but the form still
                        // finishes.
                        switch (activity.info) {
                            case "lang": {
                                // Removing and then adding at the parsed position swaps the entry
                                // in place, with the list size unchanged. Each case repeats this
                                // on its own list and adapter.
                                LanguageFragment.languages.remove(Integer.parseInt(activity.position));
                                LanguageFragment.languages.add(Integer.parseInt(activity.position), new app.resume.model.LanguageEntry(activity.name, activity.level));
                                LanguageFragment.languageAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                                LanguageFragment.languageAdapter.notifyDataSetChanged();
                                break;
                            }

                            case "os": {
                                ComputerFragment.osItems.remove(Integer.parseInt(activity.position));
                                ComputerFragment.osItems.add(Integer.parseInt(activity.position), new app.resume.model.LanguageEntry(activity.name, activity.level));
                                ComputerFragment.osAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                                ComputerFragment.osAdapter.notifyDataSetChanged();
                                break;
                            }

                            case "tech": {
                                EngineeringFragment.engineeringItems.remove(Integer.parseInt(activity.position));
                                EngineeringFragment.engineeringItems.add(Integer.parseInt(activity.position), new app.resume.model.LanguageEntry(activity.name, activity.level));
                                EngineeringFragment.engineeringAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                                EngineeringFragment.engineeringAdapter.notifyDataSetChanged();
                                break;
                            }

                            case "soft": {
                                ComputerFragment.softwareItems.remove(Integer.parseInt(activity.position));
                                ComputerFragment.softwareItems.add(Integer.parseInt(activity.position), new app.resume.model.LanguageEntry(activity.name, activity.level));
                                ComputerFragment.softwareAdapter.notifyItemChanged(Integer.parseInt(activity.position));
                                ComputerFragment.softwareAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    } else {
                        Intent intent = new Intent(activity.getApplicationContext(), ActivityInfoGet.class);
                        intent.putExtra("name", activity.name);
                        intent.putExtra("level", activity.level);
                        // info goes back unchanged next to the entry, so the list choice travels
                        // with it.
                        intent.putExtra("info", activity.info);

                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    activity.finish();
                } else {
                    // An empty name and a rejected name both refocus the name field and show the
                    // same enter_value toast, and the form stays open.
                    activity.langNameInput.requestFocus();
                    showToast(activity.getApplicationContext(), R.string.enter_value);
                }
            }
            break;

            default:
                activity.finish();
        }
    }
}
