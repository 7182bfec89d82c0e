/*
 * Forwards connection events from the Java discovery contract to managed code through the Mono for
 * Android runtime. Both n_ native methods are bound once from __md_methods when the class loads.
 * onConnectionStatusChanged and onWifiPairingNeeded then pass their arguments unchanged to those
 * bindings. Construction activates the managed peer, and monodroidAddReference and
 * monodroidClearReferences manage the objects that the peer pins on the Java side.
 */
package mono.com.gopro.wsdk.domain.camera.discover.contract;

public class IConnectionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.camera.discover.contract.IConnectionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onConnectionStatusChanged:(I)V:GetOnConnectionStatusChanged_IHandler:Com.Gopro.Wsdk.Domain.Camera.Discover.Contract.IConnectionListenerInvoker, ClassLibrary1\n" +
			"n_onWifiPairingNeeded:(Lcom/torterex/wsdk/domain/camera/discover/contract/IWifiPairingHelper;I)V:GetOnWifiPairingNeeded_Lcom_torterex_wsdk_domain_camera_discover_contract_IWifiPairingHelper_IHandler:Com.Gopro.Wsdk.Domain.Camera.Discover.Contract.IConnectionListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Discover.Contract.IConnectionListenerImplementor, ClassLibrary1", IConnectionListenerImplementor.class, __md_methods);
	}


	public IConnectionListenerImplementor ()
	{
		super ();
		if (this.getClass () == IConnectionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Discover.Contract.IConnectionListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onConnectionStatusChanged (int p0)
	{
		n_onConnectionStatusChanged (p0);
	}

	private native void n_onConnectionStatusChanged (int p0);


	public void onWifiPairingNeeded (com.torterex.wsdk.domain.camera.discover.contract.IWifiPairingHelper p0, int p1)
	{
		n_onWifiPairingNeeded (p0, p1);
	}

	private native void n_onWifiPairingNeeded (com.torterex.wsdk.domain.camera.discover.contract.IWifiPairingHelper p0, int p1);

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
