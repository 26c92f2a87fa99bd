/*
 * Appends lhs and then rhs to the builder, then returns the list element at index.
 */
package app.resume;

import java.util.ArrayList;

public final class ListTextUtils {
    public static Object appendAndGet(StringBuilder builder, String lhs, String rhs, ArrayList list, int index) {
        builder.append(lhs);
        builder.append(rhs);
        return list.get(index);
    }
}
