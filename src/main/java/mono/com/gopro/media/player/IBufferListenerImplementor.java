/*
 * Forwards buffer callbacks from Java into managed code: onBuffer passes its ByteBuffer straight
 * to a native method that is bound when the class loads, and the constructor attaches the managed
 * peer.
 */
package mono.com.gopro.media.player;

public class IBufferListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.player.IBufferListener
{
	public static final String __md_methods;
	static {
		// There is one newline-terminated entry per native method, holding its name, its JNI
		// descriptor, and a handler name and type name for the runtime to resolve.
		__md_methods = 
			"n_onBuffer:(Ljava/nio/ByteBuffer;)V:GetOnBuffer_Ljava_nio_ByteBuffer_Handler:Com.Gopro.Media.Player.IBufferListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.Player.IBufferListenerImplementor, ClassLibrary1", IBufferListenerImplementor.class, __md_methods);
	}


	public IBufferListenerImplementor ()
	{
		super ();
		if (getClass () == IBufferListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.Player.IBufferListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onBuffer (java.nio.ByteBuffer p0)
	{
		n_onBuffer (p0);
	}

	private native void n_onBuffer (java.nio.ByteBuffer p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so an instance that is never given references never
		// allocates one.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
