package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class SetupFlowFragment extends SetupFragmentBase implements FlowFragmentCallbacks {
  private SetupViewModel setupViewModel;
  public aay viewModelFactory;
  private SetupLogger eventLogger;
  private SetupFlowType setupFlow;
  
  @Override
  public final void U(final Bundle bundle) {
    this.setupViewModel = (SetupViewModel)new brj(this.E(), this.viewModelFactory).e(SetupViewModel.class);
    // Kind 15 navigates on stopped == true; kind 14 navigates on a failure while on
    // SETUP_PROGRESS.
    this.setupViewModel.stopped.d(this, new SetupObserver(this, 15));
    this.setupViewModel.connectionState.d(this, new SetupObserver(this, 14));
    this.setupFlow = (SetupFlowType)BundleUtils.requireSerializable(this.z(), "setup-flow", SetupFlowType.class);
    this.eventLogger = (SetupLogger)new brj(this.E(), this.viewModelFactory).e(SetupLogger.class);
    super.U(bundle);
  }
  
  @Override
  public final Fragment createFragment(final FlowState flowState) {
    final SetupPage setupPage = (SetupPage)flowState;
    final SetupFlowType single_WIFI = SetupFlowType.SINGLE_WIFI;
    // Ordinals 1 and 6 both show the picker; only 1 clears the selected device first. Ordinal 2
    // and unmatched ordinals return null.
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
    final Fragment fragment = this.getCurrentFragment();
    if (fragment instanceof FlowFragmentCallbacks) {
      ((FlowFragmentCallbacks)fragment).advanceFlow();
    }
  }
  
  @Override
  public final boolean shouldInterceptBack(final FlowState flowState) {
    // Back is intercepted on every SetupPage except ROOM_MODULE_PAGES.
    return flowState instanceof SetupPage && SetupPage.ROOM_MODULE_PAGES != flowState;
  }
  
  @Override
  public final void onSecondaryAction() {
    final Fragment fragment = this.getCurrentFragment();
    if (fragment instanceof FlowFragmentCallbacks) {
      ((FlowFragmentCallbacks)fragment).onSecondaryAction();
    }
  }
  
  @Override
  public final void onInterceptedBack() {
    this.setupViewModel.requestBackConfirmation();
  }
  
  @Override
  public final void onDestinationEntered(final FlowState flowState) {
    if (flowState instanceof SetupPage) {
      this.eventLogger.finish(true != this.E().isFinishing() ? 47 : 22);
    }
  }
  
  @Override
  public final FlowState getStartDestination() {
    final Parcelable.Creator creator = SetupPage.CREATOR;
    final SetupFlowType single_WIFI = SetupFlowType.SINGLE_WIFI;
    // SetupFlowType ordinals: 8 is MULTIPLE_SETUP_NONINITIAL, 6 is TROUBLESHOOTING_FLOW and 4 is
    // SINGLE_BUNDLED_NONINITIAL. Any other flow starts at SETUP_START.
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
  public final FlowState getNextDestination(FlowState troubleshootingModulePages) {
    if (troubleshootingModulePages instanceof SetupPage) {
      // Read once, before the switch. Cases 1, 4 and 6 depend on it.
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
          final ScanResult2 scanResult2 = setupViewModel.currentDevice;
          // Throws NullPointerException if no current device is selected.
          scanResult2.getClass();
          final MetricEvent event = setupViewModel.eventBus.newEvent(900);
          event.flowType = setupViewModel.sequenceNumber;
          event.setAccountId(scanResult2.getDescription());
          // A device is known only if it has a key and that key is in items.
          final boolean isKnown = scanResult2.getDeviceKey().isPresent() && setupViewModel.items.contains(scanResult2.getDeviceKey().get());
          final fea builder = event.getProtoBuilder();
          // copyOnWrite() must run before the builder's instance is written directly. Bit 0x20 is
          // set together with knownDevice.
          builder.copyOnWrite();
          final HomeChipActionEvent instance = (HomeChipActionEvent)builder.instance;
          final HomeChipActionEvent defaultInstance = HomeChipActionEvent.DEFAULT_INSTANCE;
          instance.bitField0_ |= 0x20;
          instance.knownDevice = isKnown;
          event.setSessionNumber(setupViewModel.clock.now());
          if (scanResult2.getSessionId().isPresent()) {
            event.setAppSessionId((String)scanResult2.getSessionId().get());
          }
          setupViewModel.component.log(event);
          return SetupPage.SETUP_PROGRESS;
        }
        case 6:
        case 1: {
          // Unboxing throws if stopped holds null. The flag is cleared before returning, so the
          // next call takes the filter path.
          final Boolean stopped = (Boolean)this.setupViewModel.stopped.a();
          if (stopped) {
            this.setupViewModel.stopped.l(false);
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
          if (empty) {
            // Ordinal 3 is SINGLE_BUNDLED_INITIAL, which ends the flow instead of showing
            // ALL_SET_UP.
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
          // A failure takes precedence over the flow type.
          if (SetupStatus.FAILED == this.setupViewModel.connectionState.a()) {
            return SetupPage.SETUP_FAILED;
          }
          final SetupFlowType setupFlow = this.setupFlow;
          if (setupFlow != SetupFlowType.MULTIPLE_SETUP_INITIAL && setupFlow != SetupFlowType.MULTIPLE_SETUP_NONINITIAL) {
            troubleshootingModulePages = null;
            return troubleshootingModulePages;
          }
          // Only the two multiple-setup flows schedule the delayed task, 2000 ms after reaching
          // SETUP_COMPLETE.
          MainThread.postDelayed(this.setupViewModel.delayedTask, 2000L);
          return SetupPage.SETUP_COMPLETE;
        }
        case 2: {
          return SetupPage.SETUP_PROGRESS;
        }
        case 0: {
          // Ordinal 7 is MULTIPLE_SETUP_INITIAL and 5 is NO_DEVICE_FOUND.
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
    return null;
  }
  
  @Override
  public final FlowState getBackDestination(final FlowState flowState) {
    if (flowState instanceof SetupPage && !this.shouldInterceptBack(flowState)) {
      this.eventLogger.finish(14);
    }
    return NaturalBackDestination.NATURAL_BACK;
  }
  
  @Override
  public final void onDestinationExited(final FlowState flowState) {
    if (flowState instanceof SetupPage) {
      this.eventLogger.start(((SetupPage)flowState).page);
    }
  }
}
