// Stand-in for Firebase (not available here; no Firebase app is ever initialised): Firebase Performance.
package firebase;

public class FirebasePerformance {
}
