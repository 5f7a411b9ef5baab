/*
 * Loads a URL into a JavaScript-enabled WebView with an Accept-language header, while
 * BrowserWebClient toggles the progress bar and retries failed loads. onAttach casts the activity
 * to PageHost and DimensionListener, and the later callbacks use both. The URL comes from the
 * arguments at first, then from saved state.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.HashMap;

public final class BrowserFragment extends InjectedAbstractFragmentBase implements IndexCallback {

    /**
     * Shared by every instance and filled once in the static block, then passed with each loadUrl
     * call.
     */
    public static final HashMap headers;

    private static final Logger2 log = Logger2.forTag("bnb");

    private PageHost presenter;
    private DimensionListener host;

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Public so BrowserWebClient can read and raise it.
     */
    public int retryCount;

    public String url;

    static {
        headers = new HashMap<>(1);
        headers.put("Accept-language", LogConstants.languageTag());
    }

    @Override public final View onCreateView(
            final LayoutInflater layoutInflater,
            final ViewGroup viewGroup,
            final Bundle bundle) {

        final View view = layoutInflater.inflate(
            R.layout.browser_fragment,
            viewGroup,
            false
        );

        webView = (WebView)view.findViewById(R.id.webview_browser);
        progressBar = (ProgressBar)view.findViewById(R.id.browser_progress);

        webView.setWebViewClient(
            new BrowserWebClient(this)
        );

        // Read the URL and load the WebView
        url = bundle == null
            ? getArguments().getString("url")
            : bundle.getString("url");

        // Enabled before loadUrl so scripts on the first page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url, headers);

        return view;
    }

    @Override public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // presenter is set in onAttach, which runs before this callback, so it is non-null here.
        presenter.showProgress();
        clearIndex();

    }

    @Override public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override public final void setIndex(final int index) {

        // Value 1 ends the flow, 2 is a no-op, and anything else is logged as an error and
        // otherwise ignored.
        switch (index) {
            case 1: { presenter.finishFlow(); return; }
            case 2: {
                break;
            }
            default: {
                ((LogBuilder)
                    ((LogBuilder)
                        log.atError()
                    ).withSite(465)
                ).log(
                    "Unrecognized dialog action was encountered: %d",
                    index
                );
                break;
            }
        }
    }

    @Override public final void clearIndex() { presenter.setNavigationState(Visibility.GONE); }

    @Override public final void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override public final void onAttach(final Context _context) {
        super.onAttach(_context);
        // Throws ClassCastException if the activity lacks either interface.
        presenter = (PageHost) getActivity();
        host = (DimensionListener) getActivity();
    }

    @Override public final void onSaveInstanceState(final Bundle _bundle) {
        // Saves the page currently shown, so after recreation onCreateView reloads that page
        // rather than the argument URL.
        _bundle.putString("url", webView.getUrl());
    }

    @Override public final int getIndex() {
        // Notifies the host with 1 and 2, then returns 1.
        host.onDimensionsChanged(
            1,
            2
        );

        return 1;
    }

}
