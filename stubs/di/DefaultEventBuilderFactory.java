// Stand-in for the Firebase transport runtime (not available here): the transport context value
// and its builder.
package di;

import app.di.EventBuilderFactory;
import transport.d_2;

public final class DefaultEventBuilderFactory extends EventBuilderFactory {
    DefaultEventBuilderFactory(String backendName, byte[] extras, d_2 priority) {
    }

    public static final class Builder extends EventBuilderFactory.Builder {
        public String backendName;
        public byte[] extras;
        public d_2 priority;

        @Override
        public EventBuilderFactory.Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public EventBuilderFactory.Builder setPriority(d_2 priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public EventBuilderFactory build() {
            return new DefaultEventBuilderFactory(backendName, extras, priority);
        }
    }
}
