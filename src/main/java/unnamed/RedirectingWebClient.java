/*
 * WebViewClient for WebViewFragment that checks each navigation against a redirect prefix. A
 * matching URL stops and hides the WebView and, if the fragment holds a redirect intent, starts it
 * with the URL as an extra; any other URL is loaded in the same WebView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RedirectingWebClient extends WebViewClient
{
    final WebViewFragment owner;
    final String redirectUrl;

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        Uri.parse(url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
        request.isForMainFrame();
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response)
    {
        request.isForMainFrame();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Matching is a plain string prefix test; a null prefix turns it off, so every URL takes
        // the load branch.
        if (redirectUrl != null && url.startsWith(redirectUrl))
        {
            owner.webView.stopLoading();
            owner.webView.setVisibility(View.GONE);
            // requireParentFragment throws IllegalStateException when this fragment has no parent
            // fragment.
            owner.requireParentFragment().getView();

            Intent redirectIntent = owner.redirectIntent;
            if (redirectIntent != null)
            {
                // The matched URL goes in under "googlecast.redirectedUrl"; without an intent the
                // WebView just stays hidden.
                redirectIntent.putExtra("googlecast.redirectedUrl", url);
                owner.requireActivity().startActivity(redirectIntent);
            }
            return true;
        }
        else
        {
            // Loading here keeps links inside this WebView; both branches return true, so the
            // WebView never navigates on its own.
            view.loadUrl(url);
            return true;
        }
    }

    public RedirectingWebClient(WebViewFragment owner, String redirectUrl)
    {
        super();

        this.owner = owner;
        this.redirectUrl = redirectUrl;
    }
}
