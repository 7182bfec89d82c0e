/*
 * Passes playback-ready and error notifications, neither carrying data, from Java to managed code
 * through two native methods that the static block registers under one managed type; the
 * constructor activates the managed peer for direct instances.
 */
package mono.com.gopro.media.player.contract;

public class OnPlaybackReadyListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.player.contract.OnPlaybackReadyListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onError:()V:GetOnErrorHandler:Com.Gopro.Media.Player.Contract.IOnPlaybackReadyListenerInvoker, ClassLibrary1\n" +
			"n_onPlaybackReady:()V:GetOnPlaybackReadyHandler:Com.Gopro.Media.Player.Contract.IOnPlaybackReadyListenerInvoker, ClassLibrary1\n" +
			"";
		// Binds this Java class to the managed type named in the string, using the method table
		// above; it runs once, during class initialization.
		mono.android.Runtime.register ("Com.Gopro.Media.Player.Contract.IOnPlaybackReadyListenerImplementor, ClassLibrary1", OnPlaybackReadyListenerImplementor.class, __md_methods);
	}


	public OnPlaybackReadyListenerImplementor ()
	{
		super ();
		if (getClass () == OnPlaybackReadyListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.Player.Contract.IOnPlaybackReadyListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onError ()
	{
		n_onError ();
	}

	private native void n_onError ();


	public void onPlaybackReady ()
	{
		n_onPlaybackReady ();
	}

	private native void n_onPlaybackReady ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Empties the list but keeps it allocated for later adds.
		if (refList != null)
			refList.clear ();
	}
}
