package com.torterex.wsdk.domain.camera;

import android.util.Pair;

import com.torterex.wsdk.domain.camera.constants.CameraModes;

public interface ICameraModeMapper {
    /**
     * @return the camera's mode and sub mode values; negative halves when it has no such mode
     */
    Pair<Integer, Integer> getModeValue(CameraModes mode);
}
