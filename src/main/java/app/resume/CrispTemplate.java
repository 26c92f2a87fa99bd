/*
 * Builds the page through TemplateBase.render with a teal accent on the one-column layout;
 * headings take var(--accent) as their background, so the bands follow that accent.
 */
package app.resume;

import android.content.Context;

/**
 * The "Crisp" design. One column, headings white on teal bands.
 */
public class CrispTemplate extends TemplateBase {
    public CrispTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#00897B", ONE_COLUMN + "*{font-family:Helvetica,Arial,sans-serif}"
                + ".heading{background:var(--accent);color:#fff;padding:.05cm .25cm}.line{display:none}");
    }
}
