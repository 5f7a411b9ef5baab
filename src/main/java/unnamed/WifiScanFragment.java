/*
 * Troubleshooting sub-flow that scans for devices and decides when to leave. SetupObserver kinds 0
 * and 1 fill the Optional<Boolean> flags foundDevices and minStayTimeReached from the pending
 * device set and scanActiveLive, and advanceFlow acts only once both hold a value. These flags and
 * showedInstructions are saved to the instance-state bundle and restored from it.
 * TroubleshootingPage values map to child fragments and next pages, and each transition is logged
 * through the shared SetupLogger.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Optional;
import java.util.Set;

public final class WifiScanFragment extends ComponentFragmentBase {
  public Optional foundDevices;
  public Optional minStayTimeReached;
  public SetupViewModel setupViewModel;
  public ViewModelProvider.Factory viewModelFactory;
  private ScanViewModel scanViewModel;
  private SetupLogger eventLogger;
  private ScanMethod setupRadioType;
  private boolean showedInstructions;
  
  public WifiScanFragment() {
    super();
    this.showedInstructions = false;
    // Both flags start empty, so advanceFlow waits for both the scan result and the minimum stay
    // time.
    this.foundDevices = Optional.empty();
    this.minStayTimeReached = Optional.empty();
  }
  
  @Override
  public final void onActivityCreated(final Bundle bundle) {
    // A null bundle means a fresh start, and the constructor defaults remain.
    if (bundle != null) {
      this.showedInstructions = bundle.getBoolean("showed-instructions");
      // The values are read back as saved, so a value that was empty when saved stays empty
      // after a restore.
      this.foundDevices = Optional.ofNullable((Boolean) bundle.getSerializable("found-devices"));
      this.minStayTimeReached = Optional.ofNullable((Boolean) bundle.getSerializable("min-stay-time-reached"));
    }
    // viewModelFactory was set by injectMembers during onAttach; the activity is the owner, so
    // these view models are shared with the host and other fragments.
    this.setupViewModel = new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupViewModel.class);
    this.scanViewModel = new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(ScanViewModel.class);
    this.setupViewModel.pending.observe(this, new SetupObserver(this, 0));
    this.setupViewModel.getNavigationEvent().observe(this, new DestinationObserver(1));
    this.scanViewModel.scanActiveLive.observe(this, new SetupObserver(this, 1));
    this.eventLogger = new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupLogger.class);
    // Without arguments setupRadioType stays null, and selectWifiDevice then accepts any non-empty
    // set.
    if (this.getArguments() != null) {
      this.setupRadioType = (ScanMethod)BundleUtils.getSerializable(this.getArguments(), "setup-radio-type", ScanMethod.class);
    }
    super.onActivityCreated(bundle);
  }
  
  @Override
  public final Fragment createFragment(final NavDestination2 flowState) {
    // Only ordinals 0 to 2 have child fragments; any other page yields null.
    switch (((TroubleshootingPage)flowState).ordinal()) {
      case 0:
        return new TroubleshootingStartFragment();
      case 1:
        return new TroubleshootingInstructionsPage();
      case 2:
        return new SetupCompletePage();
      default:
        return null;
    }
  }
  
  @Override
  public final void onSaveInstanceState(final Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putBoolean("showed-instructions", this.showedInstructions);
    // Empty flags are written as null, so onActivityCreated restores them as empty.
    bundle.putSerializable("found-devices", (Serializable)this.foundDevices.orElse(null));
    bundle.putSerializable("min-stay-time-reached", (Serializable)this.minStayTimeReached.orElse(null));
  }
  
  /** Moves on once both the scan result and the minimum stay time are known. */
  public final void advanceFlow() {
    if (FeedbackIntentFactory.isAbsent(this.foundDevices) || FeedbackIntentFactory.isAbsent(this.minStayTimeReached)) {
      return;
    }
    // Example: with both flags true, Optional.of(true) is published to scanActive. With no devices
    // found, the activity finishes if the instructions were already shown; otherwise the flow
    // moves forward and getNextDestination can send it to INSTRUCTIONS.
    if ((Boolean) this.foundDevices.get()) {
      this.scanViewModel.scanActive.setValue(Optional.of(true));
    }
    else if (this.showedInstructions) {
      // Devices are still missing after the instructions were shown: the troubleshooting flow
      // ends with its activity.
      this.requireActivity().finish();
    }
    else {
      this.navigateForward();
    }
  }
  
  @Override
  public final boolean shouldInterceptBack(final NavDestination2 flowState) {
    // Back is intercepted only on START, and onInterceptedBack answers it with a back-confirmation
    // request.
    return TroubleshootingPage.START == flowState;
  }
  
  /**
   * Returns whether a usable device was found; for a Wi-Fi setup the first Wi-Fi device is also
   * selected.
   */
  public final boolean selectWifiDevice(final Set devices) {
    if (devices != null && !devices.isEmpty()) {
      final ScanMethod setupRadioType = this.setupRadioType;
      // If the radio type is null or anything other than WIFI, the set counts as found and no
      // device is selected.
      if (setupRadioType == null || !setupRadioType.equals(ScanMethod.WIFI)) {
        return true;
      }
      for (final DisplayConfig device : (Set<DisplayConfig>) devices) {
        final boolean isWifi = ScanMethod.WIFI.equals(device.getScaleLevel().orElse(null));
        CodeType.QR_CODE.equals(device.getColorMode().orElse(null));
        if (isWifi) {
          // The first matching device in the set's iteration order becomes the current device; if
          // none match, the method returns false.
          this.setupViewModel.setCurrentDevice(device);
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
  public final void onDestinationEntered(final NavDestination2 flowState) {
    if (flowState instanceof TroubleshootingPage) {
      // finish(47) is logged normally and finish(22) once the activity is finishing.
      this.eventLogger.finish(true != this.requireActivity().isFinishing() ? 47 : 22);
    }
  }
  
  @Override
  public final NavDestination2 getStartDestination() {
    return TroubleshootingPage.START;
  }
  
  @Override
  public final NavDestination2 getNextDestination(NavDestination2 destination) {
    if (destination instanceof TroubleshootingPage) {
      TroubleshootingPage page = (TroubleshootingPage)destination;
      this.eventLogger.finish(13);
      // Ordinals 0 and 1 both restart the scan after a delay and return SCANNING. Ordinal 0 also
      // clears showedInstructions, so a later miss moves forward again instead of finishing the
      // activity.
      switch (page.ordinal()) {
        case 1: {
          this.scanViewModel.resetAfterDelay();
          return TroubleshootingPage.SCANNING;
        }
        case 0: {
          this.showedInstructions = false;
          this.scanViewModel.resetAfterDelay();
          return TroubleshootingPage.SCANNING;
        }
        case 2: {
          // An empty foundDevices counts as not found. If devices were found, the sub-flow ends
          // with null; otherwise showedInstructions is set, so the next miss in advanceFlow
          // finishes the activity.
          if ((Boolean) this.foundDevices.orElse(false)) {
            return null;
          }
          this.showedInstructions = true;
          return TroubleshootingPage.INSTRUCTIONS;
        }
      }
    }
    return null;
  }
  
  @Override
  public final NavDestination2 getBackDestination(final NavDestination2 flowState) {
    if (flowState instanceof TroubleshootingPage) {
      // finish(14) is logged for every page except START; INSTRUCTIONS goes back to START and
      // every other page uses NATURAL_BACK.
      if (!this.shouldInterceptBack(flowState)) {
        this.eventLogger.finish(14);
      }
      if (flowState == TroubleshootingPage.INSTRUCTIONS) {
        return TroubleshootingPage.START;
      }
    }
    return NaturalBackDestination.NATURAL_BACK;
  }
  
  @Override
  public final void onDestinationExited(final NavDestination2 flowState) {
    if (flowState instanceof TroubleshootingPage) {
      this.eventLogger.start(((TroubleshootingPage)flowState).page);
    }
  }
}
