// Stand-in for the Firebase transport runtime (not available here): maps the stored priority number to the priority.
package util;

import transport.d_2;

public final class PriorityCodes {
    public static d_2 fromInt(int value) {
        if (value < 0 || value >= d_2.values().length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return d_2.values()[value];
    }
}
