/*
 * Clickable span that opens its URLSpan's address with an ACTION_VIEW intent started from the
 * fragment held in the callback's host field.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ExternalLinkSpan extends ClickableSpan
{
    final AnimationEndCallback context;
    final URLSpan urlSpan;

    @Override
    public final void onClick(View view)
    {
        AnimationEndCallback animationEndCallback = context;
        String url = urlSpan.getURL();
        // host must be a Fragment, or the cast throws; startActivity also throws
        // ActivityNotFoundException when no app handles the URI.
        Fragment fragment = (Fragment) animationEndCallback.host;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        fragment.startActivity(intent);
    }

    public ExternalLinkSpan(AnimationEndCallback animcallback, URLSpan urlSpan, byte[] data, byte[] data2)
    {
        super();

        context = animcallback;
        this.urlSpan = urlSpan;
    }
}
