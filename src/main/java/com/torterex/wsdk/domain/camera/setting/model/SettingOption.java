/*
 * Empty option type that ISettingSelectionChangedListener receives on a selection change.
 */
package com.torterex.wsdk.domain.camera.setting.model;

public class SettingOption {
}
