// Stand-in for the Firebase transport runtime (not available here): the metadata backend registry factory (not an
// AndroidX class: an R8 name that the app's library piece uses); what it would build does not exist here.
package androidx.appcompat.widget;

import app.inject.Provider;

public final class x_2 implements Provider<Object> {
    public x_2(Object context, Object creationContextFactory) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The Firebase transport runtime is not available here");
    }
}
