// Stand-in for Firebase Crashlytics internals (not available here): a thread of a crash report.
package app.crashreport;

public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final FrameList frames;

    public ThreadInfo(String name, Integer importance, FrameList frames, Object unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
