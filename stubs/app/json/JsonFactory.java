// Stand-in for Firebase Crashlytics internals (not available here): the report JSON factory.
package app.json;

public final class JsonFactory {
}
