/*
 * Relays surface events (ready, destroyed and error) from Java into managed handlers of the Mono
 * runtime. Registration happens once when the class loads, before any instance exists. Each
 * instance of this exact class then gets a managed peer, and each callback forwards its Surface or
 * exception unchanged to the matching native method.
 */
package mono.com.gopro.media.gl;

public class OffscreenFrameRenderer_SurfaceListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.gl.OffscreenFrameRenderer.SurfaceListener
{
	public static final String __md_methods;
	static {
		// Each line's JNI signature must match its native declaration below. For example,
		// (Landroid/view/Surface;)V is the signature for both callbacks that take a single
		// Surface.
		__md_methods = 
			"n_onSurfaceDestroyed:(Landroid/view/Surface;)V:GetOnSurfaceDestroyed_Landroid_view_Surface_Handler:Com.Gopro.Media.GL.OffscreenFrameRenderer/ISurfaceListenerInvoker, ClassLibrary1\n" +
			"n_onSurfaceError:(Lcom/torterex/media/gl/GlException;)V:GetOnSurfaceError_Lcom_torterex_media_gl_GlException_Handler:Com.Gopro.Media.GL.OffscreenFrameRenderer/ISurfaceListenerInvoker, ClassLibrary1\n" +
			"n_onSurfaceReady:(Landroid/view/Surface;)V:GetOnSurfaceReady_Landroid_view_Surface_Handler:Com.Gopro.Media.GL.OffscreenFrameRenderer/ISurfaceListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.GL.OffscreenFrameRenderer+ISurfaceListenerImplementor, ClassLibrary1", OffscreenFrameRenderer_SurfaceListenerImplementor.class, __md_methods);
	}


	public OffscreenFrameRenderer_SurfaceListenerImplementor ()
	{
		super ();
		if (getClass () == OffscreenFrameRenderer_SurfaceListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.GL.OffscreenFrameRenderer+ISurfaceListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onSurfaceDestroyed (android.view.Surface p0)
	{
		n_onSurfaceDestroyed (p0);
	}

	private native void n_onSurfaceDestroyed (android.view.Surface p0);


	public void onSurfaceError (com.torterex.media.gl.GlException p0)
	{
		n_onSurfaceError (p0);
	}

	private native void n_onSurfaceError (com.torterex.media.gl.GlException p0);


	public void onSurfaceReady (android.view.Surface p0)
	{
		n_onSurfaceReady (p0);
	}

	private native void n_onSurfaceReady (android.view.Surface p0);

	private java.util.ArrayList refList;
	/**
	 * Appends even if obj is already present, so one object may be held more than once until the
	 * next clear.
	 */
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
