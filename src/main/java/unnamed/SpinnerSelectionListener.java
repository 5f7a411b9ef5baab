package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * kind 0 drives ManualNetworkFragment; any other kind expects the mv target, and a mismatch throws
 * ClassCastException.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final Object target;
    private final int kind;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                ((ManualNetworkFragment) this.target).updateButtons();
                ManualNetworkFragment manualNetworkFragment = (ManualNetworkFragment) this.target;
                ErrorReason securityType = manualNetworkFragment.securityAdapter.getSecurityType(manualNetworkFragment.securitySpinner.getSelectedItemPosition());
                // ssidLayout is shown (0) and focused only for a type that requires a password;
                // otherwise it becomes INVISIBLE (4), which keeps its space in the layout.
                if (securityType == null || !securityType.requiresPassword) {
                    manualNetworkFragment.ssidLayout.setVisibility(4);
                } else {
                    manualNetworkFragment.ssidLayout.setVisibility(0);
                    manualNetworkFragment.ssidLayout.requestFocus();
                }
                // Buttons are recomputed again after the visibility change.
                manualNetworkFragment.updateButtons();
                return;
            default:
                // Position -1 is AdapterView.INVALID_POSITION; nothing changes for it.
                if (position != -1) {
                    mv popup = (mv) this.target;
                    ly listView = popup.e;
                    if (listView != null) {
                        listView.a = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SpinnerSelectionListener(ManualNetworkFragment manualNetworkFragment, int i) {
        target = manualNetworkFragment;
        kind = i;
    }

    public SpinnerSelectionListener(mv popup, int i) {
        target = popup;
        kind = i;
    }
}
