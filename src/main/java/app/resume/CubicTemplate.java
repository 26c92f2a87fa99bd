/*
 * Builds the page through TemplateBase.render with a brown accent on the right-hand sidebar.
 * border-radius:0 squares the photo and the level circles, and a darker bottom border closes the
 * header.
 */
package app.resume;

import android.content.Context;

/**
 * The "Cubic" design. Sidebar on the right, all square: photo, level boxes and boxed headings.
 */
public class CubicTemplate extends TemplateBase {
    public CubicTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#6D4C41", SIDEBAR_RIGHT + "*{font-family:Verdana,sans-serif}img,.circle,.empty-circle{border-radius:0}"
                + ".right_div>div:first-child{border-bottom:.3cm solid #3E2723}"
                + ".heading{border:1px solid var(--accent);padding:.05cm .25cm}.line{display:none}");
    }
}
