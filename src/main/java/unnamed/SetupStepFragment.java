package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A step page of the device-settings screen. The host asks it whether it still has work pending
 * before it handles a dialog request, and hands it dismissed dialogs first.
 */
public abstract class SetupStepFragment extends Fragment {
    /** Whether the step is still busy (the host then leaves the dialog request to it). */
    public abstract boolean hasPendingWork();

    /** Handles a dismissed dialog; true when the step took it. */
    public abstract boolean handleDialogDismissed();
}
