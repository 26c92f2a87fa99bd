// Stand-in for Firebase Crashlytics internals (not available here): the frames of a thread, in order.
package app.crashreport;

import java.util.ArrayList;
import java.util.List;

public final class FrameList extends ArrayList<Object> {
    public FrameList(List<Object> frames) {
        super(frames);
    }
}
