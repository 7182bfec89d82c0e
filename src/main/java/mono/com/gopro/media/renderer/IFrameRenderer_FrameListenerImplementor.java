/*
 * Forwards frame-done callbacks from the renderer's FrameListener into managed code: onFrameDone
 * hands its long unchanged to a native method that is registered at class load.
 */
package mono.com.gopro.media.renderer;

public class IFrameRenderer_FrameListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.renderer.IFrameRenderer.FrameListener
{
	public static final String __md_methods;
	static {
		// The descriptor (J)V is a single long returning void, which matches n_onFrameDone.
		__md_methods = 
			"n_onFrameDone:(J)V:GetOnFrameDone_JHandler:Com.Gopro.Media.Renderer.IFrameRendererFrameListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.Renderer.IFrameRendererFrameListenerImplementor, ClassLibrary1", IFrameRenderer_FrameListenerImplementor.class, __md_methods);
	}


	public IFrameRenderer_FrameListenerImplementor ()
	{
		super ();
		if (getClass () == IFrameRenderer_FrameListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.Renderer.IFrameRendererFrameListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onFrameDone (long p0)
	{
		n_onFrameDone (p0);
	}

	private native void n_onFrameDone (long p0);

	private java.util.ArrayList refList;
	/**
	 * Objects held in this list stay reachable from Java for as long as this instance does, until
	 * they are cleared.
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
