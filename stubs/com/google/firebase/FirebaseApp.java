// Stand-in for Firebase (not available here; no Firebase app is ever initialised): the default app.
// getInstance() fails as the real one does when no default app was initialised.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static FirebaseApp getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
    }

    /** Checks that the app was not deleted; no app is ever deleted here. */
    public void checkNotDeleted() {
    }
}
