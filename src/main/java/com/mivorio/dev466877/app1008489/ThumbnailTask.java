/*
 * Decodes one asset into a thumbnail off the main thread. doInBackground reads the asset twice:
 * once for its dimensions and once to decode it with a power-of-two sample size. onPostExecute
 * then runs on the main thread, caches the result in ImageLoader and shows it only if the view's
 * tag still equals this asset path. Once the picture is shown the tag is cleared.
 */
package com.mivorio.dev466877.app1008489;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes one asset in the background, scaled down to about the size of its view, and caches it.
 */
public class ThumbnailTask extends AsyncTask<Void, Void, BitmapDrawable> {
    private final ImageView imageView;
    private final String assetPath;
    private final Resources resources;
    private final int size;

    public ThumbnailTask(ImageView imageView, String assetPath) {
        this.imageView = imageView;
        this.assetPath = assetPath;
        resources = imageView.getResources();
        // The size is the layout width in pixels; a MATCH_PARENT or WRAP_CONTENT width is
        // negative, so clamping to 1 stops the sizing loop from running on forever.
        size = Math.max(1, imageView.getLayoutParams().width);
    }

    @Override
    protected BitmapDrawable doInBackground(Void... params) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns
            // no bitmap.
            decode(options);
            // Example: a 1000x800 asset with size 200 goes 1, 2, 4 and stops because 1000/8 = 125
            // < 200, giving a 250x200 bitmap.
            options.inSampleSize = 1;
            // The largest power of two that keeps both sides at least the thumbnail's size.
            while (options.outWidth / (options.inSampleSize * 2) >= size
                    && options.outHeight / (options.inSampleSize * 2) >= size)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            final Bitmap bitmap = decode(options);
            return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each call opens the asset anew, since the bounds pass has used up its stream.
     */
    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        try (InputStream in = resources.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Override
    protected void onPostExecute(BitmapDrawable drawable) {
        // A failed decode caches nothing and leaves the view and its tag untouched.
        if (drawable == null)
            return;
        ImageLoader.getInstance(imageView.getContext()).put(assetPath, drawable);
        // A recycled view may wait for another asset by now.
        if (assetPath.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
            // A null tag marks the cell as served; GalleryStart's wait loop relies on exactly
            // this.
            imageView.setTag(null);
        }
    }
}
