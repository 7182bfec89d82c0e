/*
 * Relays characteristic changed, read and write callbacks and descriptor write callbacks from Java
 * to a managed listener through the Mono for Android runtime. Loading the class registers the four
 * native methods, and the constructor binds each instance to its managed peer. Each public
 * callback then passes its UUIDs, int and byte array unchanged to the matching native method.
 */
package mono.com.gopro.wsdk.domain.camera.network.ble;

public class IBleDeviceCharacteristicListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.camera.network.ble.IBleDeviceCharacteristicListener
{
	public static final String __md_methods;
	static {
		// There is one entry per native method, and each signature must match the Java declaration
		// below. For example, "(Ljava/util/UUID;Ljava/util/UUID;I[B)V" means two UUIDs, an int and
		// a byte array for n_onCharacteristicRead.
		__md_methods = 
			"n_onCharacteristicChanged:(Ljava/util/UUID;Ljava/util/UUID;[B)V:GetOnCharacteristicChanged_Ljava_util_UUID_Ljava_util_UUID_arrayBHandler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceCharacteristicListenerInvoker, ClassLibrary1\n" +
			"n_onCharacteristicRead:(Ljava/util/UUID;Ljava/util/UUID;I[B)V:GetOnCharacteristicRead_Ljava_util_UUID_Ljava_util_UUID_IarrayBHandler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceCharacteristicListenerInvoker, ClassLibrary1\n" +
			"n_onCharacteristicWrite:(Ljava/util/UUID;Ljava/util/UUID;I)V:GetOnCharacteristicWrite_Ljava_util_UUID_Ljava_util_UUID_IHandler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceCharacteristicListenerInvoker, ClassLibrary1\n" +
			"n_onDescriptorWrite:(Ljava/util/UUID;Ljava/util/UUID;Ljava/util/UUID;I)V:GetOnDescriptorWrite_Ljava_util_UUID_Ljava_util_UUID_Ljava_util_UUID_IHandler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceCharacteristicListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceCharacteristicListenerImplementor, ClassLibrary1", IBleDeviceCharacteristicListenerImplementor.class, __md_methods);
	}


	public IBleDeviceCharacteristicListenerImplementor ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so a subclass does not
		// trigger it here.
		if (this.getClass () == IBleDeviceCharacteristicListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.IBleDeviceCharacteristicListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onCharacteristicChanged (java.util.UUID p0, java.util.UUID p1, byte[] p2)
	{
		n_onCharacteristicChanged (p0, p1, p2);
	}

	private native void n_onCharacteristicChanged (java.util.UUID p0, java.util.UUID p1, byte[] p2);


	public void onCharacteristicRead (java.util.UUID p0, java.util.UUID p1, int p2, byte[] p3)
	{
		n_onCharacteristicRead (p0, p1, p2, p3);
	}

	private native void n_onCharacteristicRead (java.util.UUID p0, java.util.UUID p1, int p2, byte[] p3);


	public void onCharacteristicWrite (java.util.UUID p0, java.util.UUID p1, int p2)
	{
		n_onCharacteristicWrite (p0, p1, p2);
	}

	private native void n_onCharacteristicWrite (java.util.UUID p0, java.util.UUID p1, int p2);


	public void onDescriptorWrite (java.util.UUID p0, java.util.UUID p1, java.util.UUID p2, int p3)
	{
		n_onDescriptorWrite (p0, p1, p2, p3);
	}

	private native void n_onDescriptorWrite (java.util.UUID p0, java.util.UUID p1, java.util.UUID p2, int p3);

	/**
	 * Keeps objects handed in through monodroidAddReference reachable from this Java object. The
	 * list is created on the first add and stays null until then. Clearing empties the list but
	 * keeps it.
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
