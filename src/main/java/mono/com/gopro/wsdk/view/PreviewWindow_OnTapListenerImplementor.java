/*
 * Bridges the preview window's tap callback to managed code: the static block registers the class
 * with the Mono runtime, the constructor creates a managed peer for direct instances, and execute
 * forwards each tap to the native method.
 */
package mono.com.gopro.wsdk.view;

public class PreviewWindow_OnTapListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.view.PreviewWindow.OnTapListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry names the Java native method, its JNI signature, the managed handler getter
		// and the invoker type, with one entry per line.
		__md_methods = 
			"n_execute:()V:GetExecuteHandler:Com.Gopro.Wsdk.View.PreviewWindow/IOnTapListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.View.PreviewWindow+IOnTapListenerImplementor, ClassLibrary1", PreviewWindow_OnTapListenerImplementor.class, __md_methods);
	}


	public PreviewWindow_OnTapListenerImplementor ()
	{
		super ();
		if (getClass () == PreviewWindow_OnTapListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.View.PreviewWindow+IOnTapListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}

	public void execute ()
	{
		n_execute ();
	}

	private native void n_execute ();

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
