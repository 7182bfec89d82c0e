/*
 * Relays a frame-available event to managed code. The static block registers one native method
 * with the Mono runtime, and each new instance of this exact class gets a managed peer.
 */
package mono.com.gopro.media;

public class OutputSurface_ListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.OutputSurface.Listener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFrameAvailable:()V:GetOnFrameAvailableHandler:Com.Gopro.Media.OutputSurface/IListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.OutputSurface+IListenerImplementor, ClassLibrary1", OutputSurface_ListenerImplementor.class, __md_methods);
	}


	public OutputSurface_ListenerImplementor ()
	{
		super ();
		if (getClass () == OutputSurface_ListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.OutputSurface+IListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onFrameAvailable ()
	{
		n_onFrameAvailable ();
	}

	private native void n_onFrameAvailable ();

	/**
	 * Objects passed to monodroidAddReference are held here, so they stay reachable from this
	 * object until monodroidClearReferences empties the list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
