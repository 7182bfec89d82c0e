/*
 * Passes device connection events (connected, disconnected, and disconnected while retrying) from
 * Java to a managed listener through the Mono for Android runtime. Registration at class load
 * binds the three native methods. The constructor activates the managed peer for exact instances
 * of this class. Each callback forwards the Wireless20Device unchanged, along with an int argument
 * for the two disconnect cases.
 */
package mono.com.gopro.wsdk.domain.camera.network.ble;

public class IWireless20DeviceConnectionListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.camera.network.ble.IWireless20DeviceConnectionListener
{
	public static final String __md_methods;
	static {
		// Each signature names the Wireless20Device type in its JNI form.
		// "(L...Wireless20Device;I)V" means a device plus an int and is shared by both disconnect
		// entries, which differ only in method name and handler.
		__md_methods = 
			"n_onDeviceConnected:(Lcom/torterex/wsdk/domain/camera/network/ble/Wireless20Device;)V:GetOnDeviceConnected_Lcom_torterex_wsdk_domain_camera_network_ble_Wireless20Device_Handler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IWireless20DeviceConnectionListenerInvoker, ClassLibrary1\n" +
			"n_onDeviceDisconnected:(Lcom/torterex/wsdk/domain/camera/network/ble/Wireless20Device;I)V:GetOnDeviceDisconnected_Lcom_torterex_wsdk_domain_camera_network_ble_Wireless20Device_IHandler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IWireless20DeviceConnectionListenerInvoker, ClassLibrary1\n" +
			"n_onDeviceDisconnectedRetrying:(Lcom/torterex/wsdk/domain/camera/network/ble/Wireless20Device;I)V:GetOnDeviceDisconnectedRetrying_Lcom_torterex_wsdk_domain_camera_network_ble_Wireless20Device_IHandler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IWireless20DeviceConnectionListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IWireless20DeviceConnectionListenerImplementor, ClassLibrary1", IWireless20DeviceConnectionListenerImplementor.class, __md_methods);
	}


	public IWireless20DeviceConnectionListenerImplementor ()
	{
		super ();
		if (this.getClass () == IWireless20DeviceConnectionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IWireless20DeviceConnectionListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onDeviceConnected (com.torterex.wsdk.domain.camera.network.ble.Wireless20Device p0)
	{
		n_onDeviceConnected (p0);
	}

	private native void n_onDeviceConnected (com.torterex.wsdk.domain.camera.network.ble.Wireless20Device p0);


	public void onDeviceDisconnected (com.torterex.wsdk.domain.camera.network.ble.Wireless20Device p0, int p1)
	{
		n_onDeviceDisconnected (p0, p1);
	}

	private native void n_onDeviceDisconnected (com.torterex.wsdk.domain.camera.network.ble.Wireless20Device p0, int p1);


	/**
	 * Takes the same arguments as onDeviceDisconnected but goes to a separate native method and
	 * managed handler.
	 */
	public void onDeviceDisconnectedRetrying (com.torterex.wsdk.domain.camera.network.ble.Wireless20Device p0, int p1)
	{
		n_onDeviceDisconnectedRetrying (p0, p1);
	}

	private native void n_onDeviceDisconnectedRetrying (com.torterex.wsdk.domain.camera.network.ble.Wireless20Device p0, int p1);

	/**
	 * Holds strong references added through monodroidAddReference, so they stay reachable while
	 * this object does, until monodroidClearReferences empties the list.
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
