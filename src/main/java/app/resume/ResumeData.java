/*
 * Gives the Simple design its own field names over the data ResumeHtml loads. The constructor lets
 * the parent load everything first, then points each renamed field at the parent's value. These
 * assignments are made once, so a later reassignment of a parent field is not seen here.
 * buildSkillLine turns a list of names and a list of level indexes into one display line.
 */
package app.resume;

import android.content.Context;

import in.brarania.resumaker.R;

import java.util.ArrayList;

/**
 * The data of the "Simple" design, built inline in ActivityPreview. It is read from the same "data"
 * preferences as ResumeHtml, which it extends for the loading and the section builders; the fields
 * below are the names the Simple design uses for values ResumeHtml keeps under other names.
 */
public class ResumeData extends ResumeHtml {

    /**
     * The one-line professional title under the name ("profile"). ResumeHtml's field of this name,
     * the affiliation list, is professionalAffiliation here.
     */
    public String professionalDesc;
    public String professionalAffiliation;
    public String profileSummary;
    public String careerHighlights;
    public String extraCurricular;
    public String passportExpireDate;
    /**
     * "2" leaves the declaration out, as ResumeHtml's declarationType.
     */
    public String declarationMode;

    public ResumeData(Context context) {
        super(context);
        // ResumeData declares its own professionalDesc, which hides the parent's field, so super.
        // is the only way to reach ResumeHtml's value.
        professionalAffiliation = super.professionalDesc;
        professionalDesc = profile;
        profileSummary = profileDesc;
        careerHighlights = careerDesc;
        extraCurricular = etc;
        passportExpireDate = passportNumberDate;
        declarationMode = declarationType;
    }

    /**
     * The text that follows a skill label: " : " and each name with its proficiency label, e.g.
     * " : Windows (Expert), Linux (Beginner)". Returns "" when names is empty. levels must split
     * into at least as many indexes into proficiency_level_array as names.
     */
    public final String buildSkillLine(String names, String levels) {
        // Only names is tested: an empty names returns early whatever levels holds, and a null
        // names throws NullPointerException.
        if (names.isEmpty())
            return "";
        ArrayList<String> listName = AppUtils.splitList(names);
        ArrayList<String> listLevel = AppUtils.splitList(levels);
        String[] labels = context.getResources().getStringArray(R.array.proficiency_level_array);
        StringBuilder line = new StringBuilder(" : ");
        for (int i = 0; i < listName.size(); i++) {
            // The separator goes before every name except the first, so the line never ends with a
            // comma.
            if (i > 0)
                line.append(", ");
            // Each level is parsed as an index into labels; for two names whose levels parse to 2
            // and 0, the line reads " : first (labels[2]), second (labels[0])". A non-numeric
            // level throws NumberFormatException, and a missing or out-of-range level throws
            // IndexOutOfBoundsException.
            line.append(listName.get(i)).append(" (").append(labels[Integer.parseInt(listLevel.get(i))]).append(")");
        }
        return line.toString();
    }
}
