package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.apps.wifisetup.app.devicebootstrap.BootstrapSetupHostActivity;
import com.google.android.apps.wifisetup.app.feedback.HelpDeviceCategoryPickerActivity;
import com.google.android.apps.wifisetup.app.qr.ScanQrFragment;
import com.google.android.apps.wifisetup.app.setup.DeviceSetupConfirmationActivity;
import com.google.android.apps.wifisetup.app.setup.NotificationSoundsActivity;

/**
 * Click listener of several screens; kind selects what a click does, and the owner's type follows
 * from it (a mismatched pair fails with ClassCastException).
 */
public final class ClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                // Continue: the current step of the setup flow takes its primary action.
                Fragment step = ((BootstrapSetupHostActivity) owner).findStepFragment();
                if (step instanceof FlowFragmentCallbacks) {
                    ((FlowFragmentCallbacks) step).onPrimaryClicked();
                }
                return;
            }
            case 4: {
                // Cancel: the current step takes its secondary action.
                Fragment step = ((BootstrapSetupHostActivity) owner).findStepFragment();
                if (step instanceof FlowFragmentCallbacks) {
                    ((FlowFragmentCallbacks) step).onSecondaryClicked();
                }
                return;
            }
            case 5: {
                // The help page's link opens the Wi-Fi settings.
                ((Activity) owner).startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            }
            case 7: {
                // The general entry: help without a device category.
                HelpDeviceCategoryPickerActivity activity = (HelpDeviceCategoryPickerActivity) owner;
                activity.presenter.shareWithBitmap(activity, activity.feedbackIntent, activity.screenshot,
                        activity.helpContext, activity.helpTheme, null, null);
                return;
            }
            case 8: {
                // "Go to settings" after a denied permission: the app's details page.
                Fragment fragment = (Fragment) owner;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent);
                return;
            }
            case 10: {
                // Intro: scan the code, asking for the camera first when needed.
                ScanQrFragment fragment = (ScanQrFragment) owner;
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    fragment.showScanState();
                } else {
                    fragment.requestPermissions(new String[] {"android.permission.CAMERA"}, 1);
                }
                return;
            }
            case 11:
            case 12: {
                // Enter the code by hand (from the intro, and on from the help page).
                ((ScanQrFragment) owner).showManualEntryState();
                return;
            }
            case 14: {
                // Back from manual entry: to scanning when the camera may be used, else the intro.
                ScanQrFragment fragment = (ScanQrFragment) owner;
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    fragment.showScanState();
                } else {
                    fragment.showDefaultState();
                }
                return;
            }
            case 13: {
                // Manual entry: check the typed code and pair with it.
                ((ScanQrFragment) owner).onNextAction();
                return;
            }
            case 15: {
                // Scanning: help for finding the code.
                ((ScanQrFragment) owner).showHelpState();
                return;
            }
            case 16: {
                CastFragment page = ((DeviceSetupConfirmationActivity) owner).findConfirmationFragment();
                if (page != null) {
                    page.onBackAction();
                }
                return;
            }
            case 17: {
                CastFragment page = ((DeviceSetupConfirmationActivity) owner).findConfirmationFragment();
                if (page != null) {
                    page.onNextAction();
                }
                return;
            }
            case 18: {
                // The whole row toggles the switch; the switch's listener sends the setting.
                ((NotificationSoundsActivity) owner).soundSwitch.toggle();
                return;
            }
            case 19: {
                // Toolbar navigation: back.
                ((Activity) owner).onBackPressed();
                return;
            }
            case 20: {
                // "Other device": leave this device's setup.
                ConnectingDeviceFragment fragment = (ConnectingDeviceFragment) owner;
                fragment.exitFlow();
                fragment.getPageHost().finishFlow();
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
