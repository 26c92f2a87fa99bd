/*
 * Builds the page through TemplateBase.render with a blue-grey accent on the one-column and
 * plain-header layouts. The header gets an accent rule below it and headings a lighter one, with
 * .line hidden and text-transform:capitalize.
 */
package app.resume;

import android.content.Context;

/**
 * The "Professional" design. One column in blue-grey, a ruled header and ruled headings.
 */
public class ProfessionalTemplate extends TemplateBase {
    public ProfessionalTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#37474F", ONE_COLUMN + PLAIN_HEADER + "*{font-family:Cambria,Georgia,serif}"
                + ".right_div>div:first-child{border-bottom:2px solid var(--accent)}"
                + ".heading{padding:0;border-bottom:1px solid #B0BEC5;text-transform:capitalize}.line{display:none}");
    }
}
