/*
 * Builds the page through TemplateBase.render. FILLED_SIDEBAR fills the sidebar with the pink
 * accent because this design sets no --side, and PLAIN_HEADER drops the header band so the left
 * bar stands alone.
 */
package app.resume;

import android.content.Context;

/**
 * The "Creative" design. Pink filled sidebar and a header marked by a thick bar on its left.
 */
public class CreativeTemplate extends TemplateBase {
    public CreativeTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#E91E63", FILLED_SIDEBAR + PLAIN_HEADER + "*{font-family:'Trebuchet MS',sans-serif}"
                + ".right_div>div:first-child{border-left:.3cm solid var(--accent)}");
    }
}
