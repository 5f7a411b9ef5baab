package unnamed;

import android.view.View;

/**
 * Dispatches the actionId of a linked message text to the ActionDialogFragment.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Receives the actionId of the linked text when the user taps it.
     */
    public final ActionDialogFragment actionFragment;
    public final int actionId;

    public ActionClickListener3(ActionDialogFragment fragment, int actionId) {
        this.actionFragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        this.actionFragment.handleAction(this.actionId);
    }
}
