// Stand-in for Firebase Crashlytics internals (not available here): writes a report part as JSON text.
package serialization;

import org.json.JSONObject;

import report.ProtoMessage;

public final class ReportSerializer {
    public static final ReportSerializer DEFAULT = new ReportSerializer();

    public String encode(ProtoMessage message) {
        return new JSONObject(message.fields).toString();
    }
}
