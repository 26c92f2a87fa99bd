// Stand-in for Firebase Crashlytics internals (not available here): a report part: its named fields, and the
// charset report text uses.
package report;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProtoMessage {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final Map<String, Object> fields = new LinkedHashMap<>();
}
