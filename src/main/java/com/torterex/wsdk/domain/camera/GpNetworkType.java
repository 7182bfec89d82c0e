package com.torterex.wsdk.domain.camera;

/**
 * The kind of link a camera is reached over.
 */
public enum GpNetworkType {
    WIFI
}
