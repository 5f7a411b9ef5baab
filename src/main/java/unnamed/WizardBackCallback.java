package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling that moves the wizard one page back. It starts enabled only when the flag is
 * non-zero; the wizard's own onBackPressed handles back otherwise.
 */
final class WizardBackCallback extends OnBackPressedCallback {
    private final BaseWizardActivity activity;

    WizardBackCallback(BaseWizardActivity activity, int enabled) {
        super(enabled != 0);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.goToPreviousPage();
    }
}
