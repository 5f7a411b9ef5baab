/*
 * One LiveData observer type shared by several screens: each instance holds a target and a kind
 * number, and onChanged dispatches on kind, casting the target and the new value to the types that
 * branch expects. Kinds 0 and 1 drive WifiScanFragment, 2 to 13 BootstrapSetupHostActivity, 14 and
 * 15 SetupFlowFragment, 16 to 18 BootstrapDevicePickerFragment, 19 SetupProgressPage, and any
 * other kind SetupHostActivity. Observers are created with a kind in WifiScanFragment and
 * SetupFlowFragment. If a kind does not match its target type, the first change fails with
 * ClassCastException.
 */
package unnamed;

import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.apps.wifisetup.app.devicebootstrap.BootstrapSetupHostActivity;
import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** Observer whose reaction to a new value is selected by {@code kind} and applied to {@code target}. */
public final class SetupObserver implements Observer {
  public final Object target;
  /**
   * Selects the branch in onChanged(). Any value outside 0 to 19 takes the default branch, which casts
   * target to SetupHostActivity.
   */
  private final int kind;

  @Override
  public final void onChanged(Object value) {
    int kind = this.kind;
    // Shared false, used as the default in kind 1 and to stop scanning in kind 11.
    Boolean falseValue = false;
    switch (kind) {
      case 0:
        {
          Object target = this.target;
          Set set = (Set) value;
          TroubleshootingPage scanning = TroubleshootingPage.SCANNING;
          WifiScanFragment scanFragment = (WifiScanFragment) target;
          // The pending device set becomes a result only while the fragment shows SCANNING; on any
          // other page foundDevices is cleared, so advanceFlow keeps waiting.
          if (scanning == scanFragment.getCurrentDestination()) {
            scanFragment.foundDevices = Optional.of(scanFragment.selectWifiDevice(set));
            scanFragment.advanceFlow();
          } else {
            {
              scanFragment.foundDevices = Optional.empty();
            }
          }
        }

        break;
      case 1:
        {
          Object target = this.target;
          // value is an Optional<Boolean>, and empty counts as false. Example: Optional.of(true)
          // marks the minimum stay as reached, re-runs selection on the current pending set,
          // stores that result and tries to advance; Optional.of(false) clears minStayTimeReached,
          // so advanceFlow returns early.
          if ((Boolean) ((Optional) value).orElse(falseValue)) {
            Optional optional = Optional.of(true);
            WifiScanFragment scanFragment = (WifiScanFragment) target;
            scanFragment.minStayTimeReached = optional;
            boolean foundDevice = scanFragment.selectWifiDevice((Set) scanFragment.setupViewModel.pending.getValue());

            scanFragment.foundDevices = Optional.of(foundDevice);
            scanFragment.advanceFlow();
          } else {
            {
              Optional optional = Optional.empty();
              WifiScanFragment scanFragment = (WifiScanFragment) target;
              scanFragment.minStayTimeReached = optional;
            }
          }
        }

        break;
      case 2:
        {
          Object target = this.target;
          CharSequence sequence = (CharSequence) value;
          // Kinds 2 and 3 copy the new text onto the cancel and continue buttons.
          ActivityUtils2.setButtonText(((BootstrapSetupHostActivity) target).cancelButton, sequence);
        }

        break;
      case 3:
        {
          Object target = this.target;
          CharSequence sequence = (CharSequence) value;
          ActivityUtils2.setButtonText(((BootstrapSetupHostActivity) target).continueButton, sequence);
        }

        break;
      case 4:
        {
          Object target = this.target;
          Optional optional = (Optional) value;
          // An empty Optional calls neither handler; true means devices were found and false means
          // none.
          if (optional.isPresent()) {
            if ((Boolean) optional.get()) {
              ((BootstrapSetupHostActivity) target).onDevicesFound();
            } else {
              {
                ((BootstrapSetupHostActivity) target).onNoDevicesFound();
              }
            }
          }

          ScanViewModel stepViewModel = ((BootstrapSetupHostActivity) target).stepViewModel;
          Optional optional1 = (Optional) stepViewModel.scanActive.getValue();
          // getClass() throws NullPointerException if scanActive holds null; any value it does
          // hold is then cleared back to empty.
          optional1.getClass();
          if (optional1.isPresent()) {
            stepViewModel.scanActive.setValue(Optional.empty());
          }
        }

        break;
      case 5:
        {
          Object target = this.target;
          Set set = (Set) value;
          ((BootstrapSetupHostActivity) target).setupViewModel.setFilters(set);
        }

        break;
      case 6:
        {
          Object target = this.target;
          SetupStatus status1 = (SetupStatus) value;
          SetupStatus status2 = SetupStatus.NOT_STARTED;
          Parcelable.Creator creator = SetupEntryPoint.CREATOR;
          Visibility progressVisibility = Visibility.VISIBLE;
          // Only SetupStatus ordinal 2 acts: the current device is cleared, connectionState goes
          // back to NOT_STARTED and the activity finishes with success; other statuses are
          // ignored.
          switch (status1.ordinal()) {
            case 2: {
              BootstrapSetupHostActivity activity = (BootstrapSetupHostActivity) target;
              activity.setupViewModel.setCurrentDevice(null);
              activity.setupViewModel.connectionState.setValue(SetupStatus.NOT_STARTED);
              activity.finishWithSuccess();
              break;
            }
          }
        }

        break;
      case 7:
        {
          Object target = this.target;
          Visibility progressVisibility = (Visibility) value;
          SetupStatus status2 = SetupStatus.NOT_STARTED;
          Parcelable.Creator creator = SetupEntryPoint.CREATOR;
          Visibility visible = Visibility.VISIBLE;
          // Visibility ordinals 0, 1 and 2 become View.VISIBLE (0), View.INVISIBLE (4) and
          // View.GONE (8); any other ordinal leaves the progress view unchanged.
          switch (progressVisibility.ordinal()) {
            case 0:
              ((BootstrapSetupHostActivity) target).progressView.setVisibility(0);
              break;
            case 1:
              ((BootstrapSetupHostActivity) target).progressView.setVisibility(4);
              break;
            case 2:
              ((BootstrapSetupHostActivity) target).progressView.setVisibility(8);
              break;
          }
        }

        break;
      case 8:
        {
          Object target = this.target;
          FreezerState freezerState = (FreezerState) value;
          UiFreezerFragment freezerFragment = ((BootstrapSetupHostActivity) target).freezerFragment;
          // Nothing happens until the freezer fragment exists; states other than
          // FREEZED_SHOW_SPINNER and UNFREEZED are ignored.
          if (freezerFragment != null) {
            if (freezerState == FreezerState.FREEZED_SHOW_SPINNER) {
              {
                freezerFragment.injectContext();
              }
            } else {
              {
                if (freezerState == FreezerState.UNFREEZED) {
                  freezerFragment.unfreeze();
                }
              }
            }
          }
        }

        break;
      case 9:
        {
          Object target = this.target;
          // Boolean.TRUE.equals treats null like false, so continue is enabled only for true.
          Boolean b = (Boolean) value;
          ((BootstrapSetupHostActivity) target).continueButton.setEnabled(Boolean.TRUE.equals(b));
        }

        break;
      case 10:
        {
          Object target = this.target;
          // Unboxing makes a null value throw NullPointerException, and kinds 12 and 13 follow the
          // same rule; kinds 10 and 13 finish with success and kind 12 with cancel.
          if ((Boolean) value) {
            ((BootstrapSetupHostActivity) target).finishWithSuccess();
          }
        }

        break;
      case 11:
        {
          Object target = this.target;
          Boolean b = (Boolean) value;
          BootstrapSetupHostActivity activity = (BootstrapSetupHostActivity) target;
          // prepareForDialog runs for every value, but the confirmation dialog is built and shown
          // only for TRUE.
          activity.prepareForDialog();
          if (Boolean.TRUE.equals(b)) {
            DialogBuilder dialogBuilder = new DialogBuilder();
            dialogBuilder.setTag("backConfirmationDialogAction");
            dialogBuilder.setCancelable(true);
            dialogBuilder.setTitleRes(2131952451);
            dialogBuilder.setThemeRes(2131952450);
            dialogBuilder.setItemsRes(2131952449);
            dialogBuilder.setViewRes(-2);
            dialogBuilder.setIconRes(2131952448);

            dialogBuilder.setMessageRes(-3);

            dialogBuilder.setPositiveButtonRes(-3);

            dialogBuilder.setLayoutRes(448);

            dialogBuilder.setDefaultButton();
            dialogBuilder.setActionRes(0);
            dialogBuilder.setNeutralButtonRes(1);
            dialogBuilder.setNegativeButtonRes(1);
            dialogBuilder.setDefaultTaskFlag();
            DialogFragment dialogFragment = ActionDialogFragment.newInstance(dialogBuilder.build());
            FragmentManager host = activity.getSupportFragmentManager();
            FragmentTransaction transaction = host.beginTransaction();
            // Any fragment already under this tag is removed in the same transaction, before
            // the new dialog is added under the same tag.
            Fragment existing = host.findFragmentByTag("backConfirmationDialogTag");
            if (existing != null) {
              transaction.remove(existing);
            }
            dialogFragment.show(transaction, "backConfirmationDialogTag");
            SetupViewModel viewModel = activity.setupViewModel;
            // Showing the confirmation also sets scanning to false; it is written only when it is
            // TRUE, so observers are not notified of an unchanged value.
            if (Boolean.TRUE.equals(viewModel.scanning.getValue())) {
              viewModel.scanning.setValue(falseValue);
            }
          }
        }

        break;
      case 12:
        {
          Object target = this.target;
          if ((Boolean) value) {
            ((BootstrapSetupHostActivity) target).finishWithCancel();
          }
        }

        break;
      case 13:
        {
          Object target = this.target;
          if ((Boolean) value) {
            ((BootstrapSetupHostActivity) target).finishWithSuccess();
          }
        }

        break;
      case 14:
        {
          Object target = this.target;
          SetupStatus status1 = (SetupStatus) value;
          SetupPage progressPage = SetupPage.SETUP_PROGRESS;
          SetupFlowFragment flowFragment = (SetupFlowFragment) target;
          // Navigates forward only when the flow is on SETUP_PROGRESS and the status is FAILED;
          // SetupFlowFragment.getNextDestination then picks the page.
          if (progressPage == flowFragment.getCurrentDestination() && SetupStatus.FAILED == status1) {
            {
              flowFragment.navigateForward();
            }
          }
        }

        break;
      case 15:
        {
          Object target = this.target;
          Boolean b = (Boolean) value;
          SetupFlowFragment flowFragment = (SetupFlowFragment) target;
          flowFragment.findContainerFragment();
          // Null and false are both ignored; only true navigates forward.
          if (b != null && b) {
            {
              flowFragment.navigateForward();
            }
          }
        }

        break;
      case 16:
        {
          Object target = this.target;
          SetupStatus status1 = (SetupStatus) value;
          SetupStatus status2 = SetupStatus.NOT_STARTED;
          Map deviceTypes = DeviceType.LOOKUP;
          // For SetupStatus ordinals 2 and 3 the loop walks the per-device statuses. Finding one
          // that is IN_PROGRESS leaves with nothing changed; reaching the end unfreezes the
          // picker, clears indicationPending and returns from onChanged.
          switch (status1.ordinal()) {
            case 2:
            case 3:
              {
                BootstrapDevicePickerFragment pickerFragment = (BootstrapDevicePickerFragment) target;
                Iterator iterator = pickerFragment.viewModel.stateByKey.values().iterator();
                LiveData deviceStatus;
                // Stops only once no device is still in progress.
                do {
                  if (!iterator.hasNext()) {
                    pickerFragment.homeDeviceViewModel.unfreeze();

                    pickerFragment.indicationPending = false;
                    return;
                  }
                  // Every value in deviceStates must be a LiveData of a SetupStatus, or this cast throws.
                  deviceStatus = (LiveData) iterator.next();
                } while (SetupStatus.IN_PROGRESS != deviceStatus.getValue());
              }
          }
        }

        break;
      case 17:
        {
          Object target = this.target;
          SetupStatus event = (SetupStatus) value;
          if (!((BootstrapDevicePickerFragment) target).indicationPending) {
            throw null;
          }
        }

        break;
      case 18:
        {
          Object target = this.target;
          Set set = (Set) value;
          BootstrapDevicePickerFragment pickerFragment = (BootstrapDevicePickerFragment) target;
          // The device list is always updated, but the adapter is notified only while
          // indicationPending is false.
          pickerFragment.updateDeviceList(set);
          if (!pickerFragment.indicationPending) {
            pickerFragment.pickerAdapter.notifyDataSetChanged();
          }
        }

        break;
      case 19:
        {
          Object target = this.target;
          SetupStatus status1 = (SetupStatus) value;
          SetupProgressPage progressPage = (SetupProgressPage) target;
          // Ignored until templateController exists. SetupStatus ordinal 1 plays the configured
          // sequence, 2 the primary outro and 3 the secondary outro; other ordinals do nothing.
          if (progressPage.templateController != null) {
            SetupStatus status2 = SetupStatus.NOT_STARTED;
            switch (status1.ordinal()) {
              case 1:
                progressPage.templateController.setSequence(progressPage.templateConfig);
                break;
              case 2:
                progressPage.templateController.playOutroPrimary();
                break;
              case 3:
                progressPage.templateController.playOutroSecondary();
                break;
              default:
                break;
            }
          }
        }

        break;
      default:
        {
          Object target = this.target;
          ProgressMessage message = (ProgressMessage) value;
          // A null message hides the message area: if child 1 is showing, the flipper goes back to
          // child 0 and the options menu is closed and rebuilt, and onMessageHidden runs either
          // way.
          if (message == null) {
            SetupHostActivity hostActivity = (SetupHostActivity) target;
            if (hostActivity.messageFlipper.getDisplayedChild() == 1) {
              hostActivity.messageFlipper.setDisplayedChild(0);
              ((AppCompatActivity) target).closeOptionsMenu();
              ((AppCompatActivity) target).supportInvalidateOptionsMenu();
            }

            hostActivity.onMessageHidden();

            break;
          }
          SetupHostActivity hostActivity = (SetupHostActivity) target;
          // Text and accessibility text both come from message.message; the flipper switches to
          // child 1 only if it is not already there.
          hostActivity.messageView.setText(message.message);

          ActivityUtils.setAccessibilityText(hostActivity.messageView, message.message);

          if (hostActivity.messageFlipper.getDisplayedChild() != 1) {
            hostActivity.messageFlipper.setDisplayedChild(1);
          }
          // Set after the flipper switches and before the menu refresh and onMessageShown run.
          hostActivity.messageState = 1;
          ((AppCompatActivity) target).supportInvalidateOptionsMenu();

          hostActivity.onMessageShown();
        }
    }
  }

  /**
   * Each constructor stores its target and kind without checks, so the caller must pass a kind
   * whose branch casts to that target type.
   */
  public SetupObserver(WifiScanFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public SetupObserver(SetupFlowFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public SetupObserver(BootstrapDevicePickerFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public SetupObserver(SetupProgressPage target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public SetupObserver(SetupHostActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public SetupObserver(BootstrapSetupHostActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
