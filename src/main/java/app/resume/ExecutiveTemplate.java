/*
 * Builds the page through TemplateBase.render with a navy accent on the one-column layout; unlike
 * most designs it keeps the .line under each heading, at 2px.
 */
package app.resume;

import android.content.Context;

/**
 * The "Executive" design. One column under a navy band, serif text, spaced capital headings.
 */
public class ExecutiveTemplate extends TemplateBase {
    public ExecutiveTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#1A237E", ONE_COLUMN + "*{font-family:Georgia,serif}.heading{letter-spacing:2px;padding:0}.line{height:2px}");
    }
}
