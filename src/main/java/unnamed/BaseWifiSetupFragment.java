/*
 * Base page for the Wi-Fi setup flow that keeps its shared state in a WifiNavigationManager
 * fetched from the fragment manager in onAttach, so every helper here must run after attach.
 * Subclasses read and write the chosen network and setup session through that manager under fixed
 * keys, and push button, title and navigation state to its host, which may be absent. The page
 * also owns an options menu whose license and MAC address items depend on a flag and on the
 * device's reported MAC, and it builds a CastReceiver from the device's signed data.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.cast.firstparty.CastReceiver;

import java.util.Optional;

public abstract class BaseWifiSetupFragment extends AbstractPageFragment {
  /**
   * @return A {@link CastReceiver} for the device being set up, or null if
   *         the device has no signature.
   */
  protected final CastReceiver createCastReceiver() {
    DeviceInfo deviceConfiguration = getPageHost().getDeviceInfo();
    BinaryPayload signature = deviceConfiguration.signedData;
    String payloadLabel = signature == null ? null : signature.label;
    String[] receiverCaInfo = deviceConfiguration.intermediateCerts;
    // Five fields are joined by commas in a fixed order, so name a, version b, type c, session d
    // and MIME type e give "a,b,c,d,e".
    String payloadContent =
        String.format("%s,%s,%s,%s,%s",
            deviceConfiguration.getName(),
            deviceConfiguration.version,
            deviceConfiguration.deviceType,
            deviceConfiguration.sessionId,
            signature == null ? null : signature.mimeType);
    String signatureStr =
        signature == null ? null : Base64.encodeToString(signature.data, Base64.DEFAULT);
    // Base64 of an empty byte array is an empty string, so a signature with no data gives null
    // just as a missing signature does.
    if (TextUtils.isEmpty(signatureStr)) {
      Log2.log(
          LOG.atError(), "Signature was null, so shouldn't try to build a CastReceiver", '\u0211');
      return null;
    }
    return new CastReceiver(
        payloadLabel, receiverCaInfo, payloadContent, signatureStr);
  }

  /**
   * Set in onAttach and null before it, so every helper below needs an attached fragment.
   */
  public WifiNavigationManager setupState;
  public Lookup lookup;
  private static final Logger2 LOG = Logger2.forName("bob");

  protected final SetupExtension getSetupSession() {
    return (SetupExtension) setupState.getParcelableValue("setup-session");
  }

  protected final AmbientSample getSelectedWifi() {
    return (AmbientSample) setupState.getParcelableValue("selected-wifi");
  }

  public abstract void updateButtons();

  /**
   * Like setTitle and showActionBar, this does nothing while the shared manager has no host.
   */
  protected final void setPrimaryButton(CharSequence text, boolean enabled) {
    PageHost host = setupState.host;
    if (host != null) {
      host.setSubtitle(text, enabled);
    }
  }

  protected final void setTitle(CharSequence text) {
    PageHost host = setupState.host;
    if (host != null) {
      host.setSecondaryButtonText(text);
    }
  }

  public final void setSelectedWifi(AmbientSample ambientSample) {
    setupState.putParcelableValue("selected-wifi", ambientSample);
  }

  protected final void showActionBar() {
    PageHost host = setupState.host;
    if (host != null) {
      host.setNavigationState(Visibility.VISIBLE);
    }
  }

  @Override
  protected Optional createEventForRequest(int i) {
    return Optional.empty();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupState = WifiNavigationManager.getOrCreate(getFragmentManager());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_wifi_setup_menu, menu);
  }

  /**
   * Returns the device's MAC only when a host supplies device info whose address is neither empty
   * nor all zeros; otherwise it returns null, which disables the MAC menu item and makes selecting
   * it show nothing.
   */
  private String getMacAddress() {
    String macAddress = null;
    PageHost host = setupState.host;
    DeviceInfo device = host == null ? null : host.getDeviceInfo();
    if (device != null) {
      if (!TextUtils.isEmpty(device.macAddress) &&
              !"00:00:00:00:00:00".equals(device.macAddress)) {
        macAddress = device.macAddress;
      }
    }
    return macAddress;
  }

  @Override
  public final void onPrepareOptionsMenu(Menu menu) {
    // The license item is hidden unless the shared manager has the supports-license flag set.
    if (!setupState.getBooleanFlag("supports-license")) {
      menu.findItem(R.id.menu_license).setVisible(false);
    }
    if (getMacAddress() == null) {
      menu.findItem(R.id.menu_mac_address).setEnabled(false);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the MAC address item is handled here; returning false leaves every other item to other
    // handlers.
    if (item.getItemId() != R.id.menu_mac_address) {
      return false;
    }
    String macAddress = getMacAddress();
    // A non-null MAC means getMacAddress found a host, so host below is non-null; with no MAC the
    // item still counts as handled but no dialog appears.
    if (macAddress != null) {
      PageHost host = setupState.host;
      String deviceName = host.getDeviceInfo().getDisplayName(getActivity(), this.lookup);
      DialogBuilder builder = CommunicationModeNames.newDialogBuilder();
      builder.setTag("none");
      builder.setSecondaryMessage(getString(R.string.hint_mac_address, deviceName, macAddress));
      builder.setItemsRes(R.array.mac_address_item);
      builder.setViewRes(-1);
      builder.setCancelable(false);
      DialogFragment macAddressDialog = ActionDialogFragment.newInstance(builder.build());
      // The dialog is shown through the activity's fragment manager under a fixed tag.
      FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
      macAddressDialog.show(transaction, "mac-address-dialog-tag");
    }
    return true;
  }

  @Override
  public final void clearIndex() {
    updateButtons();
    showActionBar();
  }

  @Override
  public int getIndex() {
    // Steps the shared state back before reporting BACK to the page host, then returns 1;
    // WifiNetworkListFragment overrides this with a reset that returns 3.
    setupState.navigateBack();
    completeStep(Optional.of(NavigationAction.BACK));
    return 1;
  }
}
