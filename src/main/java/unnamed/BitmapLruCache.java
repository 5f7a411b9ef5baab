/*
 * In-memory Volley image cache built on LruCache, keyed by URL. Both the limit and each entry's
 * size are counted in kilobytes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapLruCache extends LruCache implements ImageLoader.ImageCache
{

    public BitmapLruCache(Context context)
    {
        super(maxSizeKb(context.getResources().getDisplayMetrics()));
    }

    // One and a half screens of 4-byte pixels, in kilobytes
    private static int maxSizeKb(DisplayMetrics displaymetrics)
    {
        // For a 1080×1920 screen: 1080·1920·4 = 8,294,400, halved to 4,147,200, times 3 is
        // 12,441,600, and divided by 1024 that is 12,150 KB.
        return displaymetrics.widthPixels * displaymetrics.heightPixels * 4 / 2 * 3 / 1024;
    }

    @Override
    public final Bitmap getBitmap(String url)
    {
        return (Bitmap) get(url);
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap)
    {
        put(url, bitmap);
    }

    @Override
    protected final int sizeOf(Object obj, Object obj1)
    {
        String s = (String)obj;
        // Counts each bitmap by its allocation in KB, in the same unit as maxSizeKb. Integer
        // division rounds down, so a bitmap under 1024 bytes counts as 0.
        return ((Bitmap)obj1).getAllocationByteCount() / 1024;
    }
}
