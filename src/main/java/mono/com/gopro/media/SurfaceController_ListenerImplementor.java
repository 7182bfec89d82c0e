/*
 * Carries listener callbacks into managed code through the Mono runtime: a decoder output Surface
 * becoming available, an error with an int code and an exception, and a processed frame with a
 * long value. Each public callback calls its private native twin, which is registered in the
 * static table. Adding a callback therefore means adding both a method pair and a table line.
 */
package mono.com.gopro.media;

public class SurfaceController_ListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.SurfaceController.Listener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDecoderOutputSurfaceAvailable:(Landroid/view/Surface;)V:GetOnDecoderOutputSurfaceAvailable_Landroid_view_Surface_Handler:Com.Gopro.Media.SurfaceController/IListenerInvoker, ClassLibrary1\n" +
			"n_onError:(ILcom/torterex/media/GraphicsException;)V:GetOnError_ILcom_torterex_media_GraphicsException_Handler:Com.Gopro.Media.SurfaceController/IListenerInvoker, ClassLibrary1\n" +
			"n_onFrameProcessed:(J)V:GetOnFrameProcessed_JHandler:Com.Gopro.Media.SurfaceController/IListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.SurfaceController+IListenerImplementor, ClassLibrary1", SurfaceController_ListenerImplementor.class, __md_methods);
	}


	public SurfaceController_ListenerImplementor ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one, so a subclass instance
		// skips it here.
		if (getClass () == SurfaceController_ListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.SurfaceController+IListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onDecoderOutputSurfaceAvailable (android.view.Surface p0)
	{
		n_onDecoderOutputSurfaceAvailable (p0);
	}

	private native void n_onDecoderOutputSurfaceAvailable (android.view.Surface p0);


	public void onError (int p0, com.torterex.media.GraphicsException p1)
	{
		n_onError (p0, p1);
	}

	private native void n_onError (int p0, com.torterex.media.GraphicsException p1);


	public void onFrameProcessed (long p0)
	{
		n_onFrameProcessed (p0);
	}

	private native void n_onFrameProcessed (long p0);

	/**
	 * Created lazily on the first add, and clearing empties it without discarding it.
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
