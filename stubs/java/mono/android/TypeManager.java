/*
 * Stand-in for the .NET for Android runtime's TypeManager, which cannot be had here. A wrapper
 * asks it to activate its managed peer when it is built; this records each activation, since no
 * managed side exists to create.
 */
package mono.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TypeManager {
    /** One activation: the managed type, its constructor signature, the Java peer and arguments. */
    public static final class Activation {
        public final String managedType;
        public final String signature;
        public final Object peer;
        public final Object[] arguments;

        Activation(String managedType, String signature, Object peer, Object[] arguments) {
            this.managedType = managedType;
            this.signature = signature;
            this.peer = peer;
            this.arguments = arguments;
        }
    }

    private static final List<Activation> ACTIVATIONS = new CopyOnWriteArrayList<>();

    private TypeManager() {
    }

    public static void Activate(String managedType, String signature, Object peer, Object[] arguments) {
        ACTIVATIONS.add(new Activation(managedType, signature, peer, arguments));
    }

    /** The activations recorded so far, oldest first. */
    public static List<Activation> getActivations() {
        return ACTIVATIONS;
    }
}
