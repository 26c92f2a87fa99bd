/*
 * Builds the page through TemplateBase.render with a cyan accent; PLAIN_HEADER removes the header
 * band, and a 2px bottom border in var(--accent) then underlines the header instead.
 */
package app.resume;

import android.content.Context;

/**
 * The "Influx" design. Grey sidebar, a plain header underlined in cyan.
 */
public class InfluxTemplate extends TemplateBase {
    public InfluxTemplate(Context context) {
        super(context);
    }

    public String buildHtml() {
        return render("#0097A7", PLAIN_HEADER + ".left_div{background:#F1F1F1;padding:.25cm;width:4.5cm}"
                + ".right_div>div:first-child{border-bottom:2px solid var(--accent)}.heading{font-size:13px}");
    }
}
