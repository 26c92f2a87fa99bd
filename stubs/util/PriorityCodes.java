// Stand-in for the Firebase transport runtime (not available here): maps the stored priority number to the priority.
package util;

import transport.Priority;

public final class PriorityCodes {
    public static Priority fromInt(int value) {
        if (value < 0 || value >= Priority.values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return Priority.values()[value];
    }
}
