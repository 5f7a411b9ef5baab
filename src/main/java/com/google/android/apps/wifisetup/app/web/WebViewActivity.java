package com.google.android.apps.wifisetup.app.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import android.view.MenuItem;

import com.google.android.apps.wifisetup.R;

import java.util.Objects;

import unnamed.ComponentActivityBase2;
import unnamed.WebFragmentCallback;
import unnamed.WebViewFragment;

/** Activity that displays a URL in a WebView. */
public final class WebViewActivity extends ComponentActivityBase2 implements WebFragmentCallback {
  private WebViewFragment webFragment;

  /**
   * Launch the web view activity with the given URL.
   *
   * @param activity the activity being launched from
   * @param url the web page to launch
   * @param title the title to be shown on the action bar
   */
  public static void launch(
      Activity activity, String url, String title) {
    Intent launchIntent = new Intent(activity, WebViewActivity.class);
    launchIntent.putExtra("url", url);
    launchIntent.putExtra("title", title);
    activity.startActivity(launchIntent);
  }

  @Override
  public void onBackPressed() {
    // When the fragment reports history to go back to, the back press goes to its goBack
    // and the activity stays open. webFragment is set in onCreate, so this relies on onCreate
    // having run.
    if (webFragment.canGoBack()) {
      webFragment.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558690);

    setSupportActionBar((Toolbar) findViewById(R.id.action_bar));

    Intent launchIntent = Objects.requireNonNull(getIntent());
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // A missing "title" extra throws here, but only when an action bar exists. Use launch() so
      // both extras are set.
      actionBar.setTitle(Objects.requireNonNull(launchIntent.getStringExtra("title")));
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    if (savedInstanceState != null) {
      webFragment =
          (WebViewFragment)
              getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
    if (webFragment == null) {
      // The "url" extra is required; a missing one throws before any fragment is added.
      webFragment =
          WebViewFragment.newInstance(
              Objects.requireNonNull(launchIntent.getStringExtra("url")));
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // replace, not add, so whatever the container holds is swapped for the new fragment
      // instead of stacked under it.
      transaction.replace(R.id.fragment_container, webFragment);
      transaction.commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Up finishes this activity rather than navigating to a declared parent.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onCustomViewHidden() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.show();
    }
  }

  /**
   * The action bar is hidden while the web content shows a custom view and restored in
   * onCustomViewHidden.
   */
  @Override
  public void onCustomViewShown() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
  }
}
