/*
 * Carries video size change callbacks from Java to managed code; onVideoSizeChanged passes its
 * three ints and float unchanged to a native method, which the static block registers before any
 * instance can exist.
 */
package mono.com.gopro.media.player.contract;

public class IVideoSizeListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.player.contract.IVideoSizeListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onVideoSizeChanged:(IIIF)V:GetOnVideoSizeChanged_IIIFHandler:Com.Gopro.Media.Player.Contract.IVideoSizeListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.Player.Contract.IVideoSizeListenerImplementor, ClassLibrary1", IVideoSizeListenerImplementor.class, __md_methods);
	}


	public IVideoSizeListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class activates its managed peer here, with no
		// constructor arguments; subclass instances skip the call.
		if (getClass () == IVideoSizeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.Player.Contract.IVideoSizeListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onVideoSizeChanged (int p0, int p1, int p2, float p3)
	{
		n_onVideoSizeChanged (p0, p1, p2, p3);
	}

	private native void n_onVideoSizeChanged (int p0, int p1, int p2, float p3);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// When nothing was ever added there is no list, so this does nothing.
		if (refList != null)
			refList.clear ();
	}
}
