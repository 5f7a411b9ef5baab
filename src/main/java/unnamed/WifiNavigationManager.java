/*
 * Drives the Wi-Fi setup pages as a state machine held in a fragment without a view. Pages and the
 * manager share one Bundle of flow data: the selected network, the plain password and boolean
 * flags. advance() switches on the current page's ordinal and then either replaces the page
 * container with the next fragment or finishes the flow. Each page change commits a fragment
 * transaction, pushes the page tag onto a parallel stack, logs the timing of the page being left
 * and updates currentState. The flow ends in recordNetworkChoice, which may store the network and
 * returns result 14 to the host. All of this state is written in onSaveInstanceState and read back
 * in onCreate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public final class WifiNavigationManager extends InjectedSupportFragmentK implements NavigationManager {
   /**
    * Replaced wholesale on restore, so references to the old Bundle go stale after recreation.
    */
   public Bundle dataBundle = new Bundle();
      public SavedNetworkStore savedNetworks;
         public BootstrapEventLogger eventFactory;
      public Clock clock;
      public ScriptEnvironment eventLogger;
         /**
          * Starts at NONE; its ordinal selects the branch in advance().
          */
         private WifiPage currentState;
         /**
          * Tags in push order, mirroring the fragment back stack; navigateBack pops both so they
          * stay in step.
          */
         private ArrayDeque<String> backStack;
         /**
          * Timing event for the page on screen; its duration field holds the start timestamp until
          * the page is left.
          */
         private LogEvent entryEvent;
         /**
          * Set in onAttach; while null, recordNetworkChoice stores the network but does not
          * finish.
          */
         public PageHost host;
         public SetupError operationError;

   public WifiNavigationManager() {
      this.currentState = WifiPage.NONE;
      this.backStack = new ArrayDeque();
   }

   /**
    * Requires "selected-wifi" to be present. It reads the network, sets the saved flag and
    * password, then writes it back, because the change is not assumed to reach the Bundle's copy.
    */
   private void updateSelectedWifi(boolean isSavedNetwork) {
      AmbientSample selectedWifi = (AmbientSample)this.getParcelableValue("selected-wifi");
      selectedWifi.hasSavedPassword = isSavedNetwork;
      String plainPassword = this.getPlainPassword();
      selectedWifi.password = plainPassword;
      this.putParcelableValue("selected-wifi", selectedWifi);
   }

   /**
    * isNetworkSaved false skips storage entirely and only finishes the flow.
    */
   private void recordNetworkChoice(boolean overwriteWarning, boolean isNetworkSaved) {
      if (isNetworkSaved) {
         AmbientSample selectedNetwork = (AmbientSample)this.getParcelableValue("selected-wifi");
         if (selectedNetwork != null) {
            boolean mustAskPermission = this.getBooleanFlag("save-network-consent");
            // 3 without consent to save, otherwise 2 or 1 depending on the overwrite warning
            int saveState = 3;
            if (mustAskPermission) {
               saveState = overwriteWarning ? 2 : 1;
            }

            SavedNetworkInfo newSavedNetwork = new SavedNetworkInfo(selectedNetwork.ssid, this.getPlainPassword(), saveState);
            ((Map)this.savedNetworks.networks).put(newSavedNetwork.ssid, newSavedNetwork);
            this.savedNetworks.save();
         }
      }

      if (this.host != null) {
         // A null next page only closes the timing of the page being left.
         this.logStateTransition(this.currentState, (WifiPage)null);
         this.host.finishWithResult(14);
      }
   }

   /**
    * Commits first, then logs with the old currentState before overwriting it, so the left page's
    * duration is recorded.
    */
   private void showPasswordEntry() {
      FragmentTransaction startPasswordFormFragment = this.getParentFragmentManager().beginTransaction();
      int containerId = 2131362042;
      PasswordEntryFragment fragment = new PasswordEntryFragment();
      startPasswordFormFragment.replace(containerId, fragment, "WifiEnterPasswordFragment");
      startPasswordFormFragment.addToBackStack("WifiEnterPasswordFragment");
      startPasswordFormFragment.commit();
      // The transition is logged before currentState changes, because logStateTransition needs the
      // page being left.
      this.logStateTransition(this.currentState, WifiPage.PASSWORD_ENTRY);
      this.currentState = WifiPage.PASSWORD_ENTRY;
      this.backStack.push("WifiEnterPasswordFragment");
   }

   private void showSavedPasswordConfirmation() {
      FragmentTransaction startSavedPasswordFormFragment = this.getParentFragmentManager().beginTransaction();
      int containerId = 2131362042;
      SavedPasswordConfirmationFragment fragment = new SavedPasswordConfirmationFragment();
      startSavedPasswordFormFragment.replace(containerId, fragment, "WifiSavedPasswordConfirmationFragment");
      startSavedPasswordFormFragment.addToBackStack("WifiSavedPasswordConfirmationFragment");
      startSavedPasswordFormFragment.commit();
      this.logStateTransition(this.currentState, WifiPage.PASSWORD_CONFIRMATION);
      this.currentState = WifiPage.PASSWORD_CONFIRMATION;
      this.backStack.push("WifiSavedPasswordConfirmationFragment");
   }

   private void showWifiSelection() {
      FragmentTransaction startWifiNetworkList = this.getParentFragmentManager().beginTransaction();
      int containerId = 2131362042;
      WifiNetworkListFragment fragment = new WifiNetworkListFragment();
      startWifiNetworkList.replace(containerId, fragment, "WifiSelectionFragment");
      startWifiNetworkList.addToBackStack("WifiSelectionFragment");
      startWifiNetworkList.commit();
      this.backStack.push("WifiSelectionFragment");
      this.logStateTransition(this.currentState, WifiPage.WIFI_SELECTION);
      this.currentState = WifiPage.WIFI_SELECTION;
   }

   /**
    * requireConfirmWarning true shows the saved-password confirmation page instead of connecting
    * straight away. For example, saved security 2, an unconfigured device and false here connect
    * with the saved password, overwriteWarning true and nothing stored.
    */
   private void advanceWifiFlow(boolean requireConfirmWarning) {
      AmbientSample selectedWifi = (AmbientSample)this.getParcelableValue("selected-wifi");
      // An open network gets an empty password and finishes without being saved.
      if (!selectedWifi.security.requiresPassword) {
         this.setPlainPassword("");
         this.updateSelectedWifi(false);
         this.recordNetworkChoice(false, false);
      } else {
         SavedNetworkInfo savedNetworkInfo = this.getSavedNetwork();
         boolean isRequiredPassword = true;
         if (savedNetworkInfo != null) {
            int security = savedNetworkInfo.security;
            // An entry with security 3 falls through to the retrieved-password check below, like
            // having no entry at all.
            if (security != 3) {
               // Only security 1 counts as not needing the password typed again.
               if (security == 1) {
                  isRequiredPassword = false;
               }

               // A configured device must re-enter a required password even when one is saved.
               if (this.isDeviceConfigured() && isRequiredPassword) {
                  this.showPasswordEntry();
                  return;
               }

               if (requireConfirmWarning) {
                  this.showSavedPasswordConfirmation();
                  return;
               }

               // isUserWifiSelection false means recordNetworkChoice finishes without updating the
               // store.
               this.connectToNetwork(savedNetworkInfo.password, isRequiredPassword, false);
               return;
            }
         }

         // Fall back to a password retrieved for the selected network
         if (!this.isDeviceConfigured() && !TextUtils.isEmpty(selectedWifi.retrievedPassword)) {
            // As with saved entries, confirmation takes priority over connecting directly.
            if (requireConfirmWarning) {
               this.showSavedPasswordConfirmation();
               return;
            }

            this.connectToNetwork(selectedWifi.retrievedPassword, true, false);
            return;
         }

         // Reached when nothing usable is saved or retrieved, or the device is configured.
         this.showPasswordEntry();
      }

   }

   // Logs how long the previous page was shown and starts timing the next one.
   private void logStateTransition(WifiPage previousPage, WifiPage nextPage) {
      LogEvent lastEntryEvent = this.entryEvent;
      // Emits a duration only when the stored entry event belongs to the page being left, so a
      // stale event is not attributed to another page.
      if (previousPage != null && lastEntryEvent != null && lastEntryEvent.value == previousPage.fragmentId) {
         ScriptEnvironment logger = this.eventLogger;
         ProtoBuilder durationBuilder = lastEntryEvent.toBuilder();
         long now = this.clock.now();
         long startTime = lastEntryEvent.duration;
         // The builder must copy before each mutation, so the held entry event is not changed.
         durationBuilder.copyOnWrite();
         LogEvent durationEvent = (LogEvent)durationBuilder.instance;
         // Sets the presence bit that goes with the duration field.
         durationEvent.bitField0 |= 0x40;
         // Start timestamp replaced by elapsed time: a start of 1000 and now 4000 give 3000.
         durationEvent.duration = now - startTime;
         logger.logProto((LogEvent)durationBuilder.build());
      }

      // A page whose fragmentId is -1 is not timed; entryEvent keeps the older event, which then
      // fails the match above when that page is left.
      if (nextPage != null && nextPage.fragmentId != -1) {
         ProtoBuilder builder = LogEvent.DEFAULT_INSTANCE.createBuilder();
         builder.copyOnWrite();
         LogEvent event = (LogEvent)builder.instance;
         event.bitField0 |= 4;
         event.eventType = 607;
         long currentTime = this.clock.now();
         builder.copyOnWrite();
         event = (LogEvent)builder.instance;
         event.bitField0 |= 0x40;
         // Stores the entry timestamp in duration; it becomes the elapsed time when the page is
         // left.
         event.duration = currentTime;
         SetupSessionInfo setupAction = SetupSessionInfo.DEFAULT_INSTANCE;
         builder.copyOnWrite();
         event = (LogEvent)builder.instance;
         event.setupSessionInfo = setupAction;
         event.bitField0 |= 0x100;
         int pageId = nextPage.fragmentId;
         builder.copyOnWrite();
         event = (LogEvent)builder.instance;
         event.bitField0 |= 0x10;
         // The page id is what the match check above compares against later.
         event.value = pageId;
         this.entryEvent = (LogEvent)builder.build();
      }

   }

   /**
    * Logs event 595 with the setup session, then stores the password. overwriteWarning becomes the
    * network's saved flag, and isUserWifiSelection decides whether recordNetworkChoice updates the
    * store.
    */
   private void connectToNetwork(String password, boolean overwriteWarning, boolean isUserWifiSelection) {
      ScriptEnvironment logger = this.eventLogger;
      SetupEvent event = this.eventFactory.newEvent(595);
      Parcelable setupExtension = this.getParcelableValue("setup-session");
      event.setupExtension = (SetupExtension)setupExtension;
      logger.logTimedEvent(event);
      this.setPlainPassword(password);
      this.updateSelectedWifi(overwriteWarning);
      this.recordNetworkChoice(overwriteWarning, isUserWifiSelection);
   }

   /**
    * False when no device configuration is stored.
    */
   private boolean isDeviceConfigured() {
      DeviceInfo deviceInfo = (DeviceInfo)this.getParcelableValue("device-configuration");
      return deviceInfo != null && deviceInfo.isConfigured();
   }

   /**
    * Looks the manager up by tag first, so repeated calls share one instance and its Bundle.
    */
   public static WifiNavigationManager getOrCreate(FragmentManager fragmentManager) {
      WifiNavigationManager manager = (WifiNavigationManager)fragmentManager.findFragmentByTag("WifiNavigationManagerImpl");
      if (manager == null) {
         manager = new WifiNavigationManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.add(manager, "WifiNavigationManagerImpl");
         // commitNow rather than commit makes the fragment findable by tag at once, so an
         // immediate second call does not add a duplicate.
         transaction.commitNow();
      }

      return manager;
   }

   /**
    * Chooses the next step from currentState's ordinal. Ordinals above 5 do nothing.
    */
   @Override
   public final void advance() {
      currentState.name();
      AmbientSample networkWithValidCredentials;
      Optional candidate;
      switch(this.currentState.ordinal()) {
      case 0:
         networkWithValidCredentials = null;
         AmbientSample androidNetwork = this.getAndroidNetwork();
         if (androidNetwork != null) {
            // A null scanned list is treated as empty; host must already be attached here.
            candidate = Optional.ofNullable(this.host.getPageInfo().scannedNetworks).map(List::stream);
            Stream networks = (Stream)candidate.orElse(Stream.empty());
            FilterPredicate matchesAndroidNetwork = new FilterPredicate(androidNetwork, 2);
            candidate = networks.filter(matchesAndroidNetwork).findFirst();
            // Only the first scanned network that FilterPredicate accepts for the Android network
            // is offered for confirmation.
            if (candidate.isPresent()) {
               networkWithValidCredentials = (AmbientSample)candidate.get();
            }
         }

         if (networkWithValidCredentials != null) {
            FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
            int containerId = 2131362042;
            WifiNetworkConfirmFragment confirmFragment = new WifiNetworkConfirmFragment();
            Bundle args = new Bundle(1);
            args.putParcelable("network", networkWithValidCredentials);
            confirmFragment.setArguments(args);
            transaction.replace(containerId, confirmFragment, "WifiConfirmCurrentNetworkFragment");
            transaction.addToBackStack("WifiConfirmCurrentNetworkFragment");
            transaction.commit();
            this.backStack.push("WifiConfirmCurrentNetworkFragment");
            this.logStateTransition(this.currentState, WifiPage.CONFIRM_CURRENT_NETWORK_CHOICE);
            this.currentState = WifiPage.CONFIRM_CURRENT_NETWORK_CHOICE;
         } else {
            this.showWifiSelection();
         }
         break;
      case 1:
         SetupError error = this.operationError;
         if (error != null) {
            // Only the error with ordinal 8 is consumed, clearing it and showing password entry;
            // any other error stays set and the normal flow continues.
            switch(error.ordinal()) {
            case 8:
               this.operationError = null;
               this.showPasswordEntry();
               return;
            default:
               break;
            }
         }

         // The manual-network flag takes priority over the selected network.
         if (this.getBooleanFlag("manual-network")) {
            FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
            int containerId = 2131362042;
            ManualNetworkFragment manualFragment = new ManualNetworkFragment();
            transaction.replace(containerId, manualFragment, "WifiEnterNetworkFragment");
            transaction.addToBackStack("WifiEnterNetworkFragment");
            transaction.commit();
            this.logStateTransition(this.currentState, WifiPage.MANUAL_NETWORK);
            this.currentState = WifiPage.MANUAL_NETWORK;
            this.backStack.push("WifiEnterNetworkFragment");
         } else {
            this.advanceWifiFlow(true);
         }
         break;
      // Without a selection the list is shown again rather than failing in advanceWifiFlow.
      case 2:
         AmbientSample selectedWifi = (AmbientSample)this.getParcelableValue("selected-wifi");
         if (selectedWifi != null) {
            this.advanceWifiFlow(false);
         } else {
            this.showWifiSelection();
         }
         break;
      // manual-password, set by the confirmation page's back action, leads to typing the password.
      case 3:
         if (this.getBooleanFlag("manual-password")) {
            this.showPasswordEntry();
         } else {
            SavedNetworkInfo savedNetworkWithValidCredentials = this.getSavedNetwork();
            boolean maskPassword;
            // The stored password is used only for saved security 1; otherwise the masked
            // placeholder is passed and overwriteWarning is true.
            if (savedNetworkWithValidCredentials != null) {
               maskPassword = savedNetworkWithValidCredentials.security != 1;
            } else {
               maskPassword = true;
            }

            String password;
            if (maskPassword) {
               password = "********";
            } else {
               password = savedNetworkWithValidCredentials.password;
            }

            // isUserWifiSelection true, so recordNetworkChoice updates the store.
            this.connectToNetwork(password, maskPassword, true);
         }
         break;
      // Finishes and stores the network using the password already in the Bundle.
      case 4:
         this.updateSelectedWifi(false);
         this.recordNetworkChoice(false, true);
         break;
      // Finishes without storing the network.
      case 5:
         this.updateSelectedWifi(false);
         this.recordNetworkChoice(false, false);
      }

   }

   /**
    * A missing key reads as false.
    */
   public final boolean getBooleanFlag(String key) {
      return this.dataBundle.getBoolean(key);
   }

   /**
    * True only when a saved entry exists for the selected SSID with security 3.
    */
   public final boolean isPasswordSaved() {
      SavedNetworkInfo savedNetwork = this.getSavedNetwork();
      return savedNetwork != null && savedNetwork.security == 3;
   }

   public final String getPlainPassword() {
      return this.dataBundle.getString("plain-password");
   }

   /**
    * Clears all flow data and closes the current page's timing. backStack and operationError are
    * left as they are.
    */
   public final void reset() {
      this.dataBundle.clear();
      this.logStateTransition(this.currentState, (WifiPage)null);
      this.currentState = WifiPage.NONE;
   }

   public final void putBooleanFlag(String key, boolean value) {
      this.dataBundle.putBoolean(key, value);
   }

   public final void putParcelableValue(String key, Parcelable parcelable) {
      this.dataBundle.putParcelable(key, parcelable);
   }

   public final void setPlainPassword(String password) {
      this.dataBundle.putString("plain-password", password);
   }

   public final Parcelable getParcelableValue(String key) {
      return this.dataBundle.getParcelable(key);
   }

   /**
    * The attaching context must implement PageHost, or the cast throws ClassCastException.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.host = (PageHost)context;
   }

   /**
    * Without saved state, the constructor defaults stay: NONE, an empty stack and an empty Bundle.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Keys here must match those written in onSaveInstanceState(). A corrupt entry event fails the restore with
      // IllegalStateException rather than being dropped.
      if (savedInstanceState != null) {
         this.dataBundle = savedInstanceState.getBundle("data-bundle-key");
         this.currentState = (WifiPage)savedInstanceState.getSerializable("current-state-key");
         this.backStack = (ArrayDeque)savedInstanceState.getSerializable("stack-key");
         this.operationError = (SetupError)Preconditions2.getSerializable(savedInstanceState, "operation-error-key", SetupError.class);
         byte[] entryEventSerialized = savedInstanceState.getByteArray("entry-event-key");
         // The entry event is written only when present, so its absence here leaves entryEvent
         // null.
         if (entryEventSerialized != null) {
            try {
               ProtoExtensionRegistry extensionRegistry = ProtoExtensionRegistry.getEmptyRegistry();
               LogEvent restoredEvent = (LogEvent)ProtoMessageParser.parseFrom(LogEvent.DEFAULT_INSTANCE, entryEventSerialized, extensionRegistry);
               this.entryEvent = restoredEvent;
            } catch (IllegalArgumentException e) {
               throw new IllegalStateException("Unable to restore entry event from saved state.", e);
            }
         }
      }

   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      outState.putBundle("data-bundle-key", this.dataBundle);
      outState.putSerializable("current-state-key", this.currentState);
      outState.putSerializable("stack-key", this.backStack);
      Preconditions2.putSerializable(outState, "operation-error-key", this.operationError);
      ProtoMessageParser message = this.entryEvent;
      // Saved as bytes because the Bundle has no slot for this event type; onCreate parses them
      // back.
      if (message != null) {
         byte[] entryEventArray = message.toByteArray();
         outState.putByteArray("entry-event-key", entryEventArray);
      }

   }

   /**
    * Null when nothing is selected or the store has no entry for the SSID.
    */
   public final SavedNetworkInfo getSavedNetwork() {
      AmbientSample selectedWifi = (AmbientSample)this.getParcelableValue("selected-wifi");
      return selectedWifi != null ? (SavedNetworkInfo)((Map)this.savedNetworks.networks).get(selectedWifi.ssid) : null;
   }

   final AmbientSample getAndroidNetwork() {
      return (AmbientSample)this.getParcelableValue("android-network");
   }

   /**
    * Pops the fragment back stack and the tag stack together. The tag stack must not be empty,
    * because ArrayDeque.pop throws NoSuchElementException.
    */
   public final void navigateBack() {
      this.getParentFragmentManager().popBackStack();
      this.backStack.pop();
      WifiPage previousWifiPage = this.currentState;
      // The tag now on top is the page being returned to; timing moves from the popped page to it.
      String currentPageTag = (String)this.backStack.peek();
      WifiPage currentPage = WifiPage.fromTag(currentPageTag);
      this.currentState = currentPage;
      this.logStateTransition(previousWifiPage, this.currentState);
   }
}
