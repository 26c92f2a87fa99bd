// Stand-in for Firebase (not available here; no Firebase app is ever initialised): the Firebase Performance logger.
package z6;

public class a_2 {
}
