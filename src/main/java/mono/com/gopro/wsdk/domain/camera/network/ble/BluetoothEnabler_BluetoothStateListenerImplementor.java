/*
 * Forwards Bluetooth state changes from Java into a managed .NET listener through the Mono for
 * Android runtime. Loading the class registers its one native method. The constructor binds each
 * instance to its managed counterpart, and onBluetoothStateChanged passes the flag straight to
 * n_onBluetoothStateChanged.
 */
package mono.com.gopro.wsdk.domain.camera.network.ble;

public class BluetoothEnabler_BluetoothStateListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.torterex.wsdk.domain.camera.network.ble.BluetoothEnabler.BluetoothStateListener
{
	public static final String __md_methods;
	static {
		// Each entry reads name, JNI signature, handler getter and managed invoker type, separated
		// by colons, one entry per line. Here "(Z)V" means one boolean argument and no return
		// value.
		__md_methods = 
			"n_onBluetoothStateChanged:(Z)V:GetOnBluetoothStateChanged_ZHandler:Com.Gopro.Wsdk.Domain.Camera.Network.Ble.BluetoothEnabler/IBluetoothStateListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.BluetoothEnabler+IBluetoothStateListenerImplementor, ClassLibrary1", BluetoothEnabler_BluetoothStateListenerImplementor.class, __md_methods);
	}


	public BluetoothEnabler_BluetoothStateListenerImplementor ()
	{
		super ();
		if (this.getClass () == BluetoothEnabler_BluetoothStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Network.Ble.BluetoothEnabler+IBluetoothStateListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}


	public void onBluetoothStateChanged (boolean p0)
	{
		n_onBluetoothStateChanged (p0);
	}

	private native void n_onBluetoothStateChanged (boolean p0);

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
