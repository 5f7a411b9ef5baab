/*
 * Reacts to the fragment's WebView load events: it shows the progress bar when a page starts,
 * hides it when one finishes, and on an error schedules a delayed task while the fragment's
 * retryCount is below 3.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebClient extends WebViewClient {

    final BrowserFragment owner;

    public BrowserWebClient(final BrowserFragment browserFragment) { owner = browserFragment; }

    @Override public final void onPageStarted (final WebView view, final String url, final Bitmap bm) { owner.progressBar.setVisibility(View.VISIBLE); }

    @Override public final void onPageFinished(final WebView _view, final String _url) {
        owner.progressBar.setVisibility(View.GONE);
    }

    @Override public final void onReceivedError(final WebView _view, final int errorCode, final String desc, final String failingUrl) {
        // The count lives on the fragment, so the limit covers every page this fragment loads, not
        // one URL.
        if (owner.retryCount < 3) {
            // Retry the load after a short delay, at most three times
            owner.retryCount += 1;
            Scheduler.postDelayed(
                new BrowserWebClientTask(
                    this,
                    1
                ),
                1000l
            );
        }
        super.onReceivedError(_view, errorCode, desc, failingUrl);
    }

}
