/*
 * Builds the page through TemplateBase.render. Setting --side makes FILLED_SIDEBAR fill the
 * sidebar in slate while the teal accent stays in use elsewhere, and !important darkens the header
 * to match.
 */
package app.resume;

import android.content.Context;

/**
 * The "Modern" design. Dark slate sidebar and header, teal headings in the main column.
 */
public class ModernTemplate extends TemplateBase {
    public ModernTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#26A69A", FILLED_SIDEBAR + ":root{--side:#263238}.right_div>div:first-child{background:#263238!important}");
    }
}
