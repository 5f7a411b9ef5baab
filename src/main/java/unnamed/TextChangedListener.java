/*
 * Text watcher that sends edits to the owning fragment's updateButtons, chosen by kind.
 * ManualNetworkFragment puts kind 1 on its SSID field and kind 0 on its password field.
 * PasswordEntryFragment puts kind 2 on its password field. beforeTextChanged does nothing for any
 * kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

/**
 * One watcher for three fragments chosen by kind: 0 and 1 act on text change, 2 after it. A kind
 * that does not match the target fails with ClassCastException on the first edit.
 */
public final class TextChangedListener implements TextWatcher {
    final Fragment target;
    private final int kind;

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                ((PasswordEntryFragment) this.target).updateButtons();
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Kinds 0 and 1 behave identically here.
        switch (this.kind) {
            case 0:
                ((ManualNetworkFragment) this.target).updateButtons();
                return;
            case 1:
                ((ManualNetworkFragment) this.target).updateButtons();
                return;
            default:
                return;
        }
    }

    /**
     * Neither constructor checks kind against the target type.
     */
    public TextChangedListener(ManualNetworkFragment manualNetworkFragment, int i) {
        target = manualNetworkFragment;
        kind = i;
    }

    public TextChangedListener(PasswordEntryFragment passwordEntryFragment, int i) {
        target = passwordEntryFragment;
        kind = i;
    }

}
