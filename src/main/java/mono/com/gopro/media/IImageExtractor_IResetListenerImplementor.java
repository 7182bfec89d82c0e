/*
 * Forwards the reset-done notification into managed code through the Mono runtime. Loading the
 * class registers the single native method, and constructing this exact class activates its
 * managed peer.
 */
package mono.com.gopro.media;

public class IImageExtractor_IResetListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.media.IImageExtractor.IResetListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResetDone:()V:GetOnResetDoneHandler:Com.Gopro.Media.IImageExtractorResetListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Media.IImageExtractorResetListenerImplementor, ClassLibrary1", IImageExtractor_IResetListenerImplementor.class, __md_methods);
	}


	public IImageExtractor_IResetListenerImplementor ()
	{
		super ();
		if (getClass () == IImageExtractor_IResetListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Media.IImageExtractorResetListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onResetDone ()
	{
		n_onResetDone ();
	}

	private native void n_onResetDone ();

	/**
	 * Created on the first monodroidAddReference call, and duplicates are allowed.
	 * monodroidClearReferences empties the list but keeps it, and does nothing if no reference was
	 * ever added.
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
