/*
 * Builds the page through TemplateBase.render with a red accent on the one-column and plain-header
 * layouts; ::first-letter on the header's first div, the one PLAIN_HEADER colours, sets the 44px
 * initial.
 */
package app.resume;

import android.content.Context;

/**
 * The "Initial" design. One column, the name in red opening on a large initial.
 */
public class InitialTemplate extends TemplateBase {
    public InitialTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#C62828", ONE_COLUMN + PLAIN_HEADER + ".right_div>div:first-child>div:first-child::first-letter{font-size:44px}"
                + ".heading{text-transform:none;font-size:16px;padding:0}");
    }
}
