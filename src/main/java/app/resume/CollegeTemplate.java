/*
 * Builds the page through TemplateBase.render with a blue accent and the shared right-hand
 * sidebar; the photo's border uses var(--accent), so it follows the accent passed here.
 */
package app.resume;

import android.content.Context;

/**
 * The "College" design. Sidebar on the right, a rounded blue header and a framed photo.
 */
public class CollegeTemplate extends TemplateBase {
    public CollegeTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#1E88E5", SIDEBAR_RIGHT + ".right_div>div:first-child{border-radius:.3cm}"
                + ".heading{text-transform:none;font-size:15px}img{border:3px solid var(--accent)}");
    }
}
