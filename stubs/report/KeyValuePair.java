// Stand-in for Firebase Crashlytics internals (not available here): a custom key/value attribute of a report.
package report;

public final class KeyValuePair extends ProtoMessage {
    public KeyValuePair(String key, String value, Object unused) {
        fields.put("key", key);
        fields.put("value", value);
    }
}
