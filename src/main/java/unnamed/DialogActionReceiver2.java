/*
 * Handles the broadcast sent when a setup dialog action is tapped. For certain failure reasons it
 * first forgets the saved network named in the intent. It then acts on the tapped action code:
 * finishing, retrying, reconnecting, refetching device info, opening help pages or opening the
 * system Wi-Fi panel. Whatever the code, the activity is told the dialog closed and its
 * actionDialogShowing flag is cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

final class DialogActionReceiver2 extends BroadcastReceiver {

	final SetupHostActivity activity;

	public DialogActionReceiver2(SetupHostActivity setupHost) {
		this.activity = setupHost;
	}

	@Override
	public final void onReceive(final Context p1, final android.content.Intent intent) {
		// A missing extra yields -1, which falls to the default branch and is only logged.
		final int intExtra = intent.getIntExtra("tapped-action-key", -1);
		
		SetupError setupErrorInfo = (SetupError) (intent.getSerializableExtra("failureReason"));
		if (setupErrorInfo != null) {
			// For these failures the network named in the intent is forgotten
			switch (setupErrorInfo.ordinal()) {
				// Matching is by ordinal, so the order of the SetupError constants decides which
				// reasons clear a network.
				case 8:
				case 6:
				case 5: {
					final java.lang.String networkSsid = intent.getStringExtra("networkSsid");
					if (networkSsid != null) {
						final SavedNetworkStore network = (SavedNetworkStore) this.activity.savedNetworks.get();
						// The store is written back only when the SSID was actually present.
						if (((Map) network.networks).remove(networkSsid) != null) {
							network.save();
						}
					} else {
						Log2.logAt(SetupHostActivity.logger.severe(), "No SSID found in Intent to clear.", (char) 449);
					}
					break;
				}
				default: {
					break;
				}
			}
		}
		
		switch (intExtra) {
			case 1:
			// Actions 1 and 6 both close the activity, and action 2 does nothing beyond the
			// cleanup after the switch.
			case 6: {
				this.activity.finish();
				break;
			}
			case 2: {
				break;
			}
			case 3: {
				this.activity.retrySetup();
				break;
			}
			case 4: {
				final SetupHostActivity setupHost2 = this.activity;
				final DeviceSetupFragment2 deviceSetupFragment = setupHost2.setupFragment;
				final DeviceSession deviceStatusForConfig = setupHost2.deviceSession;
				final java.lang.String s = deviceSetupFragment.deviceConfiguration.ipAddress;
				BrightnessControl rebootableDevice;
				// With no IP address the device is scanned for, unless the mode is
				// CONNECTED_UPDATE_ONLY. The scan path leaves the switch without the connecting
				// dialog, while update-only mode reuses the current connection.
				if (TextUtils.isEmpty(s)) {
					if (deviceSetupFragment.deviceConfiguration.connectionMode != ConnectionMode.CONNECTED_UPDATE_ONLY) {
						deviceSetupFragment.scanForDevice(deviceStatusForConfig, deviceSetupFragment.deviceConfiguration);
						break;
					}
					rebootableDevice = deviceSetupFragment.getConnection();
				} else {
					// A known IP address gets a new connection to that address.
					rebootableDevice = deviceSetupFragment.createConnection(s);
				}
				deviceSetupFragment.showConnectingDialog(rebootableDevice, deviceStatusForConfig);
				break;
			}
			case 5: {
				SetupHostActivity setupHost3 = this.activity;
				setupHost3.setupFragment.fetchDeviceInfo(setupHost3.getSetupState().ssid, this.activity.deviceSession);
				break;
			}
			case 9: {
				SetupHostActivity setupHost = this.activity;
				((HelpLauncher)(setupHost.helpController)).launchHelpFromRequest(new HelpRequestImpl(setupHost, "dummy string", HelpTopic.mdnsDiscoverySupportUrl));
				break;
			}
			case 7: {
				final DeviceType parsedType = DeviceType.parse(this.activity.getSetupState().deviceType);
				// The device reports its kind by type name; an unknown name counts as UNKNOWN.
				final DeviceType deviceType = parsedType != null ? parsedType : DeviceType.UNKNOWN;
				HelpRequestImpl httpHelpRequest;
				// Help page choice checks built-in cast devices first, then types whose
				// usesAltHelp is true; all other types get the AP isolation page.
				if (deviceType.castBuiltIn) {
					httpHelpRequest = new HelpRequestImpl(this.activity, "dummy string", HelpTopic.wifiSwitchCastBuiltInSupportUrl);
				} else if (deviceType.usesAltHelp()) {
					httpHelpRequest = new HelpRequestImpl(this.activity, "dummy string", HelpTopic.wifiSwitchCastBuiltInSupportUrlAlt);
				} else {
					httpHelpRequest = new HelpRequestImpl(this.activity, "https://cast.google.com/chromecast/help?id=apisolation", HelpTopic.apIsolationSupport);
				}
				((HelpLauncher)(this.activity.helpController)).launchHelpFromRequest(httpHelpRequest);
				break;
			}
			case 8: {
				SetupHostActivity setupHost = this.activity;
				((HelpLauncher)(setupHost.helpController)).launchHelpFromRequest(new HelpRequestImpl(setupHost, "https://cast.google.com/chromecast/help?id=upnp", HelpTopic.upnpDiscoverySupport));
				break;
			}
			case 10: {
				final Activity intentContext = this.activity;
				// The Wi-Fi settings panel needs API 29 and reports back under request code 200;
				// older versions only log.
				if (android.os.Build.VERSION.SDK_INT >= 29) {
					final java.lang.String wifiPanelAction = "android.settings.panel.action.WIFI";
					final android.content.Intent wifiPanelIntent = new android.content.Intent(wifiPanelAction);
					wifiPanelIntent.getAction();
					intentContext.startActivityForResult(wifiPanelIntent, 200);
				} else {
					SetupHostActivity.logger.at(LogUtil.FATAL_LEVEL).withSite(LogCodes.site(1077)).log("SettingsPanel is unsupported in Android SDK versions below Q.");
				}
				break;
			}
			default: {
				final Object log2 = SetupHostActivity.logger.warning();
				((LogBuilder)((LogBuilder)(log2)).withId(448)).log("Unrecognized dialog action was encountered: %d", intExtra);
			} 
		}
		// Runs after every action, including the scan path of action 4 and unrecognized codes,
		// because every branch ends with break.
		this.activity.onDialogClosed();
		this.activity.actionDialogShowing = false;
	}
}
