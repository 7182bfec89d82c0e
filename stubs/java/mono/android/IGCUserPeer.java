/*
 * Stand-in for the .NET for Android runtime's IGCUserPeer, which cannot be had here: the callable
 * wrappers implement it so the runtime can keep the Java objects their managed peers reference.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
