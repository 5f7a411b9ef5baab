/*
 * URL span that keeps the superclass drawing, link colour included, but removes the underline;
 * clicks behave as in URLSpan.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan
{
    @Override
    public final void updateDrawState(TextPaint textPaint)
    {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }

    public NoUnderlineUrlSpan(String url)
    {
        super(url);
    }
}
