// Stand-in for Firebase Crashlytics internals (not available here): a file of a report payload.
package report;

import android.util.Base64;

public final class FileEntry extends ProtoMessage {
    public FileEntry(String filename, byte[] contents, Object unused) {
        fields.put("filename", filename);
        fields.put("contents", Base64.encodeToString(contents, Base64.NO_WRAP));
    }
}
