package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Optional;
import java.util.Set;

public final class WifiScanFragment extends ComponentFragmentBase {
  /**
   * Empty until a scan result is recorded on SCANNING. When present, it tells whether a usable
   * device was found.
   */
  public Optional foundDevices;
  /**
   * Holds only empty or true while the fragment runs; case 1 of SetupObserver never stores false.
   */
  public Optional minStayTimeReached;
  public SetupViewModel setupViewModel;
  public aay viewModelFactory;
  private ScanViewModel scanViewModel;
  private SetupLogger eventLogger;
  private RadioType setupRadioType;
  private boolean showedInstructions;
  
  public WifiScanFragment() {
    super();
    this.showedInstructions = false;
    this.foundDevices = Optional.empty();
    this.minStayTimeReached = Optional.empty();
  }
  
  @Override
  public final void U(final Bundle bundle) {
    if (bundle != null) {
      this.showedInstructions = bundle.getBoolean("showed-instructions");
      // Bundle.getBoolean returns false for a missing or null entry, so after a restore both
      // Optionals are present. A value that was empty when saved comes back as false.
      this.foundDevices = Optional.ofNullable(bundle.getBoolean("found-devices"));
      this.minStayTimeReached = Optional.ofNullable(bundle.getBoolean("min-stay-time-reached"));
    }
    this.setupViewModel = (SetupViewModel)new brj(this.E(), this.viewModelFactory).e(SetupViewModel.class);
    this.scanViewModel = (ScanViewModel)new brj(this.E(), this.viewModelFactory).e(ScanViewModel.class);
    // Kinds 0 and 1 of SetupObserver feed foundDevices and minStayTimeReached.
    this.setupViewModel.pending.d(this, new SetupObserver(this, 0));
    this.setupViewModel.getNavigationEvent().d(this, new DestinationObserver(1));
    this.scanViewModel.scanActiveLive.d(this, new SetupObserver(this, 1));
    this.eventLogger = (SetupLogger)new brj(this.E(), this.viewModelFactory).e(SetupLogger.class);
    if (this.l != null) {
      this.setupRadioType = (RadioType)BundleUtils.getSerializable(this.l, "setup-radio-type", RadioType.class);
    }
    super.U(bundle);
  }
  
  @Override
  public final Fragment createFragment(final FlowState flowState) {
    // Any ordinal above 2 has no fragment and returns null.
    switch (((SetupScreen)flowState).ordinal()) {
      case 0:
        return (Fragment)new TroubleshootingStartFragment();
      case 1:
        return (Fragment)new TroubleshootingInstructionsPage();
      case 2:
        return (Fragment)new SetupCompletePage();
      default:
        return null;
    }
  }
  
  @Override
  public final void onSaveInstanceState(final Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putBoolean("showed-instructions", this.showedInstructions);
    bundle.putSerializable("found-devices", (Serializable)this.foundDevices.orElse(null));
    bundle.putSerializable("min-stay-time-reached", (Serializable)this.minStayTimeReached.orElse(null));
  }
  
  /** Moves on once both the scan result and the minimum stay time are known. */
  public final void advanceFlow() {
    // Does nothing until both the scan result and the stay-time flag are present.
    if (FeedbackIntentFactory.isAbsent(this.foundDevices) || FeedbackIntentFactory.isAbsent(this.minStayTimeReached)) {
      return;
    }
    if ((Boolean) this.foundDevices.get()) {
      this.scanViewModel.scanActive.l(Optional.of(true));
    }
    else if (this.showedInstructions) {
      this.exitFlow();
    }
    else {
      this.navigateNext();
    }
  }
  
  @Override
  public final boolean shouldInterceptBack(final FlowState flowState) {
    return SetupScreen.START == flowState;
  }
  
  /**
   * Returns whether a usable device was found; for a Wi-Fi setup the first Wi-Fi device is also
   * selected.
   */
  public final boolean selectWifiDevice(final Set set) {
    // A null or empty set always yields false.
    if (set != null && !set.isEmpty()) {
      final RadioType setupRadioType = this.setupRadioType;
      // Without a Wi-Fi radio type, any non-empty set counts as found and no device is selected.
      if (setupRadioType == null || !setupRadioType.equals(RadioType.WIFI)) {
        return true;
      }
      for (final ScanResult2 scanResult2 : (Set<ScanResult2>) set) {
        final boolean equals = RadioType.WIFI.equals(scanResult2.getScaleLevel().orElse(null));
        ScanType.QR_CODE.equals(scanResult2.getColorMode().orElse(null));
        if (equals) {
          this.setupViewModel.setCurrentDevice(scanResult2);
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public final void onInterceptedBack() {
    this.setupViewModel.requestBackConfirmation();
  }
  
  @Override
  public final void onDestinationEntered(final FlowState flowState) {
    if (flowState instanceof SetupScreen) {
      this.eventLogger.finish(true != this.E().isFinishing() ? 47 : 22);
    }
  }
  
  @Override
  public final FlowState getStartDestination() {
    return SetupScreen.START;
  }
  
  @Override
  public final FlowState getNextDestination(FlowState scanning) {
    if (scanning instanceof SetupScreen) {
      SetupScreen setupScreen = (SetupScreen)scanning;
      this.eventLogger.finish(13);
      // Ordinals 0 and 1 both rescan; only 0 also clears showedInstructions.
      switch (setupScreen.ordinal()) {
        case 1: {
          this.scanViewModel.resetAfterDelay();
          return SetupScreen.SCANNING;
        }
        case 0: {
          this.showedInstructions = false;
          this.scanViewModel.resetAfterDelay();
          scanning = SetupScreen.SCANNING;
          return scanning;
        }
        case 2: {
          // When a device was found, there is no next screen.
          if ((Boolean) this.foundDevices.orElse(false)) {
            return null;
          }
          this.showedInstructions = true;
          return SetupScreen.INSTRUCTIONS;
        }
      }
    }
    return null;
  }
  
  @Override
  public final FlowState getBackDestination(final FlowState flowState) {
    if (flowState instanceof SetupScreen) {
      // START is intercepted, so a back press there is not logged with 14.
      if (!this.shouldInterceptBack(flowState)) {
        this.eventLogger.finish(14);
      }
      // INSTRUCTIONS goes back to START explicitly; every other screen uses natural back.
      if (flowState == SetupScreen.INSTRUCTIONS) {
        return SetupScreen.START;
      }
    }
    return NaturalBackDestination.NATURAL_BACK;
  }
  
  @Override
  public final void onDestinationExited(final FlowState flowState) {
    if (flowState instanceof SetupScreen) {
      this.eventLogger.start(((SetupScreen)flowState).page);
    }
  }
}
