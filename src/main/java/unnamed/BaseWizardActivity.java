package unnamed;

import com.google.android.apps.wifisetup.R;
import static java.util.Objects.requireNonNull;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.common.flogger.GoogleLogger;

import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;
import com.google.android.apps.wifisetup.app.widget.textview.LinkTextView;
import com.google.android.apps.wifisetup.app.widget.viewpager.LockableViewPager;

import java.util.ArrayList;
import java.util.Optional;

/** The base activity for the wizard screens */
public abstract class BaseWizardActivity extends AppCompatActivity
    implements View.OnClickListener,
        WizardHost,
        PagerSyncListener,
        ViewPager.OnPageChangeListener,
        DimensionListener {
  public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("bwd");

  /** The pager view */
  public LockableViewPager pager;

  /** The adapter for the Pager */
  public WizardPagerAdapter pagerAdapter;

  /** The button bar for controlling navigation between pages */
  public View buttonBar;

  /** The back button on the button bar */
  public Button backButton;

  /** The next button on the button bar */
  public Button nextButton;

  public Bundle appState;

  /** <code>true</code> if the flow has been completed. */
  private boolean flowCompleted;

  /** <code>true</code> if a navigation action is in progress */
  private boolean navigating;

  /** The index of the selected page, or -1 if no page is selected. */
  private int currentPosition = -1;

  private final WizardScreenOptions screenOptions = new WizardScreenOptions();

  private UiFreezerFragment freezerFragment;

  /** The banner for showing errors in the current page */
  private View errorBanner;

  private final DataSetObserver pagerObserver = new WizardPagerObserver(this);

  @Override
  public final void syncPagerPosition() {
    int newPosition = pager.getCurrentItem();
    if (currentPosition != newPosition) {
      onPageSelected(newPosition);
    }
    // Clearing the callback makes this sync one-shot: only the first adapter update that finishes
    // after onCreate set the callback triggers it.
    pagerAdapter.callback = null;
  }

  /** Called when the pager selects a page. */
  @Override
  public final void onPageSelected(int position) {
    WizardPageFragment previousFragment = getCurrentFragment();
    WizardPageFragment fragment = pagerAdapter.getFragment(position);
    // Nothing happens when the requested page already holds the attached fragment, so selecting
    // the same page again does nothing.
    if (previousFragment != fragment) {
      // A page whose fragment does not exist yet is not selected, and currentPosition keeps its
      // old value.
      if (fragment != null) {
        currentPosition = position;
        // Activity defaults are written first so the page can override them before they are
        // applied.
        configureScreen(screenOptions);
        fragment.configureScreen(screenOptions);
        applyScreenOptions(screenOptions);
        // The old page is detached before the new one attaches, so getCurrentFragment then finds
        // the new page.
        if (previousFragment != null) {
          previousFragment.onHostDetached();
        }
        // Next is re-enabled before attachHost so a page can disable it while attaching.
        setNextEnabled(true);
        fragment.attachHost(this);
        pagerAdapter.getFragment(position + 1);
      }
      if (hasCurrentPage()) {
        // Deliver the results that arrived while no page was selected.
        if (hasPendingActivityResult) {
          // The flag is cleared before delivery so the stored result is handed over at most once.
          hasPendingActivityResult = false;
          handleActivityResult(pendingResultRequest, pendingResultCode, pendingResultData);
          pendingResultData = null;
        }
        if (hasPendingPermissionResult) {
          hasPendingPermissionResult = false;
          handlePermissionResult(pendingPermissionRequest, pendingPermissions, pendingGrantResults);
          pendingPermissions = new String[0];
          pendingGrantResults = new int[0];
        }
      }
    }
  }

  /** Finish the WizardActivity */
  @Override
  public void finishFlow() {
    throw null;
  }

  @Override
  public void onPageFinished() {
    throw null;
  }

  @Override
  public void advanceFlow() {
    throw null;
  }

  /** Moves the pager one page back, or retries later if a navigation is in progress. */
  public final void goToPreviousPage() {
    // A navigation already in progress defers this call to a later posted task instead of dropping
    // it.
    if (navigating) {
      Scheduler.post(new ActivityRunnable(this, 13));
      return;
    }
    navigating = true;

    getCurrentPage();

    int newPosition = pager.getCurrentItem() - 1;
    // An index past the last page ends the flow, and a negative one is clamped to the first page.
    if (newPosition >= pagerAdapter.getCount()) {
      finishFlow();
    } else if (newPosition < 0) {
      newPosition = 0;
    }
    if (Math.abs(newPosition - currentPosition) == 0) {
      navigating = false;
      return;
    }
    pagerAdapter.getPage(newPosition);
    pager.setCurrentItem(newPosition, false);
    navigating = false;
  }

  private boolean hasPendingActivityResult;
  private int pendingResultRequest;
  private int pendingResultCode;
  private Intent pendingResultData;

  private boolean hasPendingPermissionResult;
  private int pendingPermissionRequest;
  private String[] pendingPermissions;
  private int[] pendingGrantResults;

  private BroadcastReceiver backConfirmationReceiver;
  public boolean backConfirmationShown;

  @Override
  protected final void onResumeFragments() {
    super.onResumeFragments();

    // Select the page the pager currently shows.
    onPageSelected(pager.getCurrentItem());
  }

  protected void configureScreen(WizardScreenOptions options) {
    throw null;
  }

  @Override
  public final Bundle getAppState() {
    return appState;
  }

  @Override
  public final void freezeUi() {
    freezerFragment.injectContext();
  }

  @Override
  public final void unfreezeUi() {
    freezerFragment.unfreeze();
  }

  @Override
  public final void showErrorBanner(CharSequence message) {
    TextView errorTextView = errorBanner.findViewById(R.id.wizard_error_banner_text_view);
    LinkTextView errorLinkTextView =
        (LinkTextView) errorBanner.findViewById(R.id.wizard_error_banner_link_text_view);
    // The plain text view is hidden and the message goes into the link text view, so the banner
    // shows one text at a time.
    errorTextView.setVisibility(View.GONE);
    errorLinkTextView.setText(message);
    errorLinkTextView.setVisibility(View.VISIBLE);
    errorBanner.setVisibility(View.VISIBLE);
  }

  @Override
  public final void hideErrorBanner() {
    errorBanner.setVisibility(View.GONE);
  }

  public final void setNextEnabled(boolean enabled) {
    nextButton.setEnabled(enabled);
  }

  /**
   * Set the text of a {@link TextView}. If the text is empty, the text view is hidden, otherwise it
   * is made visible.
   */
  public final void setTextOrHide(TextView textView, CharSequence text) {
    textView.setText(text);
    boolean empty = TextUtils.isEmpty(text);
    textView.setVisibility(empty ? View.GONE : View.VISIBLE);
  }

  /**
   * Update the visibility of the button bar depending on whether any buttons are currently visible.
   * If any button is visible, make the button bar visible. If no button is visible, make it gone.
   */
  public final void updateButtonBarVisibility() {
    boolean shownButton =
        nextButton.getVisibility() == View.VISIBLE
            || backButton.getVisibility() == View.VISIBLE;
    // The bottom anchor is toggled, not buttonBar itself.
    View bottomBar = findViewById(R.id.button_bar_bottom_anchor);
    bottomBar.setVisibility(shownButton ? View.VISIBLE : View.GONE);
  }

  protected abstract WizardPagerAdapter createPagerAdapter();

  protected void applyScreenOptions(WizardScreenOptions screenOptions) {
    throw null;
  }

  /**
   * Retrieves the current page from the adapter. Note that the result here can be
   * <code>null</code> and may not reflect the result of {@link #getCurrentFragment()}.
   */
  public final WizardValue getCurrentPage() {
    // Null when the adapter is not yet created, when no page is selected (currentPosition -1), or
    // when the index is out of range.
    return Optional.ofNullable(pagerAdapter)
        .flatMap(adapter -> Optional.ofNullable(adapter.getPage(currentPosition)))
        .orElse(null);
  }

  /**
   * Get the first page fragment that is attached to the host.
   *
   * @return The current {@link WizardPageFragment} object. May return null.
   */
  public final WizardPageFragment getCurrentFragment() {
    WizardPageFragment fragment = null;
    // Returns the lowest-index fragment that has a host, or null when none has. Every page is
    // scanned.
    for (int i = 0; i < pagerAdapter.getCount(); ++i) {
      fragment = pagerAdapter.getFragment(i);
      if (fragment != null && fragment.hasHost()) {
        break;
      } else {
        fragment = null;
      }
    }
    return fragment;
  }

  protected final boolean hasCurrentPage() {
    // currentPosition is -1 before the first selection and again after onPause.
    return currentPosition != -1;
  }

  /** Returns whether a fragment is shown on top of the wizard pages. */
  public final boolean hasFragmentOnStack() {
    return getSupportFragmentManager().findFragmentByTag("fragmentTag") != null;
  }

  public final void popFragmentStack() {
    getSupportFragmentManager().popBackStack();
  }

  public final OnBackPressedCallback backPressedCallback = new WizardBackCallback(this, 0);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_wizard);

    Toolbar toolbar = findViewById(R.id.wizard_toolbar);
    // Top padding is forced to 0, and the other sides keep their values.
    toolbar.setPadding(
        toolbar.getPaddingStart(), 0, toolbar.getPaddingEnd(), toolbar.getPaddingBottom());
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // Fails fast when no action bar is available.
    requireNonNull(actionBar);
    actionBar.setDisplayHomeAsUpEnabled(false);

    int position = 0;
    ArrayList<Parcelable> pages = null;
    if (savedInstanceState != null) {
      flowCompleted = savedInstanceState.getBoolean("flowCompleted", false);
      // Saved app state wins. Otherwise the intent extra is used below, and an empty Bundle as the
      // last resort.
      Bundle state = savedInstanceState.getParcelable("appstate");
      if (state != null) {
        appState = state;
      }
      position = savedInstanceState.getInt("selectedFragment", 0);

      if (savedInstanceState.getBoolean("backConfirmationDialogKey", false)) {
        // Re-register in order to receive the result of the confirmation dialog.
        unregisterBackConfirmation();
        BroadcastReceiver receiver = new BackConfirmationReceiver(this);

        // The flag stays set, so a later save keeps re-registering across recreations.
        backConfirmationShown = true;
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("backConfirmationDialogAction"));
        backConfirmationReceiver = receiver;
      }

      // Null keeps the page list built by the adapter's constructor.
      pages = savedInstanceState.getParcelableArrayList("adapterPages");
      if (pages == null) {
        pages = null;
      }

      // Results stored while no page was selected survive recreation and are delivered by onPageSelected() once
      // a page is selected.
      hasPendingActivityResult = savedInstanceState.getBoolean("activityResult", false);
      if (hasPendingActivityResult) {
        pendingResultRequest = savedInstanceState.getInt("activityResultRequest");
        pendingResultCode = savedInstanceState.getInt("activityResultResult");
        pendingResultData = savedInstanceState.getParcelable("activityResultData");
      }

      hasPendingPermissionResult = savedInstanceState.getBoolean("permissionResult", false);
      if (hasPendingPermissionResult) {
        pendingPermissionRequest = savedInstanceState.getInt("permissionRequest");
        pendingPermissions = savedInstanceState.getStringArray("permissions");
        // onSaveInstanceState writes both arrays whenever the flag is set, so a missing array
        // fails here.
        pendingPermissions = requireNonNull(pendingPermissions);
        pendingGrantResults = savedInstanceState.getIntArray("permissionGrantResults");
        pendingGrantResults = requireNonNull(pendingGrantResults);
      }
    }

    if (appState == null) {
      Bundle state = getIntent().getParcelableExtra("appstate");
      appState = state != null ? state : new Bundle();
    }

    pager = (LockableViewPager) findViewById(R.id.wizard_pager);
    freezerFragment =
        (UiFreezerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_freezer);
    freezerFragment = requireNonNull(freezerFragment);

    buttonBar = findViewById(R.id.footer);
    nextButton = (Button) buttonBar.findViewById(R.id.wizard_next_button);
    backButton = (Button) buttonBar.findViewById(R.id.wizard_back_button);
    nextButton.setOnClickListener(this);
    backButton.setOnClickListener(this);

    errorBanner = findViewById(R.id.wizard_error_banner_root);

    pagerAdapter = createPagerAdapter();
    // Set so that the first finished adapter update calls syncPagerPosition.
    pagerAdapter.callback = this;

    // Restored pages replace the list the constructor built.
    if (pages != null) {
      pagerAdapter.setPages(pages);
    }

    // Attach the adapter to the pager, releasing the items of a previous adapter.
    pager.setAdapter(pagerAdapter);

    // Listen for page changes. This activity joins the listeners; its onPageSelected(int) is
    // called when the pager selects a page.
    pager.addOnPageChangeListener(this);
    // Position is 0 unless restored from saved state.
    pager.setCurrentItem(position, false);

    // Read from the intent on every creation and not kept in instance state.
    needConfirmationExit = getIntent().getBooleanExtra("needConfirmationExit", false);
    // Add a global layout listener to get notified when screen dimension changed.
    View view = getWindow().getDecorView().getRootView();
    view.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ActivityLayoutListener(this, 7));
  }

  @Override
  public final void onBackPressed() {
    // An overlay fragment is popped first, and back never reaches the page in that case.
    if (hasFragmentOnStack()) {
      popFragmentStack();
      return;
    }

    // No page is attached to the host; use the default handling.
    WizardPageFragment fragment = getCurrentFragment();
    if (fragment == null) {
      super.onBackPressed();
      return;
    }

    // On the first page with needConfirmationExit set, back is consumed and nothing happens.
    if (currentPosition == 0 && needConfirmationExit) {
      return;
    }

    // Only getIndex() == 3 reaches default handling. The base WizardPageFragment returns 2, so
    // back is consumed for it.
    switch (fragment.getIndex() - 1) {
      case 2:
        super.onBackPressed();
        return;
      default:
        break;
    }
  }

  /** Runs the default back handling, skipping this class's override. */
  void superOnBackPressed() {
    super.onBackPressed();
  }

  protected void handleActivityResult(int request, int result, Intent data) {
    super.onActivityResult(request, result, data);
  }

  @Override
  public final void onPageActivityResult(int request, int result, Intent data) {
    handleActivityResult(request, result, data);
  }

  @Override
  protected final void onActivityResult(int request, int result, Intent data) {
    // A result arriving while no page is selected, e.g. after onPause, is held until onPageSelected() selects a
    // page. A newer result overwrites one not yet delivered.
    if (hasCurrentPage()) {
      handleActivityResult(request, result, data);
    } else {
      // Store as pending until a page is selected.
      hasPendingActivityResult = true;
      pendingResultRequest = request;
      pendingResultCode = result;
      pendingResultData = data;
    }
  }

  protected final void handlePermissionResult(int request, String[] perm, int[] result) {
    Fragment fragment = getCurrentFragment();
    // Only requests without a fragment index in the upper bits go to the current page.
    if (fragment != null && request >> 16 == 0) {
      fragment.onRequestPermissionsResult(request, perm, result);
      return;
    }
    super.onRequestPermissionsResult(request, perm, result);
  }

  @Override
  public final void onRequestPermissionsResult(int request, String[] perm, int[] result) {
    // Same holding rule as onActivityResult.
    if (hasCurrentPage()) {
      handlePermissionResult(request, perm, result);
    } else {
      // Store as pending until a page is selected.
      hasPendingPermissionResult = true;
      pendingPermissionRequest = request;
      pendingPermissions = perm;
      pendingGrantResults = result;
    }
  }

  @Override
  public final void onDimensionsChanged(int unused, int unused2) {}

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public final void onPageScrollStateChanged(int state) {}

  @Override
  public final void onClick(View view) {
    // With an overlay fragment shown, any button click only pops it.
    if (hasFragmentOnStack()) {
      popFragmentStack();
      return;
    }

    WizardPageFragment fragment = getCurrentFragment();
    if (fragment != null && fragment.hasHost()) {
      // Back maps to onSecondaryClicked and next to onPrimaryClicked. Other views are ignored.
      if (view == backButton) {
        fragment.onSecondaryClicked();
      } else if (view == nextButton) {
        fragment.onPrimaryClicked();
      }
    }
  }

  protected boolean needConfirmationExit;

  @Override
  protected final void onStart() {
    super.onStart();
    // The observer is registered only while started. onStop removes it, so each onStart needs a
    // matching onStop.
    pagerAdapter.registerDataSetObserver(pagerObserver);
  }

  @Override
  protected final void onStop() {
    super.onStop();
    pagerAdapter.unregisterDataSetObserver(pagerObserver);
  }

  @Override
  protected void onPause() {
    WizardPageFragment fragment = getCurrentFragment();
    if (fragment != null) {
      fragment.onHostDetached();
    }
    // -1 marks no selected page, so results arriving while paused are held as pending.
    currentPosition = -1;
    // The receiver is dropped on pause but backConfirmationShown is kept, so onCreate can
    // re-register it.
    unregisterBackConfirmation();
    super.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("appstate", appState);
    outState.putBoolean("backConfirmationDialogKey", backConfirmationShown);
    outState.putBoolean("flowCompleted", flowCompleted);

    outState.putInt("selectedFragment", pager.getCurrentItem());
    // A copy, so later adapter changes do not alter the saved list.
    outState.putParcelableArrayList("adapterPages", pagerAdapter.copyPages());

    // Pending entries are written only when set, and their absence reads back as false.
    if (hasPendingActivityResult) {
      outState.putBoolean("activityResult", true);
      outState.putInt("activityResultRequest", pendingResultRequest);
      outState.putInt("activityResultResult", pendingResultCode);
      outState.putParcelable("activityResultData", pendingResultData);
    }

    if (hasPendingPermissionResult) {
      outState.putBoolean("permissionResult", true);
      outState.putInt("permissionRequest", pendingPermissionRequest);
      outState.putStringArray("permissions", pendingPermissions);
      outState.putIntArray("permissionGrantResults", pendingGrantResults);
    }
  }

  public final void unregisterBackConfirmation() {
    // Repeated calls do nothing once the receiver is cleared.
    if (backConfirmationReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(backConfirmationReceiver);
      backConfirmationReceiver = null;
    }
  }
}
