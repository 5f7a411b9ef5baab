package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public final class BitmapLruCache extends SizedLruCache
{

    public BitmapLruCache(Context context)
    {
        super(maxSizeKb(context.getResources().getDisplayMetrics()));
    }

    // One and a half screens of 4-byte pixels, in kilobytes
    private static int maxSizeKb(DisplayMetrics displaymetrics)
    {
        // Example: 1920x1080 gives 1920*1080*4/2*3/1024 = 12150 KB.
        return displaymetrics.widthPixels * displaymetrics.heightPixels * 4 / 2 * 3 / 1024;
    }

    @Override
    protected final int sizeOf(Object obj, Object obj1)
    {
        String s = (String)obj;
        // Counted in KB to match the limit; a bitmap under 1 KB counts as 0.
        return ((Bitmap)obj1).getAllocationByteCount() / 1024;
    }
}
