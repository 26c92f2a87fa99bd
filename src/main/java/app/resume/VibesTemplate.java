/*
 * Builds the page through TemplateBase.render with a purple accent on the right-hand sidebar. The
 * header and heading rules run gradients from var(--accent) to coral, and the header's !important
 * lets its gradient win over other background rules.
 */
package app.resume;

import android.content.Context;

/**
 * The "Vibes" design. Sidebar on the right, a purple-to-coral header and rules, coral headings.
 */
public class VibesTemplate extends TemplateBase {
    public VibesTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#8E24AA", SIDEBAR_RIGHT + ".right_div>div:first-child{background:linear-gradient(135deg,var(--accent),#FF7043)!important;"
                + "border-radius:.3cm}.heading{color:#FF7043}.line{background:linear-gradient(90deg,var(--accent),#FF7043)}");
    }
}
