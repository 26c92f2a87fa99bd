// Stand-in for Firebase Crashlytics internals (not available here): a native library (binary image) of a report.
package report;

public final class NativeLibraryInfo extends ProtoMessage {
    public NativeLibraryInfo(Long baseAddress, Long size, String name, String uuid, Object unused) {
        fields.put("baseAddress", baseAddress);
        fields.put("size", size);
        fields.put("name", name);
        fields.put("uuid", uuid);
    }
}
