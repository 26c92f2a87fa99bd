// Stand-in for a Play services task-callback library piece (not available here): the callback used when none is given; it
// ignores the outcome.
package app.registry;

import listener.ResultHandler;

public final class Registry {
    public static final ResultHandler.ResultCallback<Object> DEFAULT_CALLBACK = outcome -> {
    };
}
