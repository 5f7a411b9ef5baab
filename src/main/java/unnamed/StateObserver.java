/*
 * LiveData observer whose behaviour is picked by kind, with each kind serving the one fragment
 * type that the matching constructor stores in onEvent. Kind 0 drives WifiConnectionFragment from
 * a ConnectionState. Kind 1 launches a network or setup screen from DeviceKeyWaitFragment for a
 * CastRoute. Kind 2 advances BluetoothEnableFragment when a Boolean is true. Any other kind
 * updates WifiConnectionFragment2's page host from a ConnectionResult2. Kind and fragment must
 * agree, because onChanged casts onEvent to the type its kind expects.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

public final class StateObserver implements Observer {
   private final int kind;
   /**
    * Untyped so that one field serves all four fragment types. Only the constructors set it.
    */
   final Fragment onEvent;

   @Override
   public final void onChanged(Object arg) {
      switch (this.kind) {
         case 0: {
            ConnectionState connectionState = (ConnectionState) arg;
            // A null state is ignored. The switch uses ordinals, so reordering ConnectionState
            // changes which branch runs; ordinals above 3 do nothing.
            if (connectionState != null) {
               switch (connectionState.ordinal()) {
                  case 0: {
                     WizardPageFragment wizardPageFragment = (WizardPageFragment) this.onEvent;
                     // Every wizardHost call in this kind is guarded by hasHost, because the page
                     // may not be attached to a host.
                     if (wizardPageFragment.hasHost()) {
                        wizardPageFragment.wizardHost().freezeUi();
                     }
                     break;
                  }
                  case 1: {
                     Fragment baseFragment = this.onEvent;
                     WifiConnectionFragment wifiConnectionFragment = (WifiConnectionFragment) baseFragment;
                     // On success the UI is unfrozen, any failure snackbar is dismissed, and the
                     // flow moves on if a host is attached.
                     wifiConnectionFragment.notifyFlowComplete();
                     Snackbar snackbar = wifiConnectionFragment.snackbar;
                     if (snackbar != null) {
                        snackbar.dismiss();
                     }
                     WizardPageFragment wizardPageFragment = (WizardPageFragment) baseFragment;
                     if (wizardPageFragment.hasHost()) {
                        wizardPageFragment.wizardHost().advanceFlow();
                     }
                     break;
                  }
                  case 2:
                  case 3: {
                     Fragment fragment = this.onEvent;
                     ConnectionState connectionState2 = ConnectionState.FAILURE_WIFI_OFF;
                     WifiConnectionFragment wifiConnectionFragment2 = (WifiConnectionFragment) fragment;
                     // A snackbar is shown only from state 2, and the state then becomes 3, so a
                     // repeated failure does not stack a second one. It stays up for 60000 ms (one
                     // minute) and is kept so that success can dismiss it. The UI is unfrozen on
                     // every failure, whether or not a snackbar was shown.
                     if (wifiConnectionFragment2.state == 2) {
                        // FAILURE_WIFI_OFF picks the second message resource, and the other
                        // failure ordinal picks the first.
                        int n = connectionState != connectionState2 ? 2131952911 : 2131952936;
                        Snackbar make = Snackbar.make(fragment.requireView(), n, 60000);
                        make.show();
                        wifiConnectionFragment2.snackbar = make;
                        wifiConnectionFragment2.state = 3;
                     }
                     ((WifiConnectionFragment) this.onEvent).notifyFlowComplete();
                     break;
                  }
               }
            }
            break;
         }
         case 1: {
            CastRoute castRoute = (CastRoute) arg;
            castRoute.getClass();
            Fragment fragment = this.onEvent;
            castRoute.getSsid();
            // The route intent is built against the hosting activity and then wrapped. The same
            // intent is used in both branches below.
            Intent intent = DialogFactory.wrapIntent(DialogFactory.createRouteIntent(fragment.requireActivity(), castRoute, -1));
            // Setup-flow routes go to wifiLauncher with the device SSID attached, but only when
            // pendingDeviceInfo is present and deviceSsid is set; otherwise a warning is logged
            // and nothing is launched. Other routes go to networkLauncher unchanged.
            if (castRoute.isSetupFlow()) {
               intent.getClass();
               DeviceKeyWaitFragment deviceKeyWaitFragment = (DeviceKeyWaitFragment) fragment;
               if (!deviceKeyWaitFragment.pendingDeviceInfo.isPresent()) {
                  DeviceKeyWaitFragment.logger.atWarning().withSiteId(260).log("Setup feature is not present.");
               } else {
                  DialogFactory.validateIntent(intent);
                  if (castRoute.deviceSsid == null) {
                     DeviceKeyWaitFragment.logger.atWarning().withSiteId(259).log("No deviceSsid is found.");
                  } else {
                     BootstrapEventLogger bootstrapEventLogger = (BootstrapEventLogger) deviceKeyWaitFragment.pendingDeviceInfo.get();
                     String deviceSsid = castRoute.getDeviceSsid();
                     deviceSsid.getClass();
                     Intent attachedIntent = bootstrapEventLogger.attachSsid(intent, deviceSsid);
                     ActivityResultLauncher activityLauncher = deviceKeyWaitFragment.wifiLauncher;
                     if (activityLauncher == null) {
                        activityLauncher = null;
                     }
                     activityLauncher.launch(attachedIntent);
                  }
               }
            } else {
               intent.getClass();
               ActivityResultLauncher activityLauncher = ((DeviceKeyWaitFragment) fragment).networkLauncher;
               if (activityLauncher == null) {
                  activityLauncher = null;
               }
               activityLauncher.launch(intent);
            }
            break;
         }
         case 2: {
            Boolean bl = (Boolean) arg;
            bl.getClass();
            // Only true advances the flow. false is ignored, and a null value throws at getClass.
            if (bl.booleanValue()) {
               WizardPageFragment wizardPageFragment = (WizardPageFragment) this.onEvent;
               wizardPageFragment.wizardHost().advanceFlow();
            }
            break;
         }
         default: {
            ConnectionResult2 connectionResult2 = (ConnectionResult2) arg;
            if (connectionResult2 != null) {
               switch (connectionResult2.ordinal()) {
                  // Ordinal 0 hides progress and, when pageHost is set, passes 16 to
                  // setBottomBarVisibility. Ordinal 1 only hides progress. Null and other ordinals
                  // do nothing.
                  case 0: {
                     ((AbstractPageFragment) this.onEvent).getPageHost().hideProgress();
                     PageHost pageHost2 = ((WifiConnectionFragment2) this.onEvent).pageHost;
                     if (pageHost2 != null) {
                        pageHost2.setBottomBarVisibility(16);
                     }
                     break;
                  }
                  case 1: {
                     AbstractPageFragment abstractPageFragment = (AbstractPageFragment) this.onEvent;
                     abstractPageFragment.getPageHost().hideProgress();
                     break;
                  }
               }
            }
         }
      }
   }

   /**
    * There is one constructor per fragment type, and none of them checks kind.
    */
   public StateObserver(DeviceKeyWaitFragment fragment, int kind) {
      this.kind = kind;
      this.onEvent = fragment;
   }

   public StateObserver(WifiConnectionFragment fragment, int kind) {
      this.kind = kind;
      this.onEvent = fragment;
   }

   public StateObserver(BluetoothEnableFragment fragment, int kind) {
      this.kind = kind;
      this.onEvent = fragment;
   }

   public StateObserver(WifiConnectionFragment2 fragment, int kind) {
      this.kind = kind;
      this.onEvent = fragment;
   }
}
