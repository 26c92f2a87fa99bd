/*
 * Builds the page through TemplateBase.render with a purple accent. display:inline-block lets each
 * heading's tinted tab shrink to its text instead of spanning the column, and .line is hidden.
 */
package app.resume;

import android.content.Context;

/**
 * The "Enfold" design. Purple header rounded at the foot, headings in rounded tabs.
 */
public class EnfoldTemplate extends TemplateBase {
    public EnfoldTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#5E35B1", ".right_div>div:first-child{border-radius:0 0 .5cm .5cm}img{border-radius:.3cm}"
                + ".heading{display:inline-block;background:#EDE7F6;border-radius:.3cm;padding:.05cm .3cm;text-transform:none}"
                + ".line{display:none}");
    }
}
