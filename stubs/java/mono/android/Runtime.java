/*
 * Stand-in for the .NET for Android runtime's Runtime, which cannot be had here. A wrapper
 * registers its managed type and native method list when it loads; this records them, since no
 * managed side exists to bind them to.
 */
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    /** A wrapper's registration: its managed type name and its native method list. */
    public static final class Registration {
        public final String managedType;
        public final String methods;

        Registration(String managedType, String methods) {
            this.managedType = managedType;
            this.methods = methods;
        }
    }

    private static final Map<Class<?>, Registration> REGISTRATIONS = new ConcurrentHashMap<>();

    private Runtime() {
    }

    public static void register(String managedType, Class<?> javaType, String methods) {
        REGISTRATIONS.put(javaType, new Registration(managedType, methods));
    }

    /** What the class registered, or null. */
    public static Registration getRegistration(Class<?> javaType) {
        return REGISTRATIONS.get(javaType);
    }
}
