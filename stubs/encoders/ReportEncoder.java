// Stand-in for Firebase Crashlytics internals (not available here): the report JSON encoder.
package encoders;

public final class ReportEncoder {
}
