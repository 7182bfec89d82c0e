/*
 * Lists the camera modes as plain enum constants with no values or behaviour of their own.
 */
package com.torterex.wsdk.domain.camera.constants;

/**
 * The camera's modes, named as the settings schema's WSDK modes name them.
 */
public enum CameraModes {
    Video,
    VideoTimeLapse,
    Looping,
    VideoPlusPhoto,
    Photo,
    Night,
    ContinuousShot,
    TimeLapse,
    NightLapse,
    Burst
}
