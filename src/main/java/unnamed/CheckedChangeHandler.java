/*
 * Turns a checkbox toggle into a setup-state change, with one listener class serving three kinds
 * of owner. The constructor's type value picks the branch. Types 0 and 1 store the save-network
 * consent flag on a password fragment's setup state. Type 2 and any other value apply a night-mode
 * change through the activity; each of these logs an event carrying 1 or 0 for the new checked
 * state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.apps.wifisetup.app.setup.nightmode.NightModeManagementActivity;

import java.util.Optional;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
   /**
    * Branch selector fixed at construction. The constructors do not check it against the target's
    * class, so a mismatched pair fails with ClassCastException in onCheckedChanged.
    */
   private final int type;
   public final Object target;

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch(this.type) {
      case 0:
         ((SavedPasswordConfirmationFragment)this.target).setupState.putBooleanFlag("save-network-consent", isChecked);
         break;
      case 1:
         ((PasswordEntryFragment)this.target).setupState.putBooleanFlag("save-network-consent", isChecked);
         break;
      // Acts only when the current night-mode settings are known and the toggle differs from them.
      // For example, enabled == true with isChecked == true sends nothing.
      case 2: {
         NightModeManagementActivity activity = (NightModeManagementActivity)this.target;
         DeviceSettings ds = activity.deviceInfo.nightMode;
         if (ds != null && ds.enabled != isChecked) {
            ScriptEnvironment logger = activity.scriptEnvironment;
            SetupEvent event = activity.eventLogger.newEvent(590);
            event.setValue(isChecked ? 1 : 0);
            logger.logTimedEvent(event);
            activity.setProgressVisible(true);
            Optional first = Optional.empty();
            Optional second = Optional.empty();
            Optional fourth = Optional.empty();
            Optional fifth = Optional.empty();
            // Only the third slot carries the new value; the four empty slots leave those settings
            // untouched.
            NightModeParams settings = NightModeSettings.of(first, second, Optional.of(isChecked), fourth, fifth);
            activity.setNightMode(settings);
         }
         break;
      }
      // Reached for every type other than 0, 1 and 2, such as 3. Unlike type 2, it neither
      // compares against current settings nor shows progress.
      default: {
         NightModeManagementActivity activity = (NightModeManagementActivity)this.target;
         ScriptEnvironment logger = activity.scriptEnvironment;
         SetupEvent event = activity.eventLogger.newEvent(591);
         event.setValue(isChecked ? 1 : 0);
         logger.logTimedEvent(event);
         Optional first = Optional.empty();
         Optional second = Optional.empty();
         Optional third = Optional.empty();
         Optional fifth = Optional.empty();
         // Only the fourth slot is set here, while type 2 fills the third.
         NightModeParams settings = NightModeSettings.of(first, second, third, Optional.of(isChecked), fifth);
         activity.setNightMode(settings);
      }
      }

   }

   public CheckedChangeHandler(PasswordEntryFragment fragment, int type) {
      this.type = type;
      this.target = fragment;
   }

   public CheckedChangeHandler(SavedPasswordConfirmationFragment fragment, int type) {
      this.type = type;
      this.target = fragment;
   }

   public CheckedChangeHandler(NightModeManagementActivity activity, int type) {
      this.type = type;
      this.target = activity;
   }
}
