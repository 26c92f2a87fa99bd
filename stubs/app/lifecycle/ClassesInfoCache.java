// Stand-in for androidx.lifecycle's package-private ClassesInfoCache (the app's library piece
// uses it): which observer classes have @OnLifecycleEvent methods.
package app.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ClassesInfoCache {
    public static final ClassesInfoCache INSTANCE = new ClassesInfoCache();

    public final Map<Class<?>, Boolean> hasLifecycleMethods = new HashMap<>();

    /**
     * Marks every class true without reading its methods, unlike androidx.lifecycle.
     */
    public void createInfo(Class<?> klass, Method[] declaredMethods) {
        hasLifecycleMethods.put(klass, Boolean.TRUE);
    }
}
