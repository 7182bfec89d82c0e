/*
 * Maps frame times in microseconds to the URI and size of the image written for each one, holding
 * at most 100 entries.
 */
package com.torterex.media;

import android.net.Uri;
import android.util.LruCache;

/**
 * The image files already written, by frame time; the least recently used fall out first.
 */
public class ImageLruCache {
    private static final int DEFAULT_CAPACITY = 100;

    public static class ImageDescriptor {
        public final Uri uri;
        public final int width;
        public final int height;

        public ImageDescriptor(Uri uri, int width, int height) {
            this.uri = uri;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * android.util.LruCache counts each entry as 1 by default and synchronizes its methods.
     * Evicting an entry forgets only the descriptor, not the file, and get returns null on a miss.
     */
    private final LruCache<Long, ImageDescriptor> mCache = new LruCache<>(DEFAULT_CAPACITY);

    public ImageDescriptor get(long timeUs) {
        return mCache.get(timeUs);
    }

    public void put(long timeUs, ImageDescriptor descriptor) {
        mCache.put(timeUs, descriptor);
    }

    public void clear() {
        mCache.evictAll();
    }
}
