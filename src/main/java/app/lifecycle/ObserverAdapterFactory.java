/*
 * Classifies a lifecycle observer class as kind 1 (callbacks dispatched by reflection) or kind 2
 * (generated adapters), and memoises the answer in `kindCache`. Resolution tries three things in
 * turn. It first looks for a class named `<Outer_Inner>_LifecycleAdapter` in the same package. It
 * then checks for `@OnLifecycleEvent` methods through `ClassesInfoCache`. Finally it merges the
 * adapter constructors of a `LifecycleObserver` superclass and interfaces. Every kind 2 result
 * stores its constructors in `constructorCache` before returning, and `createAdapter` instantiates
 * one of those constructors for a given observer.
 */
package app.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObserverAdapterFactory {
    public static Map<Class<?>, Integer> kindCache = new HashMap<>();
    public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> constructorCache = new HashMap<>();

    /**
     * Recursion through superclasses and interfaces resolves and caches each parent first, so
     * every class in a hierarchy is inspected only once.
     */
    public static int getObserverKind(Class<?> klass) {
        Integer kind = kindCache.get(klass);
        if (kind != null) {
            return kind;
        }

        kind = resolveObserverKind(klass);
        kindCache.put(klass, kind);

        return kind;
    }

    // 1: observer is called reflectively, 2: observer has generated adapters
    private static int resolveObserverKind(Class<?> klass) {
        // Anonymous and local classes have no canonical name and cannot have a generated adapter,
        // so they are always reflective.
        if (klass.getCanonicalName() == null) {
            return 1;
        }

        Constructor<? extends GeneratedAdapter> adapterCtor = generatedConstructor(klass);

        if (adapterCtor != null) {
            constructorCache.put(klass, Collections.singletonList(adapterCtor));
            return 2;
        }

        ClassesInfoCache classesInfo = ClassesInfoCache.INSTANCE;
        // Null means the class has not been inspected yet; otherwise the cached `Boolean` is
        // reused.
        Boolean hasLifecycleMethods = classesInfo.hasLifecycleMethods.get(klass);
        boolean reflective;
        if (hasLifecycleMethods == null) {
            Method[] declaredMethods;
            try {
                declaredMethods = klass.getDeclaredMethods();
            } catch (NoClassDefFoundError e) {
                throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                        e);
            }
            reflective = false;
            for (Method method : declaredMethods) {
                if (method.getAnnotation(androidx.lifecycle.OnLifecycleEvent.class) != null) {
                    classesInfo.createInfo(klass, declaredMethods);
                    reflective = true;
                    break;
                }
            }
            if (!reflective) {
                classesInfo.hasLifecycleMethods.put(klass, Boolean.FALSE);
            }
        } else {
            reflective = hasLifecycleMethods;
        }
        if (reflective) {
            return 1;
        }

        List<Constructor<? extends GeneratedAdapter>> constructors = null;
        Class<?> superclass = klass.getSuperclass();
        if (isLifecycleParent(superclass)) {
            if (getObserverKind(superclass) == 1) {
                return 1;
            }

            // The copy is safe to extend: a parent resolved to kind 2 always has a
            // `constructorCache` entry, because kind 2 is only returned after a put.
            constructors = new ArrayList<>(constructorCache.get(superclass));
        }

        for (Class<?> intrface : klass.getInterfaces()) {
            if (!isLifecycleParent(intrface)) {
                continue;
            }
            // A single reflective parent makes the whole class reflective, since generated and
            // reflective dispatch are not mixed.
            if (getObserverKind(intrface) == 1) {
                return 1;
            }
            if (constructors == null) {
                constructors = new ArrayList<>();
            }
            constructors.addAll(constructorCache.get(intrface));
        }

        if (constructors != null) {
            constructorCache.put(klass, constructors);
            return 2;
        }
        // No generated adapter was found anywhere in the class or its `LifecycleObserver` parents,
        // so the class falls back to reflection.
        return 1;
    }

    public static GeneratedAdapter createAdapter(
            Constructor<? extends GeneratedAdapter> constructor,
            Object object
    ) {
        try {
            // The three checked reflection exceptions are rethrown unchecked, wrapping the
            // original as the cause.
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Constructor<? extends GeneratedAdapter> generatedConstructor(Class<?> klass) {
        try {
            Package aPackage = klass.getPackage();
            String name = klass.getCanonicalName();
            final String fullPackage = aPackage != null ? aPackage.getName() : "";
            // Example: for `Outer.Inner` in package `com.x`, the substring is "Outer.Inner", which
            // becomes "Outer_Inner_LifecycleAdapter" and is loaded as
            // "com.x.Outer_Inner_LifecycleAdapter".
            final String adapterName = getAdapterName(fullPackage.isEmpty() ? name : name.substring(fullPackage.length() + 1));
            String qualifiedName = fullPackage.isEmpty() ? adapterName : fullPackage + "." + adapterName;
            final Class<?> aClass = Class.forName(qualifiedName);
            // The adapter must declare a constructor taking the observer class. A missing adapter
            // class returns null, but an adapter class without that constructor throws
            // `RuntimeException`.
            Constructor<?> constructor = aClass.getDeclaredConstructor(klass);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return (Constructor<? extends GeneratedAdapter>) constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getAdapterName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    private static boolean isLifecycleParent(Class<?> klass) {
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }
}
