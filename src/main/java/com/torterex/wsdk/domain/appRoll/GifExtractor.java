package com.torterex.wsdk.domain.appRoll;

import java.io.ByteArrayOutputStream;

public class GifExtractor {
    public interface EventListener {
        void onDataSourceSet();

        void onFrameExtractionComplete(int frameIndex, int frameCount);

        void onFrameExtractionStart(int frameIndex, int frameCount);

        void onOutputReady(ByteArrayOutputStream output);
    }
}
