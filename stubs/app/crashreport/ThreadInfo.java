// Stand-in for Firebase Crashlytics internals (not available here): a thread of a crash report.
package app.crashreport;

public final class ThreadInfo {
    public ThreadInfo(String name, Integer importance, FrameList frames, Object unused) {
    }
}
