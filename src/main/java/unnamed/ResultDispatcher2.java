package unnamed;

import android.util.Log;

import com.google.android.libraries.wifisetup.auth.AuthRecoveryActivity;

import java.util.Iterator;
import java.util.Map;

/**
 * One callback class serves several targets. The type chooses the branch and the cast applied to
 * target, so each constructor must be paired with a type whose branch expects that target class,
 * or the cast throws ClassCastException.
 */
public final class ResultDispatcher2 implements ResultListener3
{
    private final int type;
    final Object target;

    @Override
    public final void onCallbackResult(Object result) {

        boolean success = false;
        switch (type) {
            case 0:
                final ActivityResultData startResult = (ActivityResultData) result;

                // pollFirst takes the oldest pending launch record, so results must arrive in the
                // order the launches were made.
                PendingIntentRecord pendingIntentRecord = (PendingIntentRecord) ((DialogHost) target).launchedFragments.pollFirst();
                if (pendingIntentRecord == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("No IntentSenders were started for ");
                    sb.append(this);
                    Log.w("FragmentManager", "No IntentSenders were started for ".concat(toString()));
                } else {
                    String str = pendingIntentRecord.who;
                    int dispatchId = pendingIntentRecord.requestCode;
                    Fragment fragment = ((DialogHost) target).fragmentStore.findFragmentByWho(str);
                    if (fragment == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment ".concat(String.valueOf(str)));
                    } else {
                        fragment.onActivityResult(dispatchId, startResult.resultCode, startResult.data);
                    }
                }
                break;
            case 1:
                final ActivityResultData startResult2 = (ActivityResultData) result;

                PendingIntentRecord pendingIntentRecord2 = (PendingIntentRecord) ((DialogHost) target).launchedFragments.pollFirst();
                if (pendingIntentRecord2 == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("No Activities were started for result for ");
                    sb.append(this);
                    Log.w("FragmentManager", "No Activities were started for result for ".concat(toString()));
                    // Unlike type 0, this branch returns when no record is pending.
                    return;
                } else {
                    String s = pendingIntentRecord2.who;
                    int dispatchId = pendingIntentRecord2.requestCode;
                    Fragment fragment2 = ((DialogHost) this.target).fragmentStore.findFragmentByWho(s);
                    if (fragment2 == null) {
                        Log.w("FragmentManager", "Activity result delivered for unknown Fragment ".concat(String.valueOf(s)));
                    } else {
                        fragment2.onActivityResult(dispatchId, startResult2.resultCode, startResult2.data);
                    }
                }
                break;
            case 2:
                Map map = (Map) result;
                // getClass() throws NullPointerException on a null result before the map is used.
                map.getClass();
                // Granted only when every requested permission was granted.
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();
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
                    // An empty result map counts as granted.
                    success = true;
                }
                // 109 is logged when the permission is granted and 110 when it is denied.
                int event = success ? 109 : 110;


                ((BluetoothPermissionFragment) this.target).logPageEvent(event);

                WizardPageFragment fragment3 = (WizardPageFragment) this.target;
                // Without a wizard host the outcome is only stored in pendingResult.
                if (fragment3.hasWizardHost()) {
                    BluetoothPermissionFragment fragment4 = (BluetoothPermissionFragment) this.target;
                    WizardHost host = fragment4.getWizardHost();
                    fragment4.handlePermissionResult(host, success);
                    return;
                } else {
                    ((BluetoothPermissionFragment) this.target).pendingResult = Boolean.valueOf(success);
                    return;
                }
            case 3:
                final ActivityResultData startResult3 = (ActivityResultData) result;
                WizardHost host2 = ((WizardPageFragment) this.target).getWizardHost();
                // Forwarded to the host with request code 1; type 4 uses 5.
                host2.dispatchActivityResult(1, startResult3.resultCode, startResult3.data);
                return;
            case 4:
                final ActivityResultData startResult4 = (ActivityResultData) result;
                WizardHost host3 = ((WizardPageFragment) this.target).getWizardHost();
                host3.dispatchActivityResult(5, startResult4.resultCode, startResult4.data);
                return;
            case 5:
                final ActivityResultData startResult5 = (ActivityResultData) result;
                // The result data is not inspected. The panel flag is cleared, the button flag is
                // set and the component context is rebuilt.
                int INITIAL_STATE = WifiEnableFragment.INITIAL_STATE;
                ((WifiEnableFragment) this.target).settingsPanelShowing = false;
                ((WifiEnableFragment) this.target).enabledViaButton = true;
                ((WifiEnableFragment) this.target).initComponentContext();
                break;
            default:
                // Any other type treats target as an AuthRecoveryActivity.
                int resultCode = ((ActivityResultData) result).resultCode;

                ((AuthRecoveryActivity) this.target).a();
                break;
        }
    }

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

    public ResultDispatcher2(DialogHost activityResultCallback, int type) {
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
