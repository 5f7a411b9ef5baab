/*
 * Clickable span that passes clicks to a View.OnClickListener and draws its text without an
 * underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ListenerSpan extends ClickableSpan
{
    View.OnClickListener listener;

    @Override
    public final void onClick(View view)
    {
        // A span made with the no-argument constructor has a null listener, so a click throws
        // NullPointerException unless the field is set first.
        listener.onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint)
    {
        super.updateDrawState(textPaint);
        // The link colour from the superclass is kept; only the underline is turned off.
        textPaint.setUnderlineText(false);
    }

    public ListenerSpan(View.OnClickListener listener)
    {
        super();

        this.listener = listener;
    }

    public ListenerSpan()
    {
    }
}
