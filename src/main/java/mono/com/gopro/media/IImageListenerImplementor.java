/*
 * Passes image listener callbacks, an error report and an image report, into managed code through
 * native methods registered with the Mono runtime at class load. Each callback forwards every
 * argument in the same order. Because of this, the JNI signatures in the method table must match
 * the Java parameter lists exactly.
 */
package mono.com.gopro.media;

public class IImageListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.IImageListener
{
	public static final String __md_methods;
	static {
		// The onImage signature (JLandroid/net/Uri;L...;IIJII)V encodes long, Uri, format object,
		// int, int, long, int, int, matching the eight parameters of onImage below. Changing
		// either side alone breaks the binding.
		__md_methods = 
			"n_onError:(JJILjava/lang/Exception;)V:GetOnError_JJILjava_lang_Exception_Handler:Com.Gopro.Media.IImageListenerInvoker, ClassLibrary1\n" +
			"n_onImage:(JLandroid/net/Uri;Lcom/torterex/media/ImageOutputFormat;IIJII)V:GetOnImage_JLandroid_net_Uri_Lcom_torterex_media_ImageOutputFormat_IIJIIHandler:Com.Gopro.Media.IImageListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.IImageListenerImplementor, ClassLibrary1", IImageListenerImplementor.class, __md_methods);
	}


	public IImageListenerImplementor ()
	{
		super ();
		if (getClass () == IImageListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.IImageListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onError (long p0, long p1, int p2, java.lang.Exception p3)
	{
		n_onError (p0, p1, p2, p3);
	}

	private native void n_onError (long p0, long p1, int p2, java.lang.Exception p3);


	public void onImage (long p0, android.net.Uri p1, com.torterex.media.ImageOutputFormat p2, int p3, int p4, long p5, int p6, int p7)
	{
		n_onImage (p0, p1, p2, p3, p4, p5, p6, p7);
	}

	private native void n_onImage (long p0, android.net.Uri p1, com.torterex.media.ImageOutputFormat p2, int p3, int p4, long p5, int p6, int p7);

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
