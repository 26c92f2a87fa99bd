// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): the registry of active ad sessions.
package y7;

import java.util.ArrayList;
import java.util.Collection;

import w7.h_2;

public class a_2 {
    public static final a_2 c = new a_2();

    public final Collection<h_2> sessions = new ArrayList<>();

    public Collection<h_2> b() {
        return sessions;
    }
}
