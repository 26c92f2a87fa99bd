/*
 * Builds the page by passing TemplateBase.render a grey accent, the shared one-column and
 * plain-header layouts, and heading rules that hide the .line under each heading.
 */
package app.resume;

import android.content.Context;

/**
 * The "Basic" design. One plain column in grey: the name in the accent colour, headings over a thin rule.
 */
public class BasicTemplate extends TemplateBase {
    public BasicTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#424242", ONE_COLUMN + PLAIN_HEADER
                + ".heading{padding:0;border-bottom:1px solid #999;color:#222}.line{display:none}");
    }
}
