/*
 * Relays Wi-Fi reconnection progress from a Java listener interface into managed code through the
 * Mono for Android runtime. Loading the class registers the three n_ native methods listed in
 * __md_methods. startConnecting, onConnect and onAuthFailure each forward their arguments
 * unchanged to their native binding. The constructor activates a managed peer, and refList holds
 * references the peer adds so they stay reachable while this object does.
 */
package mono.com.gopro.wsdk.domain.camera.network;

public class WifiReconnectHelper_ConnectionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.camera.network.WifiReconnectHelper.ConnectionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAuthFailure:(Ljava/lang/String;)V:GetOnAuthFailure_Ljava_lang_String_Handler:Com.Gopro.Wsdk.Domain.Camera.Network.WifiReconnectHelper/IConnectionListenerInvoker, ClassLibrary1\n" +
			"n_onConnect:(ZLjava/lang/String;)V:GetOnConnect_ZLjava_lang_String_Handler:Com.Gopro.Wsdk.Domain.Camera.Network.WifiReconnectHelper/IConnectionListenerInvoker, ClassLibrary1\n" +
			"n_startConnecting:(Ljava/lang/String;)V:GetStartConnecting_Ljava_lang_String_Handler:Com.Gopro.Wsdk.Domain.Camera.Network.WifiReconnectHelper/IConnectionListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Network.WifiReconnectHelper+IConnectionListenerImplementor, ClassLibrary1", WifiReconnectHelper_ConnectionListenerImplementor.class, __md_methods);
	}


	public WifiReconnectHelper_ConnectionListenerImplementor ()
	{
		super ();
		// The exact-class check stops subclasses from activating this managed type in place of
		// their own.
		if (this.getClass () == WifiReconnectHelper_ConnectionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Network.WifiReconnectHelper+IConnectionListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onAuthFailure (java.lang.String p0)
	{
		n_onAuthFailure (p0);
	}

	private native void n_onAuthFailure (java.lang.String p0);


	public void onConnect (boolean p0, java.lang.String p1)
	{
		n_onConnect (p0, p1);
	}

	private native void n_onConnect (boolean p0, java.lang.String p1);


	public void startConnecting (java.lang.String p0)
	{
		n_startConnecting (p0);
	}

	private native void n_startConnecting (java.lang.String p0);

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
