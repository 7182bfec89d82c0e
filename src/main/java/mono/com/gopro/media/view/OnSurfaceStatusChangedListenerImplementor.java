/*
 * Delivers surface lifecycle callbacks from Java to managed code. onSurfaceReady forwards a
 * Surface and two ints, and onSurfaceDestroyed forwards nothing, each to a native method bound by
 * the static block; the caller, not this class, sets the order in which they arrive.
 */
package mono.com.gopro.media.view;

public class OnSurfaceStatusChangedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.view.OnSurfaceStatusChangedListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSurfaceDestroyed:()V:GetOnSurfaceDestroyedHandler:Com.Gopro.Media.View.IOnSurfaceStatusChangedListenerInvoker, ClassLibrary1\n" +
			"n_onSurfaceReady:(Landroid/view/Surface;II)V:GetOnSurfaceReady_Landroid_view_Surface_IIHandler:Com.Gopro.Media.View.IOnSurfaceStatusChangedListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.View.IOnSurfaceStatusChangedListenerImplementor, ClassLibrary1", OnSurfaceStatusChangedListenerImplementor.class, __md_methods);
	}


	public OnSurfaceStatusChangedListenerImplementor ()
	{
		super ();
		// The getClass check stops a subclass instance from activating this class's managed type;
		// a direct instance activates it with no arguments.
		if (getClass () == OnSurfaceStatusChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.View.IOnSurfaceStatusChangedListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onSurfaceDestroyed ()
	{
		n_onSurfaceDestroyed ();
	}

	private native void n_onSurfaceDestroyed ();


	/**
	 * The Surface is passed on as is, so a null reaches the native side unchanged.
	 */
	public void onSurfaceReady (android.view.Surface p0, int p1, int p2)
	{
		n_onSurfaceReady (p0, p1, p2);
	}

	private native void n_onSurfaceReady (android.view.Surface p0, int p1, int p2);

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
