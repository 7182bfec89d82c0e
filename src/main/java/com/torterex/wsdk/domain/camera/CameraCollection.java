package com.torterex.wsdk.domain.camera;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The cameras the app knows, by guid.
 */
public final class CameraCollection {
    private static final CameraCollection INSTANCE = new CameraCollection();

    private final ConcurrentMap<String, GoProCamera> mCameras = new ConcurrentHashMap<>();

    private CameraCollection() {
    }

    public static CameraCollection getInstance() {
        return INSTANCE;
    }

    public void add(GoProCamera camera) {
        mCameras.put(camera.getGuid(), camera);
    }

    /**
     * @return the camera, or null for an unknown or null guid
     */
    public GoProCamera get(String guid) {
        return guid == null ? null : mCameras.get(guid);
    }
}
