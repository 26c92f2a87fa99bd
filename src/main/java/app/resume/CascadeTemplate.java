/*
 * Builds the page through TemplateBase.render with an indigo accent, a tinted 4.5cm left_div, and
 * headings whose left bar is drawn in var(--accent) and takes the place of the hidden .line.
 */
package app.resume;

import android.content.Context;

/**
 * The "Cascade" design. Sidebar on an indigo tint, headings marked by a bar on their left.
 */
public class CascadeTemplate extends TemplateBase {
    public CascadeTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#3F51B5", ".left_div{background:#E8EAF6;padding:.25cm;width:4.5cm}"
                + ".heading{border-left:4px solid var(--accent);text-transform:none;font-size:15px}.line{display:none}");
    }
}
