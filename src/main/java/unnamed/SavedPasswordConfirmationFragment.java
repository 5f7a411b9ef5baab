/*
 * Shows the page that offers a password already known for the chosen network and asks whether the
 * network may be saved. The checkbox starts checked unless a saved entry for this network has
 * security value 3. Each toggle writes the "save-network-consent" flag through
 * CheckedChangeHandler type 0. The primary button clears "manual-password", stores a masked
 * password, re-reads the consent, logs two events and advances the shared navigation manager. The
 * back action instead sets "manual-password" and also advances, so the flow moves on to typing a
 * password.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.Optional;

public final class SavedPasswordConfirmationFragment extends InjectedPreferenceBaseL {
   private CheckBox consentCheckBox;
      public BootstrapEventLogger eventFactory;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      HomeTemplate template = (HomeTemplate)inflater.inflate(2131558702, container, false);
      InflatingView stubView = new InflatingView(true, 2131558700);
      template.setContent(stubView);
      String title = this.getString(2131952951);
      template.setTitle(title);
      CharSequence networkName = this.getSelectedWifi().ssid;
      Object[] formatArgs = new Object[]{networkName};
      String description = this.getString(2131952950, formatArgs);
      template.setDescription(description);
      this.consentCheckBox = (CheckBox)template.findViewById(2131362009);
      // isPasswordSaved() is true only when the saved entry's security is 3, so an unsaved network
      // starts with consent checked.
      boolean consentChecked = !this.setupState.isPasswordSaved();
      this.consentCheckBox.setChecked(consentChecked);
      CheckedChangeHandler checkedChangeHandler = new CheckedChangeHandler(this, 0);
      this.consentCheckBox.setOnCheckedChangeListener(checkedChangeHandler);
      // Sets the button label and title after the view exists, because updateButtons is also the
      // override other callers use.
      this.updateButtons();
      return template;
   }

   @Override
   protected final Optional createEvent() {
      return Optional.of(ChipPage.PAGE_RETRIEVE_PASSWORD_WIFI);
   }

   @Override
   public final void updateButtons() {
      String label = this.getString(2131951667);
      this.setPrimaryButton(label, true);
      label = this.getString(2131952920);
      this.setTitle(label);
   }

   @Override
   protected final Optional createNextEvent() {
      // Cleared here because the manager's advance() checks this flag to choose between password
      // entry and connecting.
      this.setupState.putBooleanFlag("manual-password", false);
      // A masked placeholder rather than the real password; the manager later swaps in the stored
      // password only when the saved entry's security is 1.
      this.setupState.setPlainPassword("********");
      WifiNavigationManager manager = this.setupState;
      // Read directly from the checkbox so the flag matches what is shown even if no toggle event
      // fired.
      boolean consent = this.consentCheckBox.isChecked();
      manager.putBooleanFlag("save-network-consent", consent);
      ScriptEnvironment logger = this.eventLogger;
      SetupEvent event = this.eventFactory.newEvent(209);
      event.setupExtension = this.getSetupSession();
      logger.logTimedEvent(event);
      logger = this.eventLogger;
      event = this.eventFactory.newEvent(594);
      event.setupExtension = this.getSetupSession();
      boolean checked = this.consentCheckBox.isChecked();
      // Logged as 1 when consent is checked and 0 when it is not.
      event.setValue(checked ? 1 : 0);
      logger.logTimedEvent(event);
      this.setupState.advance();
      return Optional.of(NavigationAction.NEXT);
   }

   @Override
   protected final Optional createBackEvent() {
      this.setupState.putBooleanFlag("manual-password", true);
      this.setupState.advance();
      return Optional.of(NavigationAction.NEXT);
   }
}
