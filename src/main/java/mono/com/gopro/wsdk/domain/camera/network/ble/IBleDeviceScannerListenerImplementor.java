/*
 * Delivers BLE scan results from Java to a managed listener through the Mono for Android runtime.
 * Registration at class load binds n_onScanResult, the constructor activates the managed peer, and
 * onScanResult hands the list over unchanged.
 */
package mono.com.gopro.wsdk.domain.camera.network.ble;

public class IBleDeviceScannerListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.camera.network.ble.IBleDeviceScannerListener
{
	public static final String __md_methods;
	static {
		// "(Ljava/util/List;)V" takes one raw List and returns nothing, matching n_onScanResult
		// below.
		__md_methods = 
			"n_onScanResult:(Ljava/util/List;)V:GetOnScanResult_Ljava_util_List_Handler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceScannerListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceScannerListenerImplementor, ClassLibrary1", IBleDeviceScannerListenerImplementor.class, __md_methods);
	}


	public IBleDeviceScannerListenerImplementor ()
	{
		super ();
		if (this.getClass () == IBleDeviceScannerListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceScannerListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onScanResult (java.util.List p0)
	{
		n_onScanResult (p0);
	}

	private native void n_onScanResult (java.util.List p0);

	/**
	 * Created on the first monodroidAddReference call. Until then, monodroidClearReferences does
	 * nothing because the list is still null.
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
