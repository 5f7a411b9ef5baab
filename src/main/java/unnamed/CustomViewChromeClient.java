/*
 * WebChromeClient that reports page progress to the owning WebViewFragment's bar and handles
 * full-screen custom views by putting them into the fragment's root view in place of the WebView,
 * telling the host activity through WebFragmentCallback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CustomViewChromeClient extends WebChromeClient
{
    final WebViewFragment owner;

    public CustomViewChromeClient(WebViewFragment owner)
    {
        super();

        this.owner = owner;
    }

    @Override
    public final View getVideoLoadingProgressView()
    {
        WebViewFragment owner1 = owner;

        // The fragment's inflater, made on first use.
        LayoutInflater inflater = owner1.getLayoutInflater();
        // Inflates a layout with no parent and hides one child (visibility 8 is View.GONE) before
        // returning it as the video loading view.
        View inflatedView = inflater.inflate(2131558647, null);

        inflatedView.findViewById(2131362599).setVisibility(8);
        return inflatedView;
    }

    @Override
    public final void onHideCustomView()
    {
        WebViewFragment fragment = owner;
        // Hands off to the fragment only while a custom view is shown, so a repeated hide does
        // nothing.
        if (fragment.customView != null)
        {
            fragment.hideCustomView();
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress)
    {
        owner.progressBar.setProgress(newProgress);
        // At 100 the bar is hidden with GONE.
        if (newProgress == 100)
        {
            owner.progressBar.setVisibility(8);
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback)
    {
        WebViewFragment fragment = owner;
        ViewGroup viewGroup = (ViewGroup) fragment.getView();
        if (fragment.customView != null)
        {
            viewGroup.removeView(fragment.customView);
            CustomViewCallback callback1 = fragment.customViewCallback;
            if (callback1 != null)
            {
                callback1.onCustomViewHidden();
            }
        }
        // The WebView is hidden and the view and callback are stored on the fragment so that
        // hideCustomView can undo this; the host activity must implement WebFragmentCallback, or
        // the cast throws.
        fragment.webView.setVisibility(8);
        fragment.customView = view;
        fragment.customViewCallback = callback;
        viewGroup.addView(fragment.customView);
        ((WebFragmentCallback) fragment.getActivity()).onCustomViewShown();
    }
}
