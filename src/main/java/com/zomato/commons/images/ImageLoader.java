/*
 * Every URL load goes through load. load records the URL the view now waits for, shows an optional
 * placeholder, then settles at once on a drawable URL, a cache hit, a missing URL or no network.
 * Otherwise it hands the URL to a two-thread pool. A download puts its bitmap in the cache and
 * posts back to the main thread. There, done or fail hide the progress bar, set the image and tell
 * the listener. The static cache, pool and request map are shared by every caller.
 */
package com.zomato.commons.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zomato.commons.network.utils.NetworkUtils;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images into ImageViews. An image URL is downloaded off the main thread and kept in a small
 * memory cache; a "drawable://id" URL and a drawable id load directly. With no network a URL load
 * goes straight to its failure path. The optional ProgressBar shows while a load runs.
 */
public final class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static final String DRAWABLE_PREFIX = "drawable://";
    /**
     * All downloads share these two daemon threads, so at most two run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * The cache counts bytes, not entries: sizeOf returns each bitmap's byte count against 8 *
     * 1024 * 1024 = 8,388,608. A 500 x 500 ARGB_8888 bitmap takes 1,000,000 bytes, so about eight
     * fit before the least recently used is evicted.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The URL each view waits for, so that a late download never replaces a newer image. */
    private static final Map<ImageView, String> REQUESTS = new WeakHashMap<>();

    private ImageLoader() {
    }

    /**
     * onLoadingStarted comes first, then failed or complete. Neither follows when a newer load has
     * taken the view first. The view is null for the Context form of loadDrawable.
     */
    public interface ImageLoadingListener {
        void onLoadingStarted(View view);

        void onLoadingFailed(View view);

        void onLoadingComplete(View view, Bitmap loadedImage);
    }

    public interface PreloadCallback {
        /**
         * loaded is true only when the image is in the cache.
         */
        void onComplete(boolean loaded);
    }

    public static void loadImage(ImageView imageView, String url) {
        load(imageView, null, url, 0, 0, null);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url) {
        load(imageView, progressBar, url, 0, 0, null);
    }

    /** imageType names the kind of image; every kind loads the same way here. */
    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url, int imageType) {
        load(imageView, progressBar, url, 0, 0, null);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url, int imageType,
                                 ImageLoadingListener listener) {
        load(imageView, progressBar, url, 0, 0, listener);
    }

    /**
     * A placeholderRes or errorRes of 0 means none.
     */
    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url, int placeholderRes,
                                 int errorRes) {
        load(imageView, progressBar, url, placeholderRes, errorRes, null);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url, int imageType,
                                 int placeholderRes, int errorRes) {
        load(imageView, progressBar, url, placeholderRes, errorRes, null);
    }

    /** Clears the view while the image loads. */
    public static void loadImageWithPlaceholder(ImageView imageView, ProgressBar progressBar, String url) {
        // No placeholder is passed here, so the view stays blank rather than showing the old
        // image.
        imageView.setImageDrawable(null);
        load(imageView, progressBar, url, 0, 0, null);
    }

    public static void loadDrawable(ImageView imageView, int drawableRes) {
        // Dropping the view's pending URL makes a download still running for it discard its
        // result, so it cannot overwrite this drawable.
        synchronized (REQUESTS) {
            REQUESTS.remove(imageView);
        }
        imageView.setImageResource(drawableRes);
    }

    /** Draws a drawable into a bitmap of the given size (its own size where width or height is 0). */
    public static void loadDrawable(Context context, int drawableRes, int width, int height,
                                    ImageLoadingListener listener) {
        // The listener gets null for the view, and the bitmap goes only to the listener.
        listener.onLoadingStarted(null);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // A width or height of 0 or less takes the drawable's intrinsic size; width 0 and height
        // 48 with a 24 x 24 drawable gives a 24 x 48 bitmap.
        int w = width > 0 ? width : drawable == null ? 0 : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable == null ? 0 : drawable.getIntrinsicHeight();
        // A drawable with no intrinsic size reports -1, so without a given size it ends here.
        if (drawable == null || w <= 0 || h <= 0) {
            listener.onLoadingFailed(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bounds must be set before drawing; otherwise the drawable keeps empty default bounds
        // and draws nothing into the bitmap.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        listener.onLoadingComplete(null, bitmap);
    }

    /** Downloads an image into the cache, then tells whether it is there. */
    public static void preloadImage(final String url, final PreloadCallback callback) {
        // A null or empty URL reports false at once without using the pool.
        if (url == null || url.isEmpty()) {
            callback.onComplete(false);
            return;
        }
        // A cached URL reports true without a download, and the callback runs on the caller's
        // thread, not a posted one.
        if (CACHE.get(url) != null) {
            callback.onComplete(true);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // The result is posted to the main looper, so the callback runs on the UI thread
                // whichever pool thread downloaded.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(bitmap != null);
                    }
                });
            }
        });
    }

    /** Notes an image that a caller could not show. */
    public static void handleLoadFailure(Context context, String url) {
        // Only logs; the view and the cache are left as they are.
        Log.w(TAG, "Image failed to load: " + url);
    }

    private static void load(final ImageView imageView, final ProgressBar progressBar, final String url,
                             int placeholderRes, final int errorRes, final ImageLoadingListener listener) {
        // A null view does nothing at all, not even onLoadingStarted.
        if (imageView == null) {
            return;
        }
        synchronized (REQUESTS) {
            // This is recorded first, so any later load on the same view supersedes this one; the
            // URL may be null.
            REQUESTS.put(imageView, url);
        }
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        if (listener != null) {
            listener.onLoadingStarted(imageView);
        }
        if (url != null && url.startsWith(DRAWABLE_PREFIX)) {
            try {
                imageView.setImageResource(Integer.parseInt(url.substring(DRAWABLE_PREFIX.length())));
                // done gets a null bitmap, so it keeps the image set just above and gives the
                // listener null.
                done(imageView, progressBar, null, listener);
            } catch (RuntimeException e) {
                fail(imageView, progressBar, errorRes, listener);
            }
            return;
        }
        // A cache hit settles here on the calling thread and never shows the progress bar.
        Bitmap cached = url == null ? null : CACHE.get(url);
        if (cached != null) {
            done(imageView, progressBar, cached, listener);
            return;
        }
        // The network check comes after the cache, so cached images still show offline.
        if (url == null || url.isEmpty() || !NetworkUtils.isNetworkAvailable(imageView.getContext())) {
            fail(imageView, progressBar, errorRes, listener);
            return;
        }
        // The progress bar shows only when a real download starts.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String wanted;
                        synchronized (REQUESTS) {
                            wanted = REQUESTS.get(imageView);
                        }
                        // The view may have been given a newer URL meanwhile. The stale result is
                        // then dropped with the progress bar and listener left untouched, though
                        // the bitmap stays cached.
                        if (!url.equals(wanted)) {
                            return;
                        }
                        if (bitmap == null) {
                            fail(imageView, progressBar, errorRes, listener);
                        } else {
                            done(imageView, progressBar, bitmap, listener);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        // A null bitmap means failure; only non-null bitmaps are cached, so a failed URL is
        // downloaded again next time.
        Bitmap bitmap = NetworkUtils.getBitmapFromUrl(url);
        if (bitmap != null) {
            CACHE.put(url, bitmap);
        }
        return bitmap;
    }

    private static void done(ImageView imageView, ProgressBar progressBar, Bitmap bitmap,
                             ImageLoadingListener listener) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // A null bitmap leaves the view's current image in place.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (listener != null) {
            listener.onLoadingComplete(imageView, bitmap);
        }
    }

    private static void fail(ImageView imageView, ProgressBar progressBar, int errorRes,
                             ImageLoadingListener listener) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // With errorRes 0 the view keeps whatever it shows, the placeholder included.
        if (errorRes != 0) {
            imageView.setImageResource(errorRes);
        }
        if (listener != null) {
            listener.onLoadingFailed(imageView);
        }
    }
}
