package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Interface for {@link WizardPageFragment} classes to use their activity as a host. Any class that
 * hosts a {@link WizardPageFragment} must implement this interface.
 */
public interface WizardHost {

  /** Get the app state {@link Bundle} */
  Bundle getAppState();

  /** Advance the flow to the next page. */
  void advanceFlow();

  /** Indicates to the host that the current page is completed. */
  void onPageFinished();

  /** Delivers an activity result to the host. */
  void onPageActivityResult(int request, int result, Intent data);

  /** Shows the error banner with the given text. */
  void showErrorBanner(CharSequence errorText);

  /** Call this method to hide the error banner. */
  void hideErrorBanner();

  /** Freeze the UI and prevent any interaction from the user. */
  void freezeUi();

  /** Unfreeze the UI and allow the user to interact. */
  void unfreezeUi();

  /** Finish the main flow. */
  void finishFlow();
}
