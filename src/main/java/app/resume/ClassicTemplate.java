/*
 * Builds the page through TemplateBase.render with a dark grey accent on the one-column and
 * plain-header layouts. Its own rules set the serif face on every element, hide .line, and keep
 * dates and addresses upright in mid grey.
 */
package app.resume;

import android.content.Context;

/**
 * The "Classic" design. One column set in a serif face, small-capital headings over a double rule.
 */
public class ClassicTemplate extends TemplateBase {
    public ClassicTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#333333", ONE_COLUMN + PLAIN_HEADER + "*{font-family:Georgia,'Times New Roman',serif}"
                + ".heading{font-variant:small-caps;text-transform:none;font-size:16px;padding:0;border-bottom:3px double #333}"
                + ".line{display:none}.date,.address{font-style:normal;color:#555}");
    }
}
