/*
 * Tests the in-app web view against a com.sun HttpServer on a free loopback port, set up before
 * each test and stopped after it. Robolectric's WebView only records the URL and extra headers it
 * was given. The tests therefore read those off ShadowWebView and send the request with fetch,
 * which also leaves redirects unfollowed so a 302 can be seen. The three tests cover the launch
 * intent with the user's language, the redirect hand-off inside a WebViewFragment, and a page
 * surviving a recreate.
 */
package com.google.android.apps.wifisetup.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.apps.wifisetup.R;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppProcess;
import unnamed.WebViewFragment;

/**
 * The in-app web view against a page server on loopback. Robolectric's WebView records what it is
 * asked to load and fetches nothing, so the test fetches that request itself, as WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private HttpServer server;
  private String base;
  /**
   * Set on the server's handler thread and read on the test thread, hence an atomic holder.
   */
  private final AtomicReference<String> heardLanguage = new AtomicReference<>();

  @Before
  public void pageServer() throws Exception {
    // Port 0 lets the system pick a free port; base is built from the port it chose, so every URL
    // in the tests points at this server.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/help", exchange -> {
      // Records the language header the request carried, while the body echoes the query, so the
      // test can check both the hl parameter and the header.
      heardLanguage.set(exchange.getRequestHeaders().getFirst("Accept-language"));
      byte[] page = ("<html><body>Help for " + exchange.getRequestURI().getQuery() + "</body></html>")
          .getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, page.length);
      exchange.getResponseBody().write(page);
      exchange.close();
    });
    server.createContext("/signin", exchange -> {
      exchange.getResponseHeaders().set("Location", base + "/done?code=42");
      // A 302 with length -1 sends no body; the Location is the redirect URL the fragment is
      // given, plus code=42.
      exchange.sendResponseHeaders(302, -1);
      exchange.close();
    });
    server.start();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  private static HttpURLConnection fetch(String url, Map<String, String> headers) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    // Redirects stay unfollowed so the caller can read the Location of the sign-in page's 302
    // itself, as WebView would pass it to its client.
    connection.setInstanceFollowRedirects(false);
    // Sends the extra headers the screen passed with its load, which is how the language header
    // reaches the server.
    headers.forEach(connection::setRequestProperty);
    return connection;
  }

  @Test
  public void launchLoadsThePageInTheUsersLanguage() throws Exception {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    // The intent launch built is taken from the caller's started activities and used to build the
    // screen, so the title and URL must travel in it.
    WebViewActivity.launch(caller, base + "/help", "Help");
    Intent launched = shadowOf(caller).getNextStartedActivity();
    WebViewActivity activity =
        Robolectric.buildActivity(WebViewActivity.class, launched).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("Help", activity.getSupportActionBar().getTitle().toString());
    ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.web_view));
    // The screen adds hl=en to the URL and, through the extra headers, an Accept-language of
    // en-US; the server checks below see both.
    assertEquals(base + "/help?hl=en", webView.getLastLoadedUrl());

    HttpURLConnection page = fetch(webView.getLastLoadedUrl(), webView.getLastAdditionalHttpHeaders());
    assertEquals(200, page.getResponseCode());
    try (InputStream body = page.getInputStream()) {
      assertEquals("<html><body>Help for hl=en</body></html>",
          new String(body.readAllBytes(), StandardCharsets.UTF_8));
    }
    assertEquals("en-US", heardLanguage.get());
  }

  /** Hosts the web page inside it, as the screens that wait for a redirect do. */
  public static final class PageHost extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FrameLayout frame = new FrameLayout(inflater.getContext());
      // A generated id gives the child fragment manager a container to add the page into.
      frame.setId(View.generateViewId());
      return frame;
    }
  }

  @Test
  public void redirectUrlStartsTheRedirectIntent() throws Exception {
    Intent intent = new Intent().putExtra("url", base + "/signin").putExtra("title", "Sign in");
    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    PageHost host = new PageHost();
    // The host goes into the activity's content view and the page becomes its child, the way
    // screens that wait for a redirect hold it.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
    WebViewFragment page = new WebViewFragment();
    Bundle args = new Bundle();
    args.putString("url", base + "/signin");
    // The Location the server sends is this URL plus ?code=42, so the match has to allow a query
    // after it.
    args.putString("redirectUrl", base + "/done");
    args.putParcelable("redirectIntent", new Intent("com.example.SIGNED_IN"));
    page.setArguments(args);
    host.getChildFragmentManager().beginTransaction().add(host.getView().getId(), page).commitNow();

    // The page answers with a redirect; WebView asks the client before it follows it.
    String location = fetch(shadowOf(page.webView).getLastLoadedUrl(), Map.of()).getHeaderField("Location");
    // A true return means the WebView does not load the target; the page instead starts
    // redirectIntent with the full URL, query included, under googlecast.redirectedUrl and hides
    // the WebView.
    assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, location));

    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.example.SIGNED_IN", started.getAction());
    assertEquals(base + "/done?code=42", started.getStringExtra("googlecast.redirectedUrl"));
    assertEquals(View.GONE, page.webView.getVisibility());
  }

  @Test
  public void recreatedScreenKeepsThePageItHadReached() {
    Intent intent = new Intent().putExtra("url", base + "/help").putExtra("title", "Help");
    ActivityController<WebViewActivity> controller =
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    ((WebView) controller.get().findViewById(R.id.web_view)).loadUrl(base + "/help/wifi");
    // The page loaded was reached after launch and differs from the url extra, so only state kept
    // across the recreate can bring it back.
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    String shown = shadowOf((WebView) controller.get().findViewById(R.id.web_view)).getLastLoadedUrl();
    // startsWith allows for a query the screen adds, such as the hl=en seen in the first test; the
    // URL itself is the failure message.
    assertTrue(shown, shown.startsWith(base + "/help/wifi"));
  }
}
