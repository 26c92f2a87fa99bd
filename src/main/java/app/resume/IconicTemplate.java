/*
 * Builds the page through TemplateBase.render with an orange accent on the right-hand sidebar; the
 * doubled backslash leaves the CSS escape \25C6 in the stylesheet for the diamond.
 */
package app.resume;

import android.content.Context;

/**
 * The "Iconic" design. Sidebar on the right, orange headings led by a diamond over a short rule.
 */
public class IconicTemplate extends TemplateBase {
    public IconicTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#F57C00", SIDEBAR_RIGHT + ".heading{text-transform:none}.heading::before{content:'\\25C6  '}"
                + ".line{height:2px;width:2cm}");
    }
}
