/*
 * Page that asks for the password of the network already selected. The primary button is enabled
 * only while the password is non-empty, and this is re-checked after every edit. Next logs two
 * events, one recording the save-network checkbox as 1 or 0. It then stores the password and two
 * flags in setupState and advances; Back returns no event.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Optional;

public final class PasswordEntryFragment extends InjectedPreferenceBaseJ implements FeedbackHost {
    public BootstrapEventLogger wifiRepository;
    private CheckBox saveNetworkCheckbox;
    private TextInputEditText passwordInput;
    private final TextWatcher passwordWatcher = new TextChangedListener(this, 2);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AmbientSample ambientSample = getSelectedWifi();
        // Without a selected network the page navigates back and returns no view.
        if (ambientSample == null) {
            setupState.navigateBack();
            return null;
        }
        HomeTemplate homeTemplate = (HomeTemplate) inflater.inflate((int) R.layout.home_template_twocta_widget, container, false);
        homeTemplate.setContent(new InflatingView(true, R.layout.fragment_enter_password_widget));
        homeTemplate.setTitleText(getString(2131952923));
        // The body shows the network's SSID.
        homeTemplate.setBodyText(ambientSample.ssid);
        saveNetworkCheckbox = (CheckBox) homeTemplate.findViewById(2131362009);
        // The box starts checked when setupState reports no saved password.
        saveNetworkCheckbox.setChecked(!setupState.isPasswordSaved());
        saveNetworkCheckbox.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        TextInputLayout textInputLayout = (TextInputLayout) homeTemplate.findViewById(2131362801);
        passwordInput = (TextInputEditText) homeTemplate.findViewById(2131362543);
        passwordInput.addTextChangedListener(passwordWatcher);
        // Adds the end icon that shows or hides the typed password.
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        updateButtons();
        return homeTemplate;
    }

    @Override
    protected final Optional createEvent() {
        return Optional.of(ChipPage.PAGE_MANUAL_PASSWORD_WIFI);
    }

    public final void updateButtons() {
        setPrimaryButton(getString(2131952909), !TextUtils.isEmpty(passwordInput.getText().toString()));
        setTitle(null);
    }

    @Override
    protected final Optional createNextEvent() {
        ScriptEnvironment eventLogger = this.eventLogger;
        SetupEvent event = wifiRepository.newEvent(210);
        event.setupExtension = getSetupSession();
        eventLogger.logTimedEvent(event);
        ScriptEnvironment consentLogger = this.eventLogger;
        SetupEvent consentEvent = wifiRepository.newEvent(594);
        consentEvent.setupExtension = getSetupSession();
        // 1 when the box is checked, 0 when not.
        consentEvent.setValue(saveNetworkCheckbox.isChecked() ? 1 : 0);
        consentLogger.logTimedEvent(consentEvent);
        // All values are written before advance(), so the next step sees the password, the
        // manual-password flag and the consent choice.
        setupState.putBooleanFlag("manual-password", true);
        setupState.setPlainPassword(passwordInput.getText().toString());
        setupState.putBooleanFlag("save-network-consent", saveNetworkCheckbox.isChecked());
        ActivityUtils2.hideKeyboard(requireActivity());
        setupState.advance();
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        return Optional.empty();
    }

    /**
     * Feedback hooks: no title and an empty attachment list.
     */
    @Override
    public final String getTitle2() {
        return null;
    }

    @Override
    public final ArrayList getAttachments() {
        return ActivityUtil.newArrayList();
    }
}
