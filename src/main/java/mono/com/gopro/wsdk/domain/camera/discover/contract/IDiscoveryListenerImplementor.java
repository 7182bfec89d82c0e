/*
 * Passes discovery updates from the Java side to managed code via the Mono for Android runtime.
 * The single callback, onDiscoveredRecordsChanged, forwards the discoverer and the record list to
 * its native binding. The static initializer registers that binding from __md_methods when the
 * class loads. The constructor activates the managed peer for exact instances, and refList keeps
 * objects the peer adds reachable until cleared.
 */
package mono.com.gopro.wsdk.domain.camera.discover.contract;

public class IDiscoveryListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.camera.discover.contract.IDiscoveryListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDiscoveredRecordsChanged:(Lcom/torterex/wsdk/domain/camera/discover/GpCameraDiscoverer;Ljava/util/List;)V:GetOnDiscoveredRecordsChanged_Lcom_torterex_wsdk_domain_camera_discover_GpCameraDiscoverer_Ljava_util_List_Handler:Com.Gopro.Wsdk.Domain.Camera.Discover.Contract.IDiscoveryListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Discover.Contract.IDiscoveryListenerImplementor, ClassLibrary1", IDiscoveryListenerImplementor.class, __md_methods);
	}


	public IDiscoveryListenerImplementor ()
	{
		super ();
		if (this.getClass () == IDiscoveryListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Discover.Contract.IDiscoveryListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onDiscoveredRecordsChanged (com.torterex.wsdk.domain.camera.discover.GpCameraDiscoverer p0, java.util.List p1)
	{
		n_onDiscoveredRecordsChanged (p0, p1);
	}

	private native void n_onDiscoveredRecordsChanged (com.torterex.wsdk.domain.camera.discover.GpCameraDiscoverer p0, java.util.List p1);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Does nothing if no reference was ever added, because the list only exists after the
		// first add.
		if (refList != null)
			refList.clear ();
	}
}
