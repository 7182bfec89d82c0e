/*
 * Bridges decoder listener callbacks from Java into managed code run by the Mono runtime. Loading
 * the class registers its native method table, and constructing this exact class activates a
 * managed peer. Each public callback then hands its arguments unchanged to a native method bound
 * through that table. The reference list keeps Java objects reachable from this object until it is
 * cleared.
 */
package mono.com.gopro.media;

public class IDecoderListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.IDecoderListener
{
	public static final String __md_methods;
	static {
		// Each line holds a native method name, its JNI signature, the managed handler getter and
		// the managed invoker type. The trailing empty string closes the concatenation.
		__md_methods = 
			"n_onCryptoError:(Landroid/media/MediaCodec$CryptoException;)V:GetOnCryptoError_Landroid_media_MediaCodec_CryptoException_Handler:Com.Gopro.Media.IDecoderListenerInvoker, ClassLibrary1\n" +
			"n_onDecoderInitializationError:(Ljava/lang/Exception;)V:GetOnDecoderInitializationError_Ljava_lang_Exception_Handler:Com.Gopro.Media.IDecoderListenerInvoker, ClassLibrary1\n" +
			"n_onDecoderInitialized:(Ljava/lang/String;JJ)V:GetOnDecoderInitialized_Ljava_lang_String_JJHandler:Com.Gopro.Media.IDecoderListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.IDecoderListenerImplementor, ClassLibrary1", IDecoderListenerImplementor.class, __md_methods);
	}


	public IDecoderListenerImplementor ()
	{
		super ();
		// A subclass fails this check and skips activation here, so the managed type named below
		// is bound only to instances of this exact class.
		if (getClass () == IDecoderListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.IDecoderListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onCryptoError (android.media.MediaCodec.CryptoException p0)
	{
		n_onCryptoError (p0);
	}

	private native void n_onCryptoError (android.media.MediaCodec.CryptoException p0);


	public void onDecoderInitializationError (java.lang.Exception p0)
	{
		n_onDecoderInitializationError (p0);
	}

	private native void n_onDecoderInitializationError (java.lang.Exception p0);


	public void onDecoderInitialized (java.lang.String p0, long p1, long p2)
	{
		n_onDecoderInitialized (p0, p1, p2);
	}

	private native void n_onDecoderInitialized (java.lang.String p0, long p1, long p2);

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
