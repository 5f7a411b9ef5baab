/*
 * Activity result callback whose type code picks how a result is handled and which class its
 * target is cast to. Permission results for the Bluetooth page are reduced to one success flag,
 * logged, and then either handled at once or stored until a host exists. Start-activity results
 * for wizard pages go to the host with a fixed request code, the Wi-Fi page resets its state, and
 * all remaining codes go to the auth recovery activity.
 */
package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.wifisetup.auth.AuthRecoveryActivity;

import java.util.Iterator;
import java.util.Map;

public final class ResultDispatcher2 implements ActivityResultCallback
{
    /**
     * Must agree with the constructor overload used: each case casts target to one class, and a
     * mismatch throws ClassCastException.
     */
    private final int type;
    final Object target;

    @Override
    public final void onActivityResult(Object result) {

        boolean success = false;
        switch (type) {
            // Kinds 0 and 1 were the FragmentManager's own intent-sender and activity-result
            // callbacks (androidx.fragment registers them itself and keeps the pending launches in
            // private fields); nothing in the app built them, so they are not repeated here.
            case 2:
                Map map = (Map) result;
                // Throws NullPointerException on a null result before any entry is read.
                map.getClass();
                // Granted only when every requested permission was granted.
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
                    // Stops at the first false entry, leaving success false; reaching the end
                    // without one sets it true. For example {A=true, B=false} gives false and
                    // event 110, while an empty map counts as granted and gives 109.
                    while (true) {
                        if (iterator.hasNext()) {
                            if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                                break;
                            }
                        } else {
                            success = true;
                            break;
                        }
                    }
                } else {
                    success = true;
                }
                int event = success ? 109 : 110;


                ((BluetoothPermissionFragment) this.target).logPageEvent(event);

                WizardPageFragment fragment3 = (WizardPageFragment) this.target;
                // With a host attached the result is handled now; otherwise the flag is kept on
                // the fragment instead of being dropped.
                if (fragment3.hasHost()) {
                    BluetoothPermissionFragment fragment4 = (BluetoothPermissionFragment) this.target;
                    WizardHost host = fragment4.wizardHost();
                    fragment4.handlePermissionResult(host, success);
                    return;
                } else {
                    ((BluetoothPermissionFragment) this.target).setPendingResult(Boolean.valueOf(success));
                    return;
                }
            case 3:
                final ActivityResult startResult3 = (ActivityResult) result;
                WizardHost host2 = ((WizardPageFragment) this.target).wizardHost();
                // Both start-activity cases forward the result code and data unchanged; they
                // differ only in the request code, 1 here and 5 in the next case.
                host2.onPageActivityResult(1, startResult3.getResultCode(), startResult3.getData());
                return;
            case 4:
                final ActivityResult startResult4 = (ActivityResult) result;
                WizardHost host3 = ((WizardPageFragment) this.target).wizardHost();
                host3.onPageActivityResult(5, startResult4.getResultCode(), startResult4.getData());
                return;
            case 5:
                final ActivityResult startResult5 = (ActivityResult) result;
                // Whatever the result code, the page then clears its settings-panel flag, marks
                // Wi-Fi as enabled via the button and reruns initComponentContext, in that order.
                int INITIAL_STATE = WifiEnableFragment.Companion.getINITIAL_STATE();
                ((WifiEnableFragment) this.target).setSettingsPanelShowing(false);
                ((WifiEnableFragment) this.target).setEnabledViaButton(true);
                ((WifiEnableFragment) this.target).initComponentContext();
                break;
            default:
                // Every type not matched above, including 0 and 1, lands here and casts target to
                // AuthRecoveryActivity.
                int resultCode = ((ActivityResult) result).getResultCode();

                ((AuthRecoveryActivity) this.target).a();
                break;
        }
    }

    /**
     * Each overload only records the target and the type; the type alone decides which cast
     * onActivityResult later applies.
     */
    public ResultDispatcher2(WifiEnableFragment activityResultCallback, int type) {
        super();
        this.type = type;
        Object obj;
        obj = activityResultCallback;
        this.target = obj;
    }

    public ResultDispatcher2(DeviceKeyWaitFragment activityResultCallback, int type) {
        super();
        this.type = type;
        Object obj;
        obj = activityResultCallback;
        this.target = obj;
    }

    public ResultDispatcher2(BluetoothPermissionFragment activityResultCallback, int type) {
        super();
        this.type = type;
        Object obj;
        obj = activityResultCallback;
        this.target = obj;
    }

    public ResultDispatcher2(AuthRecoveryActivity activityResultCallback, int type) {
        super();
        this.type = type;
        Object obj;
        obj = activityResultCallback;
        this.target = obj;
    }
}
