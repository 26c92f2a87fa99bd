// Stand-in for the IAB Open Measurement SDK bundled with MoPub (not available here): the registry of active ad sessions.
package volume;

import java.util.ArrayList;
import java.util.Collection;

public class AdSessionRegistry {
    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    public final Collection<AdSession> sessions = new ArrayList<>();

    public Collection<AdSession> getActiveAdSessions() {
        return sessions;
    }
}
