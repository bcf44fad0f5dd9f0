package com.mivorio.dev466877.app1008489;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * The app's one thumbnail loader: a memory cache of decoded thumbnails, keyed by asset path.
 */
public final class ImageLoader {
    private static ImageLoader instance;
    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, BitmapDrawable value) {
                    return value.getBitmap().getByteCount();
                }
            };

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null)
            instance = new ImageLoader();
        return instance;
    }

    /**
     * Returns the cached thumbnail of the asset, or starts the task that decodes it and returns
     * null.
     */
    public BitmapDrawable load(String assetPath, ThumbnailTask task) {
        final BitmapDrawable cached = cache.get(assetPath);
        if (cached == null)
            task.execute();
        return cached;
    }

    void put(String assetPath, BitmapDrawable drawable) {
        cache.put(assetPath, drawable);
    }
}
