/*
 * Shows a non-cancelable dialog whose title, message, progress bar and positive-button label
 * follow the current CastLogStage. onCreateDialog inflates the view and keeps its widgets, then
 * showStage fills them in. The positive button exists only once the dialog is shown, so
 * updateButton stores the wanted action in buttonAction and CastLogDialogShowListener applies it
 * when the button appears. The stage is saved in onSaveInstanceState and read back in
 * onCreateDialog, so the dialog reopens at the same stage after recreation.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

// A dialog that guides the user through downloading logs from a Cast device.
public final class CastLogDialogFragment extends ComponentBaseFragment {
    /**
     * Label action for the positive button: 2 or 1 as handled in updateButton. It is kept so the
     * label can be applied once the button exists.
     */
    public int buttonAction = 2;
    /**
     * Current stage. It starts at discovery, and showStage and a restored instance state replace
     * it.
     */
    private CastLogStage stage = CastLogStage.STAGE_DISCOVERY;
    private TextView titleView;
    private TextView messageView;
    private ProgressBar progressBar;
    /**
     * Null until CastLogDialogShowListener sets it when the dialog is shown.
     */
    public Button actionButton;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = StyleNames.createDialogBuilder(activity);
        View inflate = View.inflate(activity, 2131558467, null);
        this.titleView = (TextView) inflate.findViewById(R.id.cast_log_dialog_title);
        this.messageView = (TextView) inflate.findViewById(R.id.cast_log_dialog_message);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        builder.setView(inflate);
        // Clicks on the positive button go to ConfirmClickListener with this fragment.
        builder.setPositiveButton(2131951665, new ConfirmClickListener(this, 1));
        builder.setCancelable(false);
        AlertDialog create = builder.create();
        create.setOnShowListener(new CastLogDialogShowListener(this, create));
        // The fragment-level flag is what stops a DialogFragment from being dismissed by back or
        // an outside touch; the builder flag alone does not.
        setCancelable(false);
        // This key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            // Restores the stage after recreation; without it, the dialog would restart at
            // discovery.
            this.stage = (CastLogStage) Preconditions2.readEnum(savedInstanceState, "cast-log-collection-state", CastLogStage.class);
        }
        // The widgets are already found above, so showStage can fill them. actionButton is still
        // null here, so updateButton only records the action.
        showStage(this.stage);
        return create;
    }

    private final void setTitle(String title) {
        this.titleView.setText(title);
    }

    private final void setMessage(String message) {
        this.messageView.setText(message);
    }

    private final void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
        this.progressBar.setVisibility(true != visible ? View.GONE : View.VISIBLE);
    }


    /**
     * Stores the action even when the button is not yet available, so CastLogDialogShowListener
     * can apply it later. Values other than 1 and 2 are stored but leave the label unchanged.
     */
    public final void updateButton(int action) {
        this.buttonAction = action;
        Button actionButton = this.actionButton;
        if (actionButton == null) {
            return;
        }
        switch (action) {
            case 2:
                actionButton.setText(2131951665);
                return;
            case 1:
                actionButton.setText(2131951667);
                return;
            default:
                return;
        }
    }


    /**
     * Branches on ordinal, so reordering CastLogStage constants changes which texts each stage
     * shows. Stages 0, 2 and 4 hide progress, replace the title and use action 1; stages 1 and 3
     * show progress, keep the default title and use action 2.
     */
    public final void showStage(CastLogStage stage) {
        this.stage = stage;
        // The default title is set first, so the progress stages keep it while the other stages
        // overwrite it.
        setTitle(getString(2131951855));
        switch (stage.ordinal()) {
            case 0:
                setMessage(getString(2131951853));
                setProgressVisible(false);
                setTitle(getString(2131951854));
                updateButton(1);
                return;
            case 1:
                setMessage(getString(2131951849));
                setProgressVisible(true);
                updateButton(2);
                return;
            case 2:
                setMessage(getString(2131951850));
                setProgressVisible(false);
                setTitle(getString(2131951854));
                updateButton(1);
                return;
            case 3:
                setMessage(getString(2131951851));
                setProgressVisible(true);
                updateButton(2);
                return;
            case 4:
                setMessage(getString(2131951852));
                setProgressVisible(false);
                setTitle(getString(2131951854));
                updateButton(1);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under the same key that onCreateDialog reads on restore.
        Preconditions2.writeEnum(savedInstanceState, "cast-log-collection-state", this.stage);
    }
}
