/*
 * Builds the page through TemplateBase.render with a near-black accent on the right-hand sidebar
 * and plain header. Headings lose their bold and capitals and turn light grey, and dates and
 * addresses are greyed as well.
 */
package app.resume;

import android.content.Context;

/**
 * The "Minimo" design. Sidebar on the right, black on white, light lower-case headings and no rules.
 */
public class MinimoTemplate extends TemplateBase {
    public MinimoTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#212121", SIDEBAR_RIGHT + PLAIN_HEADER + "*{font-family:'Helvetica Neue',Helvetica,sans-serif}.line{display:none}"
                + ".heading{text-transform:lowercase;font-weight:normal;font-size:16px;padding:0;color:#999}"
                + ".date,.address{color:#777}");
    }
}
