/*
 * Bridges the extractor's event-listener interface to a managed peer object in the Mono for
 * Android runtime. When the class loads, a static initializer registers the four n_ native methods
 * with the runtime. Each public callback then hands its arguments straight to its native
 * counterpart, so every event is handled in managed code. The constructor creates the managed
 * peer, and refList holds Java objects that the peer adds so they stay reachable.
 */
package mono.com.gopro.wsdk.domain.appRoll;

public class GifExtractor_EventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.appRoll.GifExtractor.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// There is one entry per native method, in the form name:JNI signature:handler
		// getter:managed invoker type. For example, (II)V means two ints in and a void return.
		__md_methods = 
			"n_onDataSourceSet:()V:GetOnDataSourceSetHandler:Com.Gopro.Wsdk.Domain.AppRoll.GifExtractor/IEventListenerInvoker, ClassLibrary1\n" +
			"n_onFrameExtractionComplete:(II)V:GetOnFrameExtractionComplete_IIHandler:Com.Gopro.Wsdk.Domain.AppRoll.GifExtractor/IEventListenerInvoker, ClassLibrary1\n" +
			"n_onFrameExtractionStart:(II)V:GetOnFrameExtractionStart_IIHandler:Com.Gopro.Wsdk.Domain.AppRoll.GifExtractor/IEventListenerInvoker, ClassLibrary1\n" +
			"n_onOutputReady:(Ljava/io/ByteArrayOutputStream;)V:GetOnOutputReady_Ljava_io_ByteArrayOutputStream_Handler:Com.Gopro.Wsdk.Domain.AppRoll.GifExtractor/IEventListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.AppRoll.GifExtractor+IEventListenerImplementor, ClassLibrary1", GifExtractor_EventListenerImplementor.class, __md_methods);
	}


	public GifExtractor_EventListenerImplementor ()
	{
		super ();
		// Activation is skipped when the runtime class is a subclass, so this managed type is only
		// created for exact instances.
		if (this.getClass () == GifExtractor_EventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.AppRoll.GifExtractor+IEventListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onDataSourceSet ()
	{
		n_onDataSourceSet ();
	}

	private native void n_onDataSourceSet ();


	public void onFrameExtractionComplete (int p0, int p1)
	{
		n_onFrameExtractionComplete (p0, p1);
	}

	private native void n_onFrameExtractionComplete (int p0, int p1);


	public void onFrameExtractionStart (int p0, int p1)
	{
		n_onFrameExtractionStart (p0, p1);
	}

	private native void n_onFrameExtractionStart (int p0, int p1);


	public void onOutputReady (java.io.ByteArrayOutputStream p0)
	{
		n_onOutputReady (p0);
	}

	private native void n_onOutputReady (java.io.ByteArrayOutputStream p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily on the first added reference. Clearing it later empties the
		// list but keeps the list object.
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
