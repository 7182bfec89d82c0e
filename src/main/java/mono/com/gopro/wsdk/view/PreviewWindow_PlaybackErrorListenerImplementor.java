/*
 * Bridges the preview window's playback error callback to managed code: registration happens at
 * class load, direct instances get a managed peer, and onPlaybackError forwards each error to its
 * native method with no arguments.
 */
package mono.com.gopro.wsdk.view;

public class PreviewWindow_PlaybackErrorListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.view.PreviewWindow.PlaybackErrorListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPlaybackError:()V:GetOnPlaybackErrorHandler:Com.Gopro.Wsdk.View.PreviewWindow/IPlaybackErrorListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.View.PreviewWindow+IPlaybackErrorListenerImplementor, ClassLibrary1", PreviewWindow_PlaybackErrorListenerImplementor.class, __md_methods);
	}


	public PreviewWindow_PlaybackErrorListenerImplementor ()
	{
		super ();
		if (getClass () == PreviewWindow_PlaybackErrorListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.View.PreviewWindow+IPlaybackErrorListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}

	public void onPlaybackError ()
	{
		n_onPlaybackError ();
	}

	private native void n_onPlaybackError ();

	/**
	 * The list is created on the first add, so a peer that never receives references allocates
	 * none, and clearing keeps the list object for reuse.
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
