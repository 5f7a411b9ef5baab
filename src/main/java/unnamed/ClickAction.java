/*
 * Runs one of three dialog click actions chosen by kind: starting an activity with a stored
 * intent, launching a setup intent from a device setup activity, or rebooting the connected device
 * in a given mode. Which object sits in value and which in payload depends on the constructor, and
 * each branch casts them that way, so kind must match the constructor that built the instance.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

public final class ClickAction implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(final DialogInterface p1, final int p2) {
		switch (this.kind) {
			case 0:
				{
					final SetupHostActivity setupHost = (SetupHostActivity) (this.value);
					final android.content.Intent intent = (android.content.Intent) (this.payload);
					setupHost.startActivity(intent);
					break;
				}
			case 1:
				{
					final java.lang.String appSessionHobotIdStr = ((java.lang.String) (this.value));
					final com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity deviceSetupActivity = (com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity) (this.payload);
					// The intent is built from the activity's own launching intent plus the stored
					// string, then handed to the activity's launcher instead of startActivity.
					final android.content.Intent intent2 = ((BootstrapEventLogger) deviceSetupActivity.intentFactory.get()).createSetupIntent(deviceSetupActivity.getIntent(), appSessionHobotIdStr);
					deviceSetupActivity.launcher.launch(intent2);
					break;
				}
			default:
				{
					final SetupHostActivity setupHost2 = (SetupHostActivity) (this.payload);
					final RebootMode rebootModeInfo = (RebootMode) (this.value);
					// The current state is pushed first, then discovery is stopped and the current
					// connection becomes the active one, and only then is the reboot sent through
					// it.
					setupHost2.pushState(setupHost2.currentState());
					final android.os.Bundle bundle = new android.os.Bundle();
					bundle.putSerializable("mode", rebootModeInfo);
					bundle.putString("backdropId", null);
					final DeviceSetupFragment2 deviceSetupFragment2 = setupHost2.setupFragment;
					deviceSetupFragment2.stopDiscovery();
					final BrightnessControl rebootableDevice = deviceSetupFragment2.getConnection();
					deviceSetupFragment2.setActiveConnection(rebootableDevice);
					// The event code depends on mode and setupMode: FDR gives 32 in setup mode and
					// 42 otherwise, and any other mode gives 31 or 41 the same way.
					int i2; if (rebootModeInfo == RebootMode.FDR) {
						i2 = 32;
						if (true != deviceSetupFragment2.setupMode) {
							i2 = 42;
						}
					} else {
						i2 = 31;
						if (true != deviceSetupFragment2.setupMode) {
							i2 = 41;
						}
					}
					// The event carries the fragment's setup session and goes, with the mode
					// bundle, into the PairingCallback that onEvent receives.
					final SetupEvent setupEvent2 = deviceSetupFragment2.eventLogger.createEvent(i2);
					setupEvent2.setupExtension = deviceSetupFragment2.setupSession;
					final PairingCallback proxyProgressListener = new PairingCallback(deviceSetupFragment2, setupEvent2, bundle, 0);
					rebootableDevice.onEvent(rebootModeInfo, proxyProgressListener);
					break;
				}
			}
	}

	private final int kind;
	public final java.lang.Object value;
	public final java.lang.Object payload;

	public ClickAction(final SetupHostActivity setupHost, final android.content.Intent intent, final int kind) {
        this.kind = kind;
		this.value = setupHost;
		this.payload = intent;
    }
	
	public ClickAction(final SetupHostActivity setupHost, final RebootMode mode, final int kind) {
        this.kind = kind;
		this.payload = setupHost;
		this.value = mode;
    }

	public ClickAction(final DeviceSetupActivity deviceSetupActivity, final java.lang.String appSessionHobotIdStr, final int kind) {
        this.kind = kind;
		this.payload = deviceSetupActivity;
		this.value = appSessionHobotIdStr;
    }
}
