/*
 * Form for adding a network by hand from an SSID, a password and a security-type spinner. Every
 * edit to either field and every spinner choice calls updateButtons, which enables the primary
 * button only for a complete entry. On Next the entry becomes the selected AmbientSample, marked
 * manuallyAdded. The password goes to the shared setupState only when the type needs one, and then
 * the flow advances.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Optional;

public final class ManualNetworkFragment extends InjectedPreferenceBaseI {
    public Spinner securitySpinner;
    TextInputLayout ssidLayout;
    public SecurityTypeAdapter securityAdapter;
    private TextInputEditText ssidInput;
    /**
     * Both watchers exist before onCreateView attaches them, and both call updateButtons on each
     * text change.
     */
    private final TextWatcher ssidWatcher = new TextChangedListener(this, 1);
    private final TextWatcher passwordWatcher = new TextChangedListener(this, 0);
    private TextInputEditText passwordInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeTemplate homeTemplate = (HomeTemplate) inflater.inflate((int) R.layout.home_template_twocta_widget, container, false);
        homeTemplate.setContent(new InflatingView(true, 2131558694));
        homeTemplate.setTitleText(getString(2131952922));
        homeTemplate.setBodyText(getString(2131952921));
        // The state comes from the parent fragment manager, so sibling pages in the flow share it.
        setupState = WifiNavigationManager.getOrCreate(getParentFragmentManager());
        ssidLayout = (TextInputLayout) homeTemplate.findViewById(2131362544);
        passwordInput = (TextInputEditText) homeTemplate.findViewById(2131362543);
        passwordInput.addTextChangedListener(passwordWatcher);
        ssidInput = (TextInputEditText) homeTemplate.findViewById(2131362498);
        ssidInput.addTextChangedListener(ssidWatcher);
        ssidLayout.refreshErrorIconDrawableState();
        securitySpinner = (Spinner) homeTemplate.findViewById(2131362909);
        securityAdapter = new SecurityTypeAdapter(requireContext());
        securityAdapter.setDropDownViewResource(2131558677);
        securitySpinner.setAdapter(securityAdapter);
        securitySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        // Sets the initial button state for the empty fields.
        updateButtons();
        return homeTemplate;
    }

    @Override
    protected final Optional createEvent() {
        return Optional.of(ChipPage.PAGE_ENTER_OTHER_WIFI);
    }

    public final void updateButtons() {
        String label = getString(2131952909);
        ErrorReason securityType = securityAdapter.getSecurityType(securitySpinner.getSelectedItemPosition());
        // The button is enabled only when the trimmed SSID is non-empty, the type is not UNKNOWN
        // and, if the type requires a password, the password is non-empty. For example, SSID
        // "Home" with a type needing no password enables it even with an empty password, while an
        // SSID of only spaces never does.
        setPrimaryButton(label, !TextUtils.isEmpty(ssidInput.getText().toString().trim()) && securityType != ErrorReason.UNKNOWN && (!securityType.requiresPassword || !TextUtils.isEmpty(passwordInput.getText().toString())));
        setTitle(null);
    }

    @Override
    protected final Optional createNextEvent() {
        AmbientSample ambientSample = new AmbientSample();
        // The SSID is trimmed the same way as in updateButtons; the password below is taken
        // untrimmed.
        ambientSample.ssid = ssidInput.getText().toString().trim();
        ambientSample.security = securityAdapter.getSecurityType(securitySpinner.getSelectedItemPosition());
        ambientSample.manuallyAdded = true;
        setSelectedWifi(ambientSample);
        // For types without a password, nothing is written to setupState.
        if (ambientSample.security.requiresPassword) {
            WifiNavigationManager wifiNavVm = setupState;
            String password = passwordInput.getText().toString();
            wifiNavVm.setPlainPassword(password);
        }
        // The keyboard is hidden before the page advances.
        ActivityUtils2.hideKeyboard(requireActivity());
        setupState.advance();
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        return Optional.empty();
    }
}
