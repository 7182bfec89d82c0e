/*
 * Callback that receives a setting's id and its newly selected option.
 */
package com.torterex.wsdk.domain.camera.setting;

import com.torterex.wsdk.domain.camera.setting.model.SettingOption;

public interface ISettingSelectionChangedListener {
    void onSelectedValueChanged(String settingId, SettingOption option);
}
