package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter class used to host and generate the list of all the Fragments to display in the
 * wizard.
 */
public final class WizardPagerAdapter extends PagerAdapter {
  private static final Logger2 LOG = Logger2.forName("bwj");

  /**
   * Callbacks required for synchronizing the navigation pager.
   */
  public PagerSyncListener callback;

  /**
   * The FragmentTransaction being run.
   */
  public FragmentTransaction fragmentTransaction;

  /**
   * The current primary fragment used by the page.
   */
  public Fragment primaryFragment;

  public final FragmentManager fragmentManager;

  /**
   * Lists of pages for use in the adapter.
   */
  public final List pages;

  /** List of previous set pages. Used for restoring the fragments and saved states. */
  public final List previousPages;

  /**
   * Pages keyed by their id.
   */
  public final Map pagesById;

  /**
   * Lists containing saved states
   */
  public final ArrayList savedStates = new ArrayList();

  /**
   * Lists containing fragments.
   */
  public final ArrayList fragments = new ArrayList();

  public WizardPagerAdapter(
      Context context,
      WifiManager wifiManager,
      BluetoothManager bluetoothManager,
      FragmentManager fragmentManager,
      boolean multiDeviceApp) {

    this.pages = new ArrayList();
    this.previousPages = new ArrayList();
    this.pagesById = new ArrayMap();

    this.fragmentManager = fragmentManager;

    // Build list of pages.
    List list = new ArrayList();
    // Pages appear in insertion order: WELCOME first, TROUBLESHOOT last, and optional steps only
    // when their check passes.
    list.add(WizardStep.WELCOME);
    if (LocationPermissions.shouldRequestPermission(context)) {
      list.add(WizardStep.LOCATION_PERMISSION);
    }
    if (LocationPermissions.shouldEnableServices(context)) {
      list.add(WizardStep.LOCATION_SERVICES);
      list.add(WizardStep.LOCATION_SERVICES_ENABLED);
    }
    if (DialogFactory.needsBluetoothPermission(context)) {
      list.add(WizardStep.BLUETOOTH_PERMISSION);
    }
    if (wifiManager.isWifiEnabled()) {
      list.add(WizardStep.WIFI);
    }
    BluetoothAdapter adapter = bluetoothManager.getAdapter();
    // A null adapter means the device has no Bluetooth, so no BLUETOOTH page is added. It is also
    // skipped when Bluetooth is already enabled.
    if (adapter != null && !adapter.isEnabled()) {
      list.add(WizardStep.BLUETOOTH);
    }
    list.add(WizardStep.SCAN_DEVICES);
    list.add(WizardStep.PLUG_IN_YOUR_DEVICE);
    if (multiDeviceApp) {
      list.add(WizardStep.SELECT_DEVICE);
    }
    list.add(WizardStep.TROUBLESHOOT);
    setPages(list);
  }

  @Override
  public final int getCount() {
    return pages.size();
  }

  /**
   * Makes the page fragment shown for a wizard step. Every step has its own page; the pages that
   * only explain and move on (PLUG_IN_YOUR_DEVICE, NO_DEVICES) use the plain wait and spinner
   * pages.
   */
  public static WizardPageFragment createFragment(WizardValue page) {
    switch ((WizardStep) page) {
      case WELCOME:
        return new SettingsMenuFragment();
      case LOCATION_PERMISSION:
        return new HomeSetupPermissionFragment();
      case LOCATION_SERVICES:
        return new LocationStepFragment();
      case LOCATION_SERVICES_ENABLED:
        return new LocationPermissionWaitFragment();
      case WIFI:
        return new WifiConnectionFragment();
      case BLUETOOTH:
        return new BluetoothEnableFragment();
      case SCAN_DEVICES:
        return new WifiConnectWaitFragment();
      case NO_DEVICES:
        return new SpinnerPageFragment();
      case SELECT_DEVICE:
        return new DeviceListFragment();
      case TROUBLESHOOT:
        return new DeviceSetupFragment();
      case CONNECTION_STEP:
        return new DeviceKeyWaitFragment();
      case PLUG_IN_YOUR_DEVICE:
        return new PermissionWaitFragment();
      case BLUETOOTH_PERMISSION: {
        BluetoothPermissionFragment fragment = new BluetoothPermissionFragment();
        Bundle args = new Bundle();
        // The wizard needs Bluetooth for the scan, so a denial stays on the page.
        args.putBoolean("rp", true);
        fragment.setArguments(args);
        return fragment;
      }
      case TURN_ON_WIFI:
        return new WifiEnableFragment();
      default:
        throw new IllegalArgumentException("No page for step " + page);
    }
  }

  /**
   * Returns the page fragment at the position, making it (with its saved state, if any) when the
   * pager first needs it. Nothing is committed until finishUpdate.
   */
  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    WizardPageFragment existing = getFragment(position);
    if (existing != null) {
      return existing;
    }
    if (fragmentTransaction == null) {
      fragmentTransaction = fragmentManager.beginTransaction();
    }
    WizardValue page = getPage(position);
    WizardPageFragment fragment = createFragment(page);
    fragment.wizardIdentifier = page.getStepIndex();
    if (position < savedStates.size()) {
      Fragment.SavedState savedState = (Fragment.SavedState) savedStates.get(position);
      if (savedState != null) {
        fragment.setInitialSavedState(savedState);
      }
    }
    while (fragments.size() <= position) {
      fragments.add(null);
    }
    fragment.setMenuVisibility(false);
    fragments.set(position, fragment);
    fragmentTransaction.add(container.getId(), fragment);
    return fragment;
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  /** The page of a fragment is found by its identifier, so pages keep their fragment on reorder. */
  @Override
  public final int getItemPosition(Object object) {
    WizardValue page = (WizardValue) pagesById.get(((WizardPageFragment) object).wizardIdentifier);
    int index = pages.indexOf(page);
    return index == -1 ? POSITION_NONE : index;
  }

  @Override
  public final void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (fragment != primaryFragment) {
      if (primaryFragment != null) {
        primaryFragment.setMenuVisibility(false);
      }
      fragment.setMenuVisibility(true);
      primaryFragment = fragment;
    }
  }

  /** Saves what restoreState reads: the saved states, and each added fragment under "afpa" + index. */
  @Override
  public final Parcelable saveState() {
    Bundle state = null;
    if (savedStates.size() > 0) {
      state = new Bundle();
      Fragment.SavedState[] states = new Fragment.SavedState[savedStates.size()];
      savedStates.toArray(states);
      state.putParcelableArray("states", states);
    }
    for (int i = 0; i < fragments.size(); i++) {
      Fragment fragment = (Fragment) fragments.get(i);
      if (fragment != null && fragment.isAdded()) {
        if (state == null) {
          state = new Bundle();
        }
        fragmentManager.putFragment(state, "afpa" + i, fragment);
      }
    }
    return state;
  }

  @Override
  public final void restoreState(Parcelable state, ClassLoader loader) {
    if (state != null) {
      Bundle bundle = (Bundle) state;

      // Set the class loader if supplied.
      if (loader != null) {
        bundle.setClassLoader(loader);
      }

      Parcelable[] fss = bundle.getParcelableArray("states");
      // Both lists are rebuilt from the bundle, so earlier contents are discarded.
      savedStates.clear();
      fragments.clear();
      if (fss != null) {
        for (int i = 0; i < fss.length; i++) {
          savedStates.add((Fragment.SavedState) fss[i]);
        }
      }

      for (String key : bundle.keySet()) {
        // Keys are the prefix followed by the page index, e.g. "afpa3" gives index 3. A
        // non-numeric suffix throws NumberFormatException.
        if (key.startsWith("afpa")) {
          int index = Integer.parseInt(key.substring(4));
          Fragment f = fragmentManager.getFragment(bundle, key);
          if (f != null) {
            // Padded with nulls so set(index) stays in range.
            while (fragments.size() <= index) {
              fragments.add(null);
            }
            f.setMenuVisibility(false);
            WizardPageFragment fragment = (WizardPageFragment) f;
            fragments.set(index, fragment);
          } else {
            LOG.atWarning().withSiteId(705).log("Bad fragment at key %s", key);
          }
        }
      }
    }
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    WizardPageFragment fragment = (WizardPageFragment) object;

    if (fragmentTransaction == null) {
      fragmentTransaction = fragmentManager.beginTransaction();
    }

    // Ensure there is room for the saved state.
    while (savedStates.size() <= position) {
      savedStates.add(null);
    }

    // The page is found by identifier, not by pager position, so state follows the page after
    // reordering. A page no longer in the list keeps no state.
    WizardValue currentPage = (WizardValue) pagesById.get(fragment.wizardIdentifier);
    int listPosition = pages.indexOf(currentPage);
    if (listPosition != -1) {
      // Save the fragment's state if it's still added.
      Fragment.SavedState newState;
      // State is captured only for a fragment that is still added. Otherwise null is stored.
      if (fragment.isAdded()) {
        newState = fragmentManager.saveFragmentInstanceState(fragment);
      } else {
        newState = null;
      }
      savedStates.set(listPosition, newState);
      fragments.set(listPosition, null);
    }

    // The fragment goes into the transaction even when its page is gone. Nothing is committed
    // until e().
    fragmentTransaction.remove(fragment);
  }

  @Override
  public final void finishUpdate(ViewGroup container) {
    // Commits only when an item call opened a transaction. Clearing it lets the next one start a
    // new one.
    if (fragmentTransaction != null) {
      fragmentTransaction.commitNowAllowingStateLoss();
      fragmentTransaction = null;
    }
    if (callback != null) {
      // The callback runs after the commit, so syncPagerPosition sees the updated fragments.
      callback.syncPagerPosition();
    }
  }

  /**
   * Retrieves the {@link WizardValue} that is located at the given index. If the index does
   * not match any existing page, returns {@code null}.
   *
   * @param index The index of a page. Can be out of bounds.
   */
  public final WizardValue getPage(int index) {
    if (index >= 0 && index < pages.size()) {
      return (WizardValue) pages.get(index);
    } else {
      return null;
    }
  }

  /**
   * Retrieves the {@link WizardPageFragment} that is located at the given index. If the index does
   * not match any existing page, returns {@code null}.
   *
   * @param index The index of a page. Can be out of bounds.
   */
  public final WizardPageFragment getFragment(int index) {
    if (index < 0 || fragments.size() <= index) {
      return null;
    }

    return (WizardPageFragment) fragments.get(index);
  }

  public final ArrayList copyPages() {
    // A new list, which callers may change without touching pages.
    ArrayList pagesCopy = new ArrayList();
    pagesCopy.addAll(pages);
    return pagesCopy;
  }

  public final void setPages(List pages_) {
    // previousPages must be snapshotted before pages is replaced, because the loop below maps old
    // indexes through it.
    previousPages.clear();
    previousPages.addAll(pages);
    pages.clear();
    pages.addAll(pages_);
    pagesById.clear();
    for (WizardValue step : (List<WizardValue>) pages) {
      pagesById.put(step.getStepIndex(), step);
    }

    // Iterate through the fragments, and replace the fragments/saved state that match the pages
    // on the new adapter.
    int newSize = pages.size();
    ArrayList newSavedStates = new ArrayList(newSize);
    ArrayList newFragments = new ArrayList(newSize);
    // For example, old [A, B, C] and new [A, C] keep A's entry at 0 and move C's from 2 to 1. B's
    // entry is dropped, and new pages get null.
    for (int i = 0; i < newSize; ++i) {
      WizardValue currentPage = (WizardValue) pages.get(i);
      int listPosition = previousPages.indexOf(currentPage);
      if (listPosition == -1) {
        newSavedStates.add(null);
        newFragments.add(null);
      } else {
        // The saved lists can be shorter than previousPages, so out-of-range entries become null.
        Fragment.SavedState savedState =
            listPosition < savedStates.size()
                ? (Fragment.SavedState) savedStates.get(listPosition)
                : null;
        newSavedStates.add(savedState);

        WizardPageFragment wizardFragment =
            listPosition < fragments.size() ? (WizardPageFragment) fragments.get(listPosition) : null;

        newFragments.add(wizardFragment);
      }
    }

    savedStates.clear();
    fragments.clear();
    savedStates.addAll(newSavedStates);
    fragments.addAll(newFragments);

    // Notifies the pager and the observers BaseWizardActivity registers in onStart.
    notifyDataSetChanged();
  }

  /** The steps of the pages, in page order (a copy). */
  public final List getPageIds() {
    return copyPages();
  }

  /** Makes sure the step has a page: adds it, in sorted place, when missing. */
  public final void ensurePage(WizardStep step) {
    addPage(step);
  }

  /**
   * Adds a page if it is not already present and keeps the pages sorted.
   */
  public final void addPage(WizardStep newPage) {
    final List newPages = copyPages();
    // A page already present, by equals, leaves the adapter unchanged and sends no notification.
    if (newPages.contains(newPage)) {
      return;
    }

    newPages.add(newPage);
    // The list is re-sorted by WizardStep's natural order before it replaces the pages.
    Collections.sort(newPages);
    setPages(newPages);
  }

}
