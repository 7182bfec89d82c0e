/*
 * Passes camera setting selection changes from a Java listener callback to a managed .NET
 * implementation through the Mono for Android runtime. The static block registers the class and
 * its native method table when the class loads. The constructor pairs each direct instance with a
 * managed peer, and onSelectedValueChanged hands both arguments unchanged to the native method.
 * The reference methods let the runtime keep objects reachable from this peer and release them
 * later.
 */
package mono.com.gopro.wsdk.domain.camera.setting;

import com.torterex.wsdk.domain.camera.setting.ISettingSelectionChangedListener;

public class ISettingSelectionChangedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		ISettingSelectionChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSelectedValueChanged:(Ljava/lang/String;Lcom/torterex/wsdk/domain/camera/setting/model/SettingOption;)V:GetOnSelectedValueChanged_Ljava_lang_String_Lcom_torterex_wsdk_domain_camera_setting_model_SettingOption_Handler:Com.Gopro.Wsdk.Domain.Camera.Setting.ISettingSelectionChangedListenerInvoker, ClassLibrary1\n" +
			"";
		mono.android.Runtime.register ("Com.Gopro.Wsdk.Domain.Camera.Setting.ISettingSelectionChangedListenerImplementor, ClassLibrary1", ISettingSelectionChangedListenerImplementor.class, __md_methods);
	}


	public ISettingSelectionChangedListenerImplementor ()
	{
		super ();
		// The exact-class check skips activation for subclass instances, so a subclass is not
		// activated as this type.
		if (getClass () == ISettingSelectionChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Gopro.Wsdk.Domain.Camera.Setting.ISettingSelectionChangedListenerImplementor, ClassLibrary1", "", this, new java.lang.Object[] {  });
	}

	public void onSelectedValueChanged (java.lang.String p0, com.torterex.wsdk.domain.camera.setting.model.SettingOption p1)
	{
		n_onSelectedValueChanged (p0, p1);
	}

	private native void n_onSelectedValueChanged (java.lang.String p0, com.torterex.wsdk.domain.camera.setting.model.SettingOption p1);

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
