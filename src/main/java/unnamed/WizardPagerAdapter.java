package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Pager adapter class used to host and generate the list of all the Fragments to display in the
 * wizard.
 */
public final class WizardPagerAdapter extends ain {
  private static final enn LOG = enn.i("bwj");

  /**
   * Callbacks required for synchronizing the navigation pager.
   */
  public PagerSyncListener callback;

  /**
   * The FragmentTransaction being run.
   */
  public ct fragmentTransaction;

  /**
   * The current primary fragment used by the page.
   */
  public bq primaryFragment;

  public final cm fragmentManager;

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
      cm fragmentManager,
      boolean multiDeviceApp) {

    this.pages = new ArrayList();
    this.previousPages = new ArrayList();
    this.pagesById = new qy();

    this.fragmentManager = fragmentManager;

    // Build list of pages.
    List list = new ArrayList();
    // Pages appear in insertion order: WELCOME first, TROUBLESHOOT last, and optional steps only
    // when their check passes.
    list.add(WizardStep.WELCOME);
    if (LocationUtils.shouldRequestPermission(context)) {
      list.add(WizardStep.LOCATION_PERMISSION);
    }
    if (LocationUtils.shouldEnableServices(context)) {
      list.add(WizardStep.LOCATION_SERVICES);
      list.add(WizardStep.LOCATION_SERVICES_ENABLED);
    }
    if (BluetoothUtils.shouldRequestPermission(context)) {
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
  public final int a() {
    return pages.size();
  }

  @Override
  public final void b(Parcelable state, ClassLoader loader) {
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
          savedStates.add((bp) fss[i]);
        }
      }

      for (String key : bundle.keySet()) {
        // Keys are the prefix followed by the page index, e.g. "afpa3" gives index 3. A
        // non-numeric suffix throws NumberFormatException.
        if (key.startsWith("afpa")) {
          int index = Integer.parseInt(key.substring(4));
          String uniqueId = bundle.getString(key);
          bq f;
          if (uniqueId == null) {
            f = null;
          } else {
            f = fragmentManager.b(uniqueId);
            if (f == null) {
              fragmentManager.P(new IllegalStateException("Fragment no longer exists for key " + key
                  + ": unique id " + uniqueId));
            }
          }
          if (f != null) {
            // Padded with nulls so set(index) stays in range.
            while (fragments.size() <= index) {
              fragments.add(null);
            }
            f.ak(false);
            WizardPageFragment fragment = (WizardPageFragment) f;
            fragments.set(index, fragment);
          } else {
            ((enk) ((enk) LOG.c()).w(705)).q("Bad fragment at key %s", key);
          }
        }
      }
    }
  }

  @Override
  public final void d(int position, Object object) {
    WizardPageFragment fragment = (WizardPageFragment) object;

    if (fragmentTransaction == null) {
      fragmentTransaction = fragmentManager.h();
    }

    // Ensure there is room for the saved state.
    while (savedStates.size() <= position) {
      savedStates.add(null);
    }

    // The page is found by identifier, not by pager position, so state follows the page after
    // reordering. A page no longer in the list keeps no state.
    PageStep currentPage = (PageStep) pagesById.get(fragment.wizardIdentifier);
    int listPosition = pages.indexOf(currentPage);
    if (listPosition != -1) {
      // Save the fragment's state if it's still added.
      bp newState;
      // State is captured only for a fragment that is still added. Otherwise null is stored.
      if (fragment.as()) {
        cr stateManager = fragmentManager.u.g(((bq) fragment).k);
        if (stateManager == null || !stateManager.a.equals(fragment)) {
          fragmentManager.P(new IllegalStateException("Fragment " + fragment
              + " is not currently in the FragmentManager"));
        }
        if (stateManager.a.f >= 0) {
          Bundle savedBundle = stateManager.a();
          if (savedBundle != null) {
            newState = new bp(savedBundle);
          } else {
            newState = null;
          }
        } else {
          newState = null;
        }
      } else {
        newState = null;
      }
      savedStates.set(listPosition, newState);
      fragments.set(listPosition, null);
    }

    // The fragment goes into the transaction even when its page is gone. Nothing is committed
    // until e().
    fragmentTransaction.j(fragment);
  }

  @Override
  public final void e() {
    // Commits only when d() opened a transaction. Clearing it lets the next d() start a new one.
    if (fragmentTransaction != null) {
      fragmentTransaction.i();
      fragmentTransaction = null;
      fragmentManager.ad(true);
      fragmentManager.E();
    }
    if (callback != null) {
      // The callback runs after the commit, so syncPagerPosition sees the updated fragments.
      callback.syncPagerPosition();
    }
  }

  /**
   * Retrieves the {@link PageStep} that is located at the given index. If the index does
   * not match any existing page, returns {@code null}.
   *
   * @param index The index of a page. Can be out of bounds.
   */
  public final PageStep getPage(int index) {
    if (index >= 0 && index < pages.size()) {
      return (PageStep) pages.get(index);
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
    for (PageStep step : (List<PageStep>) pages) {
      pagesById.put(step.getId(), step);
    }

    // Iterate through the fragments, and replace the fragments/saved state that match the pages
    // on the new adapter.
    int newSize = pages.size();
    ArrayList newSavedStates = new ArrayList(newSize);
    ArrayList newFragments = new ArrayList(newSize);
    // For example, old [A, B, C] and new [A, C] keep A's entry at 0 and move C's from 2 to 1. B's
    // entry is dropped, and new pages get null.
    for (int i = 0; i < newSize; ++i) {
      PageStep currentPage = (PageStep) pages.get(i);
      int listPosition = previousPages.indexOf(currentPage);
      if (listPosition == -1) {
        newSavedStates.add(null);
        newFragments.add(null);
      } else {
        // The saved lists can be shorter than previousPages, so out-of-range entries become null.
        bp savedState =
            listPosition < savedStates.size()
                ? (bp) savedStates.get(listPosition)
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

    synchronized (this) {
      if (b != null) {
        b.onChanged();
      }
    }
    // Notifies the observers BaseWizardActivity registers in onStart.
    a.notifyChanged();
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
