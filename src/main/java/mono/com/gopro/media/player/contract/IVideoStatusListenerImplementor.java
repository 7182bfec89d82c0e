/*
 * Routes four decoder and rendering status callbacks from Java into managed code. Each public
 * method passes its arguments, including the Throwable and Surface objects, to a matching native
 * method with no checks, so nulls and values reach managed code as given. The static block binds
 * all four natives under one managed type before any instance exists, and the constructor then
 * activates the peer.
 */
package mono.com.gopro.media.player.contract;

public class IVideoStatusListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.player.contract.IVideoStatusListener
{
	public static final String __md_methods;
	static {
		// Descriptors use JNI notation: for example, (IJ)V is an int and a long returning void,
		// which matches onDroppedFrames.
		__md_methods = 
			"n_onDecoderInitializationError:(Ljava/lang/Throwable;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V:GetOnDecoderInitializationError_Ljava_lang_Throwable_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Handler:Com.Gopro.Media.Player.Contract.IVideoStatusListenerInvoker, ClassLibrary1\n" +
			"n_onDecoderInitialized:(Ljava/lang/String;JJ)V:GetOnDecoderInitialized_Ljava_lang_String_JJHandler:Com.Gopro.Media.Player.Contract.IVideoStatusListenerInvoker, ClassLibrary1\n" +
			"n_onDrawnToSurface:(Landroid/view/Surface;)V:GetOnDrawnToSurface_Landroid_view_Surface_Handler:Com.Gopro.Media.Player.Contract.IVideoStatusListenerInvoker, ClassLibrary1\n" +
			"n_onDroppedFrames:(IJ)V:GetOnDroppedFrames_IJHandler:Com.Gopro.Media.Player.Contract.IVideoStatusListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.Player.Contract.IVideoStatusListenerImplementor, ClassLibrary1", IVideoStatusListenerImplementor.class, __md_methods);
	}


	public IVideoStatusListenerImplementor ()
	{
		super ();
		if (getClass () == IVideoStatusListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.Player.Contract.IVideoStatusListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onDecoderInitializationError (java.lang.Throwable p0, java.lang.String p1, java.lang.String p2, java.lang.String p3)
	{
		n_onDecoderInitializationError (p0, p1, p2, p3);
	}

	private native void n_onDecoderInitializationError (java.lang.Throwable p0, java.lang.String p1, java.lang.String p2, java.lang.String p3);


	public void onDecoderInitialized (java.lang.String p0, long p1, long p2)
	{
		n_onDecoderInitialized (p0, p1, p2);
	}

	private native void n_onDecoderInitialized (java.lang.String p0, long p1, long p2);


	public void onDrawnToSurface (android.view.Surface p0)
	{
		n_onDrawnToSurface (p0);
	}

	private native void n_onDrawnToSurface (android.view.Surface p0);


	/**
	 * The int and long are forwarded as they are, with no range check here.
	 */
	public void onDroppedFrames (int p0, long p1)
	{
		n_onDroppedFrames (p0, p1);
	}

	private native void n_onDroppedFrames (int p0, long p1);

	private java.util.ArrayList refList;
	/**
	 * Duplicates are kept: adding the same object twice stores it twice, and each stays reachable
	 * through this instance until monodroidClearReferences runs.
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
