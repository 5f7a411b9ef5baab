/*
 * Receives a loaded typeface and, on API 28 and later, rebuilds it with the requested weight and
 * italic. It then stores the typeface in the shared holder and applies it to the TextView if that
 * view is still alive. Nothing happens unless the holder is still pending, and failures are
 * ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

final class ResultTypefaceCallback extends TypefaceCallback {

    final TypefaceHolder mHolder;
    final WeakReference<TextView> mViewRef;
    final int mWeight;
    final int mItalic;

    public ResultTypefaceCallback(
        TypefaceHolder holder,
        int weight,
        int italic,
        WeakReference<TextView> viewRef) {
        mHolder = holder;
        mWeight = weight;
        mItalic = italic;
        mViewRef = viewRef;
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int weight = mWeight;
            // A weight of -1 keeps the typeface as loaded. Italic comes from bit value 2 of
            // mItalic, so 2 or 3 give italic and 0 or 1 do not.
            if (weight != -1) {
                boolean italic = (mItalic & 2) != 0;
                typeface = TypefaceApi28.create(typeface, weight, italic);
            }
        }
        TypefaceHolder holder = mHolder;
        WeakReference<TextView> viewRef = mViewRef;
        if (holder.pending) {
            holder.typeface = typeface;
            TextView textView = viewRef.get();
            if (textView != null) {
                if (wi.ag(textView)) {
                    int typefaceStyle = holder.style;
                    textView.post(new TypefaceApplier(textView, typeface, typefaceStyle, 1));
                } else {
                    textView.setTypeface(typeface, holder.style);
                }
            }
        }
    }

    @Override
    public final void onTypefaceFailed(int errorCode) {}
}
