/*
 * Reacts to LiveData results on behalf of several fragments, with the constructor's type value
 * choosing which fragment and how. Types 0 and 1 copy an encrypted password from a successful
 * Wi-Fi request onto the chosen network and unfreeze the UI. Type 0 also advances the setup flow.
 * Type 2 releases a view model once a tri-state result is true. Type 4 and every other type
 * forward a navigation destination as entered or exited.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;

public final class ResultHandler implements Observer {
   private final int type;
   public final Fragment fragment;

   @Override
   public final void onChanged(Object result) {
      switch(this.type) {
      case 0: {
         Fragment target = this.fragment;
         WifiRequestResult param = (WifiRequestResult)result;
         // On any result other than success, the selection is left unchanged, but the freezer is
         // still released and the flow still advances.
         if (param instanceof SuccessResult) {
            AmbientSample selected = ((WifiNetworkListFragment)target).adapter.getSelected();
            selected.retrievedPassword = ((SuccessResult)param).encryptedPassword;
            selected.hasSavedPassword = true;
            ((BaseWifiSetupFragment)target).setSelectedWifi(selected);
         }

         WifiNetworkListFragment listFragment = (WifiNetworkListFragment)target;
         UiFreezerFragment freezer = listFragment.uiFreezer;
         if (freezer != null) {
            freezer.unfreeze();
         }

         listFragment.setupState.advance();
         break;
      }
      case 1: {
         Fragment target = this.fragment;
         WifiRequestResult param = (WifiRequestResult)result;
         WifiNetworkConfirmFragment confirmFragment = (WifiNetworkConfirmFragment)target;
         // Unfreezes first, on every result, so a failed request does not leave the screen locked.
         confirmFragment.initContextWrapper().unfreeze();
         if (param instanceof SuccessResult) {
            SuccessResult success = (SuccessResult)param;
            AmbientSample network = confirmFragment.network;
            network.hasSavedPassword = true;
            network.retrievedPassword = success.encryptedPassword;
            // Rewrites the "network" argument so the updated network survives the fragment being
            // recreated from its arguments.
            confirmFragment.requireArguments().putParcelable("network", confirmFragment.network);
         }
         break;
      }
      case 2: {
         Fragment target = this.fragment;
         TriState state = (TriState)result;
         // A null or not-true state leaves the view model held.
         if (state != null && state.isTrue()) {
            ((MatchHostFragment)target).releaseViewModel();
         }
         break;
      }
      case 4: {
         Fragment target = this.fragment;
         NavDestination2 destination = (NavDestination2)result;
         ((NavFragment)target).onDestinationEntered(destination);
         break;
      }
      // Covers type 3 and every other value not handled above, treating the result as an exited
      // destination.
      default: {
         Fragment target = this.fragment;
         NavDestination2 destination = (NavDestination2)result;
         ((NavFragment)target).onDestinationExited(destination);
      }
      }

   }

   public ResultHandler(WifiNetworkConfirmFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public ResultHandler(WifiNetworkListFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public ResultHandler(MatchHostFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public ResultHandler(NavFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }
}
