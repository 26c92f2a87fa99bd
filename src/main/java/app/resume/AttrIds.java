/*
 * Two-entry attribute id array; index 0 is navIconSrc, index 1 is rootColor.
 */
package app.resume;

import in.brarania.resumaker.R;

public final class AttrIds {
    public static final int[] attrs = new int[]{
            R.attr.navIconSrc, R.attr.rootColor
    };
}
