/*
 * Listener for the security-type spinner of ManualNetworkFragment. For kind 0, each selection
 * shows and focuses ssidLayout when the chosen type needs a password and hides it otherwise. The
 * buttons are refreshed both before and after this change.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * kind 0 drives ManualNetworkFragment; other kinds do nothing. (The drop-down list part of the
 * support library that was merged in here is left to the library itself.)
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final Object target;
    private final int kind;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // The switch is empty, so an empty selection changes nothing.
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
                // A null type is treated like a type without a password.
                if (securityType == null || !securityType.requiresPassword) {
                    // 4 is View.INVISIBLE: the layout is hidden but keeps its space.
                    manualNetworkFragment.ssidLayout.setVisibility(4);
                } else {
                    manualNetworkFragment.ssidLayout.setVisibility(0);
                    manualNetworkFragment.ssidLayout.requestFocus();
                }
                manualNetworkFragment.updateButtons();
                return;
            default:
                return;
        }
    }

    public SpinnerSelectionListener(ManualNetworkFragment manualNetworkFragment, int i) {
        target = manualNetworkFragment;
        kind = i;
    }
}
