// Stand-in for the Firebase transport runtime (not available here): the transport context value
// and its builder.
package di;

import app.di.EventBuilderFactory;
import transport.Priority;

public final class DefaultEventBuilderFactory extends EventBuilderFactory {
    DefaultEventBuilderFactory(String backendName, byte[] extras, Priority priority) {
    }

    public static final class Builder extends EventBuilderFactory.Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        @Override
        public EventBuilderFactory.Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public EventBuilderFactory.Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public EventBuilderFactory build() {
            // Here a missing backend name or priority goes through and the constructor drops its
            // arguments, unlike the runtime, whose builder throws IllegalStateException.
            return new DefaultEventBuilderFactory(backendName, extras, priority);
        }
    }
}
