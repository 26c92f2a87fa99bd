// Stand-in for the Firebase transport runtime (not available here): a transport context (backend name, extras,
// priority) and its builder.
package app.di;

import di.DefaultEventBuilderFactory;
import transport.Priority;

public abstract class EventBuilderFactory {
    public static Builder builder() {
        return new DefaultEventBuilderFactory.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(Priority priority);

        public abstract EventBuilderFactory build();
    }
}
