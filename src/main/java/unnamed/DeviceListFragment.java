/*
 * Shows a wizard page listing discovered cast devices plus one extra resource row, then acts on
 * whichever row is checked. The page's setup is split across two methods. onCreateView inflates
 * the view and restores the saved selection. attachHost then builds the adapter: a spacer row, one
 * row per filtered device, and the resource row, with the saved position re-checked. The primary
 * button logs an event, then either advances the wizard or launches an intent for the chosen
 * device. Devices that use the setup feature go first through request 5, whose returned intent is
 * relaunched as request 1. Request 1 returning RESULT_OK advances the flow.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class DeviceListFragment extends FragmentInjectionBaseEight {
  private static final Logger2 logger = Logger2.forTag("bhz");
  private RecyclerView recyclerView;
  private HeaderToggleListAdapter adapter;
  /**
   * Filtered CastRoute list from the repository. A route's position in this list is the device
   * index passed to DialogFactory.
   */
  private List devices;
  /**
   * Rows given to the adapter. Row 0 is the spacer, so the device at position i of devices sits at
   * row i + 1.
   */
  private List items;
  /**
   * Position in items to re-check after recreation, or -1 for none.
   */
  private int selectedIndex;
  public CastDeviceManager2 deviceRepository;
  public ScriptEnvironment eventLogger;
  public BootstrapEventLogger eventLogging;
  public Lookup lookup;
  public Optional optionalSetupFeature;

  /**
   * Request code 1 is the code onActivityResult treats as the device flow finishing.
   */
  private final void startDeviceIntent(Intent deviceIntent) {
    deviceIntent.toUri(0);
    this.requireActivity().startActivityForResult(deviceIntent, 1);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater2,
                                     ViewGroup viewGroup, Bundle savedInstanceState) {
    // onCreateView must run before attachHost, which calls setAdapter on this recyclerView.
    View view = layoutInflater2.inflate(2131558653, viewGroup, false);
    recyclerView = (RecyclerView) view.findViewById(2131362137);
    requireContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    // On first creation selectedIndex keeps its field default of 0. That points at the spacer row,
    // which attachHost only checks if it is a ToggleItem.
    if (savedInstanceState != null) {
      selectedIndex = savedInstanceState.getInt("KEY_CURRENT_DEVICE_SELECTION", -1);
    }
    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // -1 is RESULT_OK. Any other result leaves the user on this page.
    if (requestCode == 1) {
      if (resultCode == -1) {
        wizardHost().advanceFlow();
      }
      return;
    }
    // Request 5 is the setup-feature activity. On OK its returned intent is relaunched as request
    // 1. OK with null data is only logged. Any other result returns to the previous page.
    if (requestCode == 5) {
      if (resultCode == -1) {
        if (data != null) {
          startDeviceIntent(data);
          return;
        }
        Log2.log(logger.atError(), "No data is found.", '\u0106');
        return;
      }
      ((BaseWizardActivity) requireActivity()).goToPreviousPage();
      return;
    }
    // All other request codes go to the base class.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onPrimaryClicked() {
    super.onPrimaryClicked();
    // Acts on the first checked row. get(0) throws IndexOutOfBoundsException if nothing is
    // checked.
    ToggleItem toggleItem = (ToggleItem) adapter.getCheckedItems().get(0);
    if (toggleItem instanceof ResourceRowItem) {
      // Event 633 carries 3 for the resource row, 2 for a device, 1 for the secondary button and 0
      // from getIndex.
      SetupEvent event = eventLogging.createEvent(633);
      event.setValue(3);
      eventLogger.logTimedEvent(event);
      wizardHost().advanceFlow();
    } else if (toggleItem instanceof CastDeviceRowItem) {
      SetupEvent event = eventLogging.createEvent(633);
      event.setValue(2);
      eventLogger.logTimedEvent(event);
      CastRoute device = ((CastDeviceRowItem) toggleItem).device;
      // The index comes from devices, not items. For example, the second device gives 1 here,
      // while its row in items is 2.
      int deviceIndex = devices.indexOf(device);
      Intent intent = DialogFactory.finishIntent(DialogFactory.buildDeviceIntent(this.requireActivity(), device, deviceIndex));
      // If no SSID is present or the optional feature is absent, an error is logged and nothing is
      // launched, so the page stays as it is.
      if (device.usesSetupFeature()) {
        Intent dialogIntent = DialogFactory.buildDeviceIntent(requireActivity(), device, devices.indexOf(device));
        Intent dialogIntent2 = DialogFactory.finishIntent(dialogIntent);
        DialogFactory.markSetupIntent(dialogIntent2);
        String deviceSsid = device.getSsid();
        if (deviceSsid != null && optionalSetupFeature.isPresent()) {
          startActivityForResult(((BootstrapEventLogger)optionalSetupFeature.get()).createSetupIntent(DialogFactory.finishIntent(dialogIntent2), deviceSsid), 5);
        } else {
          Log2.log(logger.atError(), "No deviceSsid is found or setupFeature not available.",'\u010d');
        }
      } else {
        startDeviceIntent(intent);
      }
    }
  }

  @Override
  public void onSecondaryClicked() {
    super.onSecondaryClicked();
    SetupEvent event = eventLogging.createEvent(633);
    event.setValue(1);
    eventLogger.logTimedEvent(event);
    wizardHost().advanceFlow();
  }

  @Override
  public void configureScreen(WizardScreenOptions wizardscreenoptions) {
    wizardscreenoptions.subtitle = getString(2131951813);
    wizardscreenoptions.description = getString(2131951816);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    // Resets before recomputing, so -1 is saved when attachHost has not yet built the adapter or
    // no row is checked.
    selectedIndex = -1;
    if (adapter != null) {
      List list = adapter.getCheckedItems();
      if (!list.isEmpty()) {
        // indexOf returns -1 if the checked row is not in items.
        selectedIndex = items.indexOf(list.get(0));
      }
    }
    bundle.putInt("KEY_CURRENT_DEVICE_SELECTION", selectedIndex);
    super.onSaveInstanceState(bundle);
  }

  @Override
  public void attachHost(WizardHost wizardhost) {
    super.attachHost(wizardhost);
    BaseWizardActivity basewizardactivity = (BaseWizardActivity) requireActivity();
    // Next starts disabled.
    basewizardactivity.setNextEnabled(false);
    ColorState colorstate = new ColorState();
    colorstate.applyLightPalette();
    colorstate.applyDarkPalette();
    ColorStateSnapshot colorstatesnapshot = colorstate.snapshot();
    adapter = new HeaderToggleListAdapter();
    HeaderToggleListAdapter headertogglelistadapter = adapter;
    headertogglelistadapter.titleResId = 2131952589;
    headertogglelistadapter.notifyItemChanged(0);
    HeaderToggleListAdapter headertogglelistadapter1 = adapter;
    headertogglelistadapter1.subtitleResId = 2131952590;
    headertogglelistadapter1.notifyItemChanged(0);
    adapter.markDataChanged();
    ToggleListAdapter togglelistadapter = adapter;
    togglelistadapter.itemLayoutRes = 2131558472;
    togglelistadapter.colors = colorstatesnapshot;
    // The repository builds a new list using the default device predicate.
    devices = deviceRepository.filterDevices(DevicePredicates.defaultFilter); //creates a list

    // The capacity is one row per device plus the spacer and the resource row. For example, 3
    // devices give 5 rows, with the resource row at index 4.
    items = new ArrayList(2 + devices.size());
    items.add(new SpacerItem());
    for (CastRoute device : (List<CastRoute>) devices) {
      items.add(new CastDeviceRowItem(
          device, requireContext(), lookup, new AnimationEndCallback(this), null, null, null));
    }
    items
        .add(new ResourceRowItem(getResources(), new AnimationEndCallback(this), null, null, null));
    // The bounds check covers a saved position that no longer fits, such as when fewer devices are
    // found after recreation.
    if (selectedIndex >= 0 && selectedIndex < items.size()) {
      Object obj = items.get(selectedIndex);
      if (obj instanceof ToggleItem) {
        ((ToggleItem) items.get(selectedIndex)).setChecked(true);
      }
    }
    adapter.setItems(items);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Each call logs event 633 with value 0, then returns 1 whatever the base class returns.
   */
  @Override
  public int getIndex() {
    SetupEvent event = eventLogging.createEvent(633);
    event.setValue(0);
    eventLogger.logTimedEvent(event);
    super.getIndex();
    return 1;
  }

}
