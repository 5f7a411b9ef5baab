/*
 * Takes image-loader results and sets each received bitmap as the chip icon of the Chip held by
 * the adapter's target. On error it only reads the message.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.chip.Chip;

public final class BitmapResponseHandler implements ErrorListener, ImageLoader.ImageListener
{
    final CallbackAdapter host;

    @Override
    public final void onError(VolleyError requestError)
    {
        if(requestError == null)
        {
            return;
        }
        requestError.getMessage();
    }

    public final void showBitmap(ImageLoader.ImageContainer bitmapholder)
    {
        Bitmap bitmap = bitmapholder.getBitmap();
        // Volley's loader calls back immediately with no bitmap when the image is not cached and
        // calls again when it arrives, so a null bitmap is skipped.
        if(bitmap != null)
        {
            bitmap.getByteCount();
            // host.target must be a Chip, or this cast throws ClassCastException.
            Chip chip = (Chip) host.target;
            Resources resources = chip.getResources();
            chip.setChipIcon(new BitmapDrawable(resources, bitmap));
        }
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
    {
        showBitmap(response);
    }

    public BitmapResponseHandler(CallbackAdapter callbackadapter, byte abyte0[], byte abyte1[], byte abyte2[])
    {
        host = callbackadapter;
    }
}
