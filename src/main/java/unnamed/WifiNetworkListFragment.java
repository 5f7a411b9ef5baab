/*
 * Page where the user picks the device's Wi-Fi network. The list holds the device's scanned
 * networks that the phone also sees, plus the current selection, sorted and shown with the
 * selection checked. While resumed, the page schedules refreshRunnable 5 s ahead and listens for
 * network-error dialog actions through a local broadcast. The primary button saves the selection
 * and either advances or, for an open network when a CastReceiver exists and the device is not
 * cast-capable, sends a Wi-Fi request through the view model and stays. The adapter and comparator
 * come from onCreateView, which must run before the list is built.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;
import com.google.android.gms.cast.firstparty.CastReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class WifiNetworkListFragment extends InjectedPreferenceBaseM implements WifiListListener {
  private boolean isResumed;
  @Override
  protected final Optional createEvent() {
    return Optional.of(ChipPage.PAGE_CHOOSE_WIFI);
  }


  @Override
  public final void updateButtons() {
    showActionBar();
    // The primary button is enabled only while a network is selected.
    boolean selectedWifi = getSelectedWifi() != null;
    setPrimaryButton(getString(R.string.setup_button_primary), selectedWifi);
    setTitle(getString(R.string.btn_add_another_network));
  }


  /**
   * Scheduled by scheduleRefresh and cancelled in onPause.
   */
  private final Runnable refreshRunnable = new TaskRunnable(this, 6);


  private static final Logger2 LOG3 = Logger2.forName("boa");
  /**
   * Saved and restored across recreation; while it is true, onResume does not schedule a refresh.
   */
  public boolean isRefreshing;

  /**
   * Rebuilds the list. It needs a host and must run after onCreateView, which sets the adapter and
   * comparator. With no stored choice, the manager's Android network stands in as the selection to
   * match.
   */
  public final void initContextWrapper() {
    if (setupState != null && setupState.host != null) {
      final AmbientSample selectedNetwork = getSelectedWifi() == null ? setupState.getAndroidNetwork() : getSelectedWifi();
      ArrayList<AmbientSample> networkList = new ArrayList<AmbientSample>();
      List<AmbientSample> scannedNetworks = setupState.host.getPageInfo().scannedNetworks;
      // These are the SSIDs the phone's WifiManager reports on all bands; a scanned network
      // outside this set stays only if it is the selection, so the chosen row does not drop out on
      // refresh.
      Set<String> visibleSsids = WifiUtils.getNetworkNames(wifiManager, WifiUtils.ALL_BANDS);
      // A null scan list gives an empty list rather than an error.
      if (scannedNetworks != null)
        for (int i = 0, len = scannedNetworks.size(); i < len; i++) {
          AmbientSample network = scannedNetworks.get(i);
          String ssid = network.ssid;
          if (visibleSsids.contains(ssid) ||
              (selectedNetwork != null && TextUtils.equals(selectedNetwork.ssid, ssid))) {
            networkList.add(network);
          }
        }

      ArrayList<CompoundButtonHelper> mergedItems =
          new ArrayList<CompoundButtonHelper>(networkList.size());
      for (AmbientSample network : networkList) {
        mergedItems.add(new CompoundButtonHelper(network));
      }
      Collections.sort(mergedItems, comparator);

      // Checking if the selected network is one of the discovered networks.
      boolean hasSelection = selectedNetwork != null &&
          !TextUtils.isEmpty(selectedNetwork.ssid);
      CompoundButtonHelper selection = null;
      for (CompoundButtonHelper item : mergedItems) {
        // Rows are matched by their displayed text against the selected SSID; if several rows
        // match, the last one becomes the selection.
        if (hasSelection && item.getText().toString().equals(
            selectedNetwork.ssid)) {
          selection = item;
        } else {
          // suppressNextToggle is cleared on every non-matching row, so only the selection can end
          // up set.
          item.suppressNextToggle = false;
        }
      }

      // The flag defaults to true when the bundle has no entry for it.
      boolean isFirstLaunch = setupState.dataBundle.getBoolean("first-launch", true);
      if (selection != null) {
        // Select the selected network unless it's a first start setup flow
        // for a Chromecast 2016 and the network is not a saved one.
        if (isFirstLaunch && isChromecast2016
            && !((AmbientSample) selection.view).hasSavedPassword) {
          // For example, on first launch for a Chromecast 2016 with an unsaved network, the row
          // stays unchecked, the stored choice is cleared and the primary button ends up disabled.
          selection.suppressNextToggle = false;
          setSelectedWifi(null);
        } else {
          selection.suppressNextToggle = true;
          setSelectedWifi(selectedNetwork);
        }
      }

      // The button is enabled only for a selection that stayed set, so the cleared case above
      // leaves it off.
      setPrimaryButtonEnabled(selection != null && selection.suppressNextToggle);
      adapter.items = mergedItems;
      adapter.notifyDataSetChanged();
    }
  }

  public final void scheduleRefresh() {
    // Nothing is scheduled while paused, so a refresh requested then is dropped.
    if (isResumed) {
      isRefreshing = false;
      if (setupState != null && setupState.host != null) {
        Scheduler.schedule(refreshRunnable, 5000L);
      }
    }
  }








  private WifiNetworkPasswordViewModel viewModel5;
  public boolean isMultiWifi;
  public boolean isChromecast2016;
  private DimensionListener dimensionListener;
  private NetworkComparator comparator;
  private BroadcastReceiver errorReceiver;

  /**
   * Any dialog already shown under the same tag is removed in the same transaction, so the new
   * dialog replaces it.
   */
  public final void showDialogFragment(ActionableDialogData data, String dialogTag) {
    DialogFragment newFragment = ActionDialogFragment.newInstance(data);
    FragmentTransaction t = getFragmentManager().beginTransaction();
    Fragment oldFragment = getFragmentManager().findFragmentByTag(dialogTag);
    if (oldFragment != null) {
      t.remove(oldFragment);
    }
    newFragment.show(t, dialogTag);
  }

  public final void setPrimaryButtonEnabled(boolean enabled) {
    // Unlike the base helpers, this does not check for a host, so callers must already have one.
    setupState.host.setSubtitle(getString(R.string.setup_button_primary), enabled);
  }













  public final boolean isNetworkErrorDialogShown() {
    return getFragmentManager().findFragmentByTag(
        NETWORK_ERROR_DIALOG_TAG) != null;
  }































  /**
   * Each registration creates a new receiver. Unregistering acts only on an existing receiver and
   * then drops it, so extra unregister calls do nothing. The application context gives both calls
   * the same LocalBroadcastManager.
   */
  private final void setErrorReceiverRegistered(boolean shouldRegister) {
    if (shouldRegister) {
      errorReceiver = new TappedActionReceiver2(this);
      LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
          .registerReceiver(errorReceiver, new IntentFilter
              ("network-error-dialog-action"));
    } else if (errorReceiver != null) {
      LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
          .unregisterReceiver(errorReceiver);
      errorReceiver = null;
    }
  }


  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.wifi_list_activity, container, false);
    // Get the device type that this screen is setting up.
    DeviceInfo connectedDevice = (DeviceInfo) setupState.getParcelableValue("device-configuration");
    adapter = new WifiNetworkListAdapter();
    adapter.headerTitle = getString(R.string.hint_available_networks_trimmed);
    adapter.headerSummary = getString(R.string.hint_available_networks_read_trimmed,
        connectedDevice.getDisplayName(getActivity(), this.lookup));
    adapter.listener = this;
    RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
    list.setAdapter(adapter);
    list.stopScroll();
    list.setLayoutManager(new LinearLayoutManager(getActivity()));

    // Set up a RecyclerView.ItemDecoration for dividers between list items.
    int borderColor = ActivityUtils.getThemeColor(
        getActivity(), R.attr.divider_fade_color, R.color.default_divider_color);
    SpacingItemDecoration itemDecoration =
        new SpacingItemDecoration(getActivity(), borderColor);
    itemDecoration.horizontalSpacing = 0;
    itemDecoration.verticalSpacing = 0;
    list.addItemDecoration(itemDecoration);

    // Restores the refresh flag written by onSaveInstanceState.
    if (savedInstanceState != null) {
      isRefreshing = savedInstanceState.getBoolean(ISREFRESHING_KEY);
    }
    isChromecast2016 = DeviceType.parse(connectedDevice.deviceType) == DeviceType.CHROMECAST_2016;
    isMultiWifi = connectedDevice.supportsMultiWifi;
    // The comparator must exist before initContextWrapper sorts the rows.
    comparator = new NetworkComparator(6);
    updateButtons();
    initContextWrapper();
    // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
    viewModel5.resultLiveData.observe(getViewLifecycleOwner(),
        new ResultHandler(this, 0));
    return view;
  }

  private static final String NETWORK_ERROR_DIALOG_TAG = "network-error-dialog";

  public WifiManager wifiManager;

  public ViewModelProvider.Factory viewModelFactory2;
  public UiFreezerFragment uiFreezer;

  private static final int WIFI_REQUEST_DEFAULT = 1;
  private static final String ISREFRESHING_KEY = "isRefreshingKey";
  private static final int UI_TASK_REQUEST_DEFAULT = 2;

  WifiNetworkListAdapter adapter;

  @Override
  protected final Optional createEventForRequest(int requestCode) {
    // Request code 1 ends the whole flow and exits, code 2 does nothing, and any other code is
    // only logged.
    switch (requestCode) {
      case UI_TASK_REQUEST_DEFAULT:
        return Optional.empty();
      case WIFI_REQUEST_DEFAULT:
        setupState.host.finishFlow();
        return Optional.of(NavigationAction.EXIT);
      default:
        LOG3.atWarning().withCode(520).logFormatIntArg(
            "Unrecognized dialog action was encountered: %d",
            requestCode);
    }

    return Optional.empty();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The host context must implement DimensionListener or this cast throws ClassCastException;
    // onDetach drops the reference.
    dimensionListener = (DimensionListener) context;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel5 = new ViewModelProvider(this, viewModelFactory2)
        .get(WifiNetworkPasswordViewModel.class);
    // Reuses a freezer fragment that was restored by tag after recreation, so a second one is not
    // added.
    uiFreezer = (UiFreezerFragment) getChildFragmentManager().findFragmentByTag(
        "freezerFragment");
    if (uiFreezer == null) {
      uiFreezer = UiFreezerFragment.newInstance();
      FragmentTransaction t = getChildFragmentManager().beginTransaction();
      t.add(R.id.freezer_fragment_host, uiFreezer,
          "freezerFragment");
      t.commit();
    }
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    dimensionListener = null;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Lets a recreated page restore isRefreshing in onCreateView.
    outState.putBoolean(ISREFRESHING_KEY, isRefreshing);
  }

  @Override
  protected final Optional createNextEvent() {
    final AmbientSample selectedWifi = adapter.getSelected();
    // With nothing selected, the page logs a warning and stays where it is.
    if (selectedWifi == null) {
      Log2.log(
          LOG3.atWarning(), "No network selected when primary button clicked.", '\u020c');
      return Optional.empty();
    }

    setSelectedWifi(selectedWifi);
    setupState.putBooleanFlag("manual-network", false);

    CastReceiver castReceiver = createCastReceiver();
    boolean isCastSetupDevice = getPageHost().getDeviceInfo().isCastCapable();
    boolean isOpenNetwork = WifiSecurityUtil.isOpenNetwork(selectedWifi);
    // This is the only case that sends a request and stays on the page. It needs a CastReceiver,
    // which requires signed device data, plus a device that is not cast-capable and an open
    // network. Every other case advances at once.
    if (castReceiver != null && !isCastSetupDevice && isOpenNetwork) {
      if (uiFreezer != null) {
        uiFreezer.injectContext();
      }
      // The SSID is wrapped in double quotes, so MyNet becomes "MyNet".
      String ssidWithQuotes = "\"" + selectedWifi.ssid + "\"";
      viewModel5.sendRequest(
          CastCompat.createWifiRequestInfo(ssidWithQuotes, selectedWifi.password),
          castReceiver,
          getPageHost().getLogSession());
    }else{
      setupState.advance();
      return Optional.of(NavigationAction.NEXT);
    }
    return Optional.empty();
  }

  @Override
  protected final Optional createBackEvent() {
    // Back does not navigate here; it only notifies the host's dimension listener.
    dimensionListener.onDimensionsChanged(1, 2);
    return Optional.empty();
  }

  @Override
  public final int getIndex() {
    // Resets the shared state instead of stepping back as the base page does, then returns 3.
    setupState.reset();
    return 3;
  }

  @Override
  public final void onResume() {
    super.onResume();
    this.isResumed = true;
    this.setErrorReceiverRegistered(true);
    // A refresh is scheduled only when none is marked in progress, so it is skipped when
    // isRefreshing was restored as true.
    if (!this.isRefreshing) {
      this.scheduleRefresh();
    }

  }

  @Override
  public final void onPause() {
    super.onPause();
    this.isResumed = false;
    this.setErrorReceiverRegistered(false);
    // Cancelling the runnable keeps a refresh from running while the page is paused.
    Scheduler.cancel(this.refreshRunnable);
  }
}
