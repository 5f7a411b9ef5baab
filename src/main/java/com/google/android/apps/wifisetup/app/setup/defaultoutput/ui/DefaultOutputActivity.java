/*
 * Default-output screen that tracks the page on display and a stack of earlier pages, and saves
 * both into the instance state bundle. onCreate finishes with a warning when the intent lacks the
 * deviceConfiguration extra. Otherwise it logs a SEVERE error about a missing home graph and
 * finishes as well. Back closes the activity from the list page and otherwise pops the page stack.
 * getPages supplies one fragment from the factory, and the menu sends the account and help actions
 * to the dialog navigator.
 */
package com.google.android.apps.wifisetup.app.setup.defaultoutput.ui;

import static java.util.Objects.requireNonNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.wifisetup.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.logging.Level;

import unnamed.ActivityUtil;
import unnamed.BaseDefaultOutputActivity;
import unnamed.DefaultOutputFragmentFactory;
import unnamed.DefaultOutputPage;
import unnamed.DefaultOutputView;
import unnamed.DialogNavigator;
import unnamed.IntentUtil;
import unnamed.Log2;
import unnamed.Logger2;
import unnamed.SetupFlowType;

/** Concrete app implementation of the Default Output Activity */
public final class DefaultOutputActivity extends BaseDefaultOutputActivity
    implements DefaultOutputView {

  /**
   * Must be set before the account or help menu items are selected, since both call into it.
   */
  public DialogNavigator dialogNavigator;
  public DefaultOutputFragmentFactory fragmentFactory;

  /**
   * Starts on the list page, where Back finishes the activity.
   */
  private DefaultOutputPage currentPage = DefaultOutputPage.LIST_VIEW;
  /**
   * ArrayDeque is Serializable, which lets the stack go into the saved bundle.
   */
  private ArrayDeque<DefaultOutputPage> pageStack = new ArrayDeque<>();

  @Override
  public void onBackPressed() {
    if (currentPage == DefaultOutputPage.LIST_VIEW) {
      new Intent();
      finish();
    } else {
      super.onBackPressed();
      // pop throws on an empty stack, and requireNonNull throws if the pop left it empty, so
      // leaving a non-list page needs at least two entries.
      pageStack.pop();
      currentPage = requireNonNull(pageStack.peek());
      throw null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    findViewById(R.id.errorText);
    // Grab passed parameters
    Intent intent = getIntent();

    // The null check comes first so hasExtra is never called on a null intent.
    if (intent == null || !intent.hasExtra("deviceConfiguration")) {
      Log2.log(
          logger.atWarning(),
          "Cannot start this activity with empty intent or no configuration",
          '\u02e8');
      finish();
      return;
    }

    Log2.log(
        Level.SEVERE, "No HomeGraph found - no account selected?", '\u02e9', logger);
    finish();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // The base items are inflated first, and this menu adds to the same Menu.
    getMenuInflater().inflate(R.menu.activity_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.select_account:
        dialogNavigator.showAccountPicker(this);
        return true;
      case R.id.help:
        dialogNavigator.launchIntent(IntentUtil.createHelpIntent(this));
        return true;
      default:
        // Unrecognised items go to the base class, which decides the return value.
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both values are saved under the key constants below.
    outState.putSerializable(CURRENT_PAGE_KEY, currentPage);
    outState.putSerializable(PAGE_STACK_KEY, pageStack);
  }

  private static final String PAGE_STACK_KEY = "page-stack-key";
  private static final String CURRENT_PAGE_KEY = "current-page-key";

  private static final Logger2 logger = Logger2.getLogger(DefaultOutputActivity.class.getName());

  @Override
  public SetupFlowType getFlowType() {
    return SetupFlowType.DEFAULT_OUTPUT;
  }

  @Override
  public ArrayList getPages() {
    ArrayList pages = new ArrayList<>();
    // The factory is passed null, and the list always holds exactly one page.
    pages.add(fragmentFactory.createFragment(null));
    return pages;
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public String getActivityName() {
    return ActivityUtil.getName(this);
  }
}
