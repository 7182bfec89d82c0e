package com.torterex.wsdk.domain.camera.operation.media.model;

/**
 * A video's metadata as the camera reports it.
 */
public class VideoMetaData extends GpVideoMetaDataV2 {
}
