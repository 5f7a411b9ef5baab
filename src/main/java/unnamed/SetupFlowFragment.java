/*
 * Top-level setup flow that maps SetupPage values to child fragments and picks each next page from
 * three inputs: the page just left, the flow type read from the arguments, and shared
 * SetupViewModel state. SetupObserver kinds 15 and 14 move the flow forward when the stopped flag
 * turns true, or when the connection fails on the progress page. A child that implements
 * FlowFragmentCallbacks receives advance and secondary actions; otherwise the host activity
 * finishes with success or cancel. Page transitions are reported to a shared SetupLogger.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.os.Parcelable;

public final class SetupFlowFragment extends SetupFragmentBase implements FlowFragmentCallbacks {
  private SetupViewModel setupViewModel;
  public ViewModelProvider.Factory viewModelFactory;
  private SetupLogger eventLogger;
  private SetupFlowType setupFlow;
  
  @Override
  public final void onActivityCreated(final Bundle bundle) {
    // The activity is the owner, so these view models are shared with the host activity and its
    // other fragments; viewModelFactory was set earlier by injectMembers during onAttach.
    this.setupViewModel = (SetupViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupViewModel.class);
    this.setupViewModel.stopped.observe(this, new SetupObserver(this, 15));
    this.setupViewModel.connectionState.observe(this, new SetupObserver(this, 14));
    // setup-flow is a required argument, and it must be set before getStartDestination or
    // getNextDestination runs, because both dereference setupFlow.
    this.setupFlow = (SetupFlowType)BundleUtils.requireSerializable(this.requireArguments(), "setup-flow", SetupFlowType.class);
    this.eventLogger = (SetupLogger)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupLogger.class);
    super.onActivityCreated(bundle);
  }
  
  @Override
  public final Fragment createFragment(final NavDestination2 flowState) {
    final SetupPage setupPage = (SetupPage)flowState;
    final SetupFlowType single_WIFI = SetupFlowType.SINGLE_WIFI;
    // Ordinals 1 and 6 both return a device picker, but ordinal 1 first clears the view model's
    // current device; ordinal 2 and any unlisted ordinal give no fragment.
    switch (setupPage.ordinal()) {
      default: {
        return null;
      }
      case 8: {
        return (Fragment)new ConnectionHelpPage();
      }
      case 7: {
        return (Fragment)new UpdatingFragment();
      }
      case 6: {
        return (Fragment)new BootstrapDevicePickerFragment();
      }
      case 5: {
        return (Fragment)new WifiScanFragment();
      }
      case 4: {
        return (Fragment)new DeviceNamePage();
      }
      case 3: {
        return (Fragment)new SetupProgressPage();
      }
      case 2: {
        return null;
      }
      case 1: {
        this.setupViewModel.setCurrentDevice(null);
        return (Fragment)new BootstrapDevicePickerFragment();
      }
      case 0: {
        return (Fragment)new SetupStartPage();
      }
    }
  }
  
  @Override
  public final void advanceFlow() {
    final Fragment fragment = this.findContainerFragment();
    // A child page implementing FlowFragmentCallbacks takes the advance; otherwise the activity,
    // which must be a BootstrapSetupHostActivity, finishes with success.
    if (fragment instanceof FlowFragmentCallbacks) {
      ((FlowFragmentCallbacks)fragment).advanceFlow();
    } else {
      ((com.google.android.apps.wifisetup.app.devicebootstrap.BootstrapSetupHostActivity) this.requireActivity()).finishWithSuccess();
    }
  }
  
  @Override
  public final boolean shouldInterceptBack(final NavDestination2 flowState) {
    // Back is intercepted on every SetupPage except ROOM_MODULE_PAGES, and onInterceptedBack
    // answers with a back-confirmation request.
    return flowState instanceof SetupPage && SetupPage.ROOM_MODULE_PAGES != flowState;
  }
  
  @Override
  public final void onSecondaryAction() {
    final Fragment fragment = this.findContainerFragment();
    // Same delegation as advanceFlow, but the fallback finishes with cancel.
    if (fragment instanceof FlowFragmentCallbacks) {
      ((FlowFragmentCallbacks)fragment).onSecondaryAction();
    } else {
      ((com.google.android.apps.wifisetup.app.devicebootstrap.BootstrapSetupHostActivity) this.requireActivity()).finishWithCancel();
    }
  }
  
  @Override
  public final void onInterceptedBack() {
    this.setupViewModel.requestBackConfirmation();
  }
  
  @Override
  public final void onDestinationEntered(final NavDestination2 flowState) {
    if (flowState instanceof SetupPage) {
      // Entering a page logs finish(47) normally and finish(22) once the activity is finishing.
      this.eventLogger.finish(true != this.requireActivity().isFinishing() ? 47 : 22);
    }
  }
  
  @Override
  public final NavDestination2 getStartDestination() {
    final Parcelable.Creator creator = SetupPage.CREATOR;
    final SetupFlowType single_WIFI = SetupFlowType.SINGLE_WIFI;
    // MULTIPLE_SETUP_NONINITIAL starts at DEVICE_PICKER, TROUBLESHOOTING_FLOW at
    // TROUBLESHOOTING_MODULE_PAGES, SINGLE_BUNDLED_NONINITIAL at ROOM_MODULE_PAGES, and every
    // other flow type at SETUP_START.
    switch (this.setupFlow.ordinal()) {
      default: {
        return SetupPage.SETUP_START;
      }
      case 8: {
        return SetupPage.DEVICE_PICKER;
      }
      case 6: {
        return SetupPage.TROUBLESHOOTING_MODULE_PAGES;
      }
      case 4: {
        return SetupPage.ROOM_MODULE_PAGES;
      }
    }
  }
  
  @Override
  public final NavDestination2 getNextDestination(NavDestination2 troubleshootingModulePages) {
    if (troubleshootingModulePages instanceof SetupPage) {
      // Whether filters is empty is read once here and used by the branches for ordinals 1, 6 and
      // 4; finish(13) is logged for every SetupPage before the switch.
      final boolean empty = this.setupViewModel.filters.isEmpty();
      final SetupPage setupPage = (SetupPage)troubleshootingModulePages;
      this.eventLogger.finish(13);
      final SetupFlowType single_WIFI = SetupFlowType.SINGLE_WIFI;
      switch (setupPage.ordinal()) {
        case 7:
        case 5: {
          troubleshootingModulePages = null;
          return troubleshootingModulePages;
        }
        case 8: {
          final SetupViewModel setupViewModel = this.setupViewModel;
          // currentDevice must already be chosen: getClass() throws NullPointerException on null,
          // before any event is built or logged.
          final DisplayConfig scanResult2 = setupViewModel.currentDevice;
          scanResult2.getClass();
          final SetupEvent event = setupViewModel.eventBus.newEvent(900);
          event.flowType = setupViewModel.sequenceNumber;
          event.setAccountId(scanResult2.getDescription());
          // knownDevice is true only when the device has a key and that key is in the view model's
          // items; bit 0x20 is set in presentFields alongside it.
          final boolean isKnown = scanResult2.getDeviceKey().isPresent() && setupViewModel.items.contains(scanResult2.getDeviceKey().get());
          final ProtoBuilder builder = event.homeChipActionEventBuilder();
          builder.copyOnWrite();
          final HomeChipActionEvent instance = (HomeChipActionEvent)builder.instance;
          final HomeChipActionEvent defaultInstance = HomeChipActionEvent.DEFAULT_INSTANCE;
          instance.presentFields |= 0x20;
          instance.knownDevice = isKnown;
          // The event gets a fresh id from the clock, plus the device's session id when one is
          // present, and is logged before the flow moves to SETUP_PROGRESS.
          event.setSessionNumber(setupViewModel.clock.nextId());
          if (scanResult2.getSessionId().isPresent()) {
            event.setAppSessionId((String)scanResult2.getSessionId().get());
          }
          setupViewModel.component.log(event);
          return SetupPage.SETUP_PROGRESS;
        }
        case 6:
        case 1: {
          // stopped must hold a value, because unboxing null throws NullPointerException. A true
          // flag is consumed by resetting it to false and leads to troubleshooting; otherwise
          // empty filters end the flow with null and non-empty filters lead to ROOM_MODULE_PAGES.
          final Boolean stopped = (Boolean)this.setupViewModel.stopped.getValue();
          if (stopped) {
            this.setupViewModel.stopped.setValue(false);
            troubleshootingModulePages = SetupPage.TROUBLESHOOTING_MODULE_PAGES;
            return troubleshootingModulePages;
          }
          if (empty) {
            troubleshootingModulePages = null;
            return troubleshootingModulePages;
          }
          return SetupPage.ROOM_MODULE_PAGES;
        }
        case 4: {
          // Example: with empty filters, flow SINGLE_BUNDLED_INITIAL (ordinal 3) ends the flow and
          // any other flow goes to ALL_SET_UP; with non-empty filters the flow always ends.
          if (empty) {
            switch (this.setupFlow.ordinal()) {
              case 3: {
                troubleshootingModulePages = null;
                return troubleshootingModulePages;
              }
              default: {
                return SetupPage.ALL_SET_UP;
              }
            }
          }
          troubleshootingModulePages = null;
          return troubleshootingModulePages;
        }
        case 3: {
          // A FAILED connection goes to SETUP_FAILED. Otherwise only the two MULTIPLE_SETUP flows
          // continue to SETUP_COMPLETE, after posting the view model's delayed task to run 2000 ms
          // later.
          if (SetupStatus.FAILED == this.setupViewModel.connectionState.getValue()) {
            return SetupPage.SETUP_FAILED;
          }
          final SetupFlowType setupFlow = this.setupFlow;
          if (setupFlow != SetupFlowType.MULTIPLE_SETUP_INITIAL && setupFlow != SetupFlowType.MULTIPLE_SETUP_NONINITIAL) {
            troubleshootingModulePages = null;
            return troubleshootingModulePages;
          }
          Scheduler.postDelayed(this.setupViewModel.delayedTask, 2000L);
          return SetupPage.SETUP_COMPLETE;
        }
        case 2: {
          return SetupPage.SETUP_PROGRESS;
        }
        case 0: {
          // MULTIPLE_SETUP_INITIAL (ordinal 7) goes to DEVICE_PICKER, NO_DEVICE_FOUND (ordinal 5)
          // to TROUBLESHOOTING_MODULE_PAGES, and any other flow to ROOM_MODULE_PAGES.
          switch (this.setupFlow.ordinal()) {
            default: {
              troubleshootingModulePages = SetupPage.ROOM_MODULE_PAGES;
              return troubleshootingModulePages;
            }
            case 7: {
              return SetupPage.DEVICE_PICKER;
            }
            case 5: {
              troubleshootingModulePages = SetupPage.TROUBLESHOOTING_MODULE_PAGES;
              return troubleshootingModulePages;
            }
          }
        }
      }
    }
    // Non-SetupPage destinations, and ordinals no branch handles, end the flow with null.
    return null;
  }
  
  @Override
  public final NavDestination2 getBackDestination(final NavDestination2 flowState) {
    // finish(14) is logged only when back is not intercepted, which here means ROOM_MODULE_PAGES;
    // NATURAL_BACK is returned in every case.
    if (flowState instanceof SetupPage && !this.shouldInterceptBack(flowState)) {
      this.eventLogger.finish(14);
    }
    return NaturalBackDestination.NATURAL_BACK;
  }
  
  @Override
  public final void onDestinationExited(final NavDestination2 flowState) {
    if (flowState instanceof SetupPage) {
      this.eventLogger.start(((SetupPage)flowState).page);
    }
  }
}
