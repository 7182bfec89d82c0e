package com.torterex.media.loader;

import com.torterex.media.util.CopyDescriptor;

/**
 * Collects chunks of an elementary stream into samples.
 */
public interface ISampleExtractor {
    /**
     * @return true when this chunk finished the previous sample
     */
    boolean write(CopyDescriptor descriptor);

    int getSampleCount();

    int getSampleCapacity();

    long getEarliestPositionUs();

    long getLatestPositionUs();
}
