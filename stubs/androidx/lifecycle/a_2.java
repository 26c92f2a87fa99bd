// Stand-in for androidx.lifecycle's package-private ClassesInfoCache (an R8 name the app's
// library piece uses): which observer classes have @OnLifecycleEvent methods.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public static final a_2 c = new a_2();

    public final Map<Class<?>, Boolean> b_4 = new HashMap<>();

    public void a(Class<?> klass, Method[] declaredMethods) {
        b_4.put(klass, Boolean.TRUE);
    }
}
