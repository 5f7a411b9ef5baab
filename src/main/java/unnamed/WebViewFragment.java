/*
 * Fragment around a WebView that loads a URL from its arguments with the app language attached,
 * shows load progress, supports full-screen custom views and printing, and can hand off to a
 * redirect intent. CustomViewChromeClient and RedirectingWebClient read and write its public
 * fields; hideCustomView and goBack undo the custom-view swap. The WebView exists only after
 * onCreateView, so the lifecycle methods that touch it rely on the view having been created.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class WebViewFragment extends ComponentFragmentBase2
{
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public ProgressBar progressBar;
    public Intent redirectIntent;
    public WebView webView;

    public static WebViewFragment newInstance(String url)
    {
        WebViewFragment webFragment = new WebViewFragment();
        // All four argument keys are set, with no redirect prefix, no intent and cookies kept;
        // "webViewHeightParams" is left out, so onCreateView falls back to -1.
        Bundle args = new Bundle(4);
        args.putString("url", url);
        args.putString("redirectUrl", null);
        args.putParcelable("redirectIntent", null);
        args.putBoolean("clearCookies", false);
        webFragment.setArguments(args);
        return webFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root's layout params from XML are dropped.
        View rootView = inflater.inflate(2131558691, null);

        progressBar = (ProgressBar) rootView.findViewById(2131362593);
        progressBar.setMax(100);

        webView = (WebView) rootView.findViewById(2131362900);
        WebView wv = webView;
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT; the params are only replaced when the
        // height differs.
        int webViewHeightParams = getArguments().getInt("webViewHeightParams", -1);

        ViewGroup.LayoutParams layoutParams = wv.getLayoutParams();
        if (webViewHeightParams != layoutParams.height)
        {
            layoutParams.height = webViewHeightParams;
            wv.setLayoutParams(layoutParams);
        }
        webView.setWebChromeClient(new CustomViewChromeClient(this));

        // After recreation, the URL saved in onSaveInstanceState wins over the argument.
        String url = savedInstanceState == null
                ? getArguments().getString("url")
                : savedInstanceState.getString("url");
        // Fails at once with NullPointerException when no URL was found.
        url.getClass();

        String redirectUrl = getArguments().getString("redirectUrl");
        webView.setWebViewClient(new RedirectingWebClient(this, redirectUrl));
        webView.getSettings().setJavaScriptEnabled(true);

        // Adds hl with the app language, so "/help" becomes "/help?hl=de" for "de"; an existing hl
        // is not replaced, a second one is appended. The Accept-language header goes only with
        // this first request.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("hl", LogConstants.getLanguage());
        webView.loadUrl(uriBuilder.build().toString(),
                ImmutableMap.of("Accept-language", LogConstants.getAcceptLanguage()));

        return rootView;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();

        // Prints the page through PrintManager, with a string resource as job name; any other item
        // returns false so that other handlers can take it.
        if (itemId == 2131362410)
        {
            String title = getString(2131951769);
            PrintManager printManager = (PrintManager) getActivity().getSystemService("print");
            if (printManager != null)
                printManager.print(title, webView.createPrintDocumentAdapter(), null);

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        webView.onPause();
    }

    public final void goBack()
    {
        // Back first closes a custom view and only otherwise steps back in WebView history;
        // canGoBack follows the same order.
        if (customView != null)
        {
            hideCustomView();
        }
        else
        {
            webView.goBack();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The shared CookieManager loses all its cookies, not only this site's, when the argument
        // asks for it.
        if (getArguments().getBoolean("clearCookies", false))
        {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // May be null; RedirectingWebClient then only hides the WebView on a match.
        redirectIntent = (Intent) getArguments().getParcelable("redirectIntent");
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // Saves the current WebView URL so that a recreated fragment reloads that page instead of
        // the first one.
        outState.putString("url", webView.getUrl());
    }

    public final void hideCustomView()
    {
        // Removes the custom view, tells its callback, clears both fields, shows the WebView again
        // (visibility 0 is View.VISIBLE) and tells the host activity, which must implement
        // WebFragmentCallback.
        ViewGroup viewGroup = (ViewGroup) getView();
        if (customView != null)
        {
            viewGroup.removeView(customView);
        }
        customView = null;
        if (customViewCallback != null)
        {
            customViewCallback.onCustomViewHidden();
        }
        customViewCallback = null;
        webView.setVisibility(0);
        ((WebFragmentCallback) getActivity()).onCustomViewHidden();
    }

    public final boolean canGoBack()
    {
        // True while a custom view is open, so a back press closes it before WebView history is
        // checked.
        return customView != null || webView.canGoBack();
    }

    public WebViewFragment()
    {
    }
}
