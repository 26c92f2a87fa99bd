/*
 * Each design's buildHtml calls render with an accent colour and its own CSS. render asks the
 * ResumeHtml built in the constructor for a fresh page and edits it as text. Every literal #2EBCAE
 * becomes var(--accent), and a :root rule defining --accent is spliced in before the closing style
 * tag, followed by the design's CSS. As a result, the shared layout strings, the design's rules
 * and ResumeHtml's own styling all resolve to one colour.
 */
package app.resume;

import android.content.Context;

/**
 * The one renderer of the 16 designs: ResumeHtml's page of the user's data (every non-empty
 * section, the custom sections, the declaration unless "def" is "2", the 19cm body and the height
 * script) restyled by a design. Its accent colour takes the place of ResumeHtml's, and its
 * stylesheet follows ResumeHtml's, so its rules win; every entry starts below the floating date
 * of the one before. The layouts below are the designs' shared choices.
 */
abstract class TemplateBase {
    /** The 5cm sidebar on the right of the 13.5cm main column. */
    static final String SIDEBAR_RIGHT = ".left_div{float:right;margin:0 0 0 .5cm}.right_div{float:left}";
    /**
     * One 19cm column: the header, the sidebar's sections in two columns, then the main sections.
     * The photo sits in the header's right corner.
     */
    static final String ONE_COLUMN = "body{display:flex;flex-direction:column;position:relative}.right_div{display:contents}"
            + ".right_div>div:first-child{order:-1;padding-right:3.5cm!important}"
            + ".left_div{float:none;width:19cm;margin:0;column-count:2;column-gap:1cm}.left_div>div{break-inside:avoid}"
            + "img{position:absolute;top:.1cm;right:.3cm;width:2.8cm;height:2.8cm}";
    /** A header without the coloured band: dark text, the name in the accent colour. */
    static final String PLAIN_HEADER = ".right_div>div:first-child{background:none!important}"
            + ".right_div>div:first-child>div{color:#222!important}"
            + ".right_div>div:first-child>div:first-child{color:var(--accent)!important}";
    /** A sidebar filled with --side (the accent colour unless set), its text white. */
    static final String FILLED_SIDEBAR = ".left_div{background:var(--side,var(--accent));padding:.3cm;width:4.4cm}"
            + ".left_div *{color:#fff!important}.left_div .line,.left_div .circle{background:#fff}"
            + ".left_div .circle,.left_div .empty-circle{border-color:#fff}";

    /**
     * Created once per template object; each render call rebuilds the HTML from it.
     */
    final ResumeHtml resume;

    /**
     * Every template wraps its own ResumeHtml, so each design instance loads the data for itself.
     */
    TemplateBase(Context context) {
        resume = new ResumeHtml(context);
    }

    final String render(String accent, String css) {
        // String.replace swaps every occurrence wherever it appears in the page. If the page lacks
        // the exact text </style></head>, the second replace changes nothing, and the :root rule
        // and the design's CSS are dropped without error.
        return resume.buildHtml().replace("#2EBCAE", "var(--accent)")
                .replace("</style></head>", ":root{--accent:" + accent + "}.sub_section{clear:both}" + css + "</style></head>");
    }
}
