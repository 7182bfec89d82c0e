package com.torterex.wsdk.domain.camera;

import android.util.Pair;

import com.torterex.wsdk.domain.camera.constants.CameraModes;
import com.torterex.wsdk.domain.camera.network.dto.settings.Settings;

import java.util.EnumMap;
import java.util.Map;

/**
 * Maps modes to the values that set them, through the Write and ReadWrite mode maps of a camera's
 * settings schema.
 */
public class SettingsCameraModeMapper implements ICameraModeMapper {
    private static final Pair<Integer, Integer> UNSUPPORTED = new Pair<>(-1, -1);
    private final Map<CameraModes, Pair<Integer, Integer>> mModeValues = new EnumMap<>(CameraModes.class);

    public SettingsCameraModeMapper(Settings settings) {
        for (Settings.ModeMap modeMap : settings.modeMaps) {
            if (modeMap.wsdk_mode != Settings.ModeMap.WsdkMode.ModeUnknown
                    && (modeMap.mapping_type == Settings.ModeMap.Mapping.Write
                    || modeMap.mapping_type == Settings.ModeMap.Mapping.ReadWrite)) {
                final CameraModes mode = CameraModes.valueOf(modeMap.wsdk_mode.name());
                if (!mModeValues.containsKey(mode)) {
                    mModeValues.put(mode, new Pair<>(modeMap.mode_value, modeMap.sub_mode_value));
                }
            }
        }
    }

    @Override
    public Pair<Integer, Integer> getModeValue(CameraModes mode) {
        final Pair<Integer, Integer> value = mModeValues.get(mode);
        return value == null ? UNSUPPORTED : value;
    }
}
