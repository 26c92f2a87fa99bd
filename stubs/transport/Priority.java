// Stand-in for the Firebase transport runtime (not available here): the priority of an event.
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
