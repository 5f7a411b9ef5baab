package unnamed;

import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;
import com.google.android.libraries.places.widget.internal.ui.AutocompleteImplFragment;

/**
 * type picks the target fragment and how the result is handled. It must match the constructor
 * used, or the cast fails.
 */
public final class ResultHandler implements aak {
   private final int type;
   public final bq fragment;

   @Override
   public final void a(Object result) {
      switch(this.type) {
      case 0: {
         bq target = this.fragment;
         BaseResult param = (BaseResult)result;
         if (param instanceof SuccessResult) {
            // On success, the retrieved password is put on the list's selected network, which is
            // then set as the selection.
            AmbientSample selected = ((WifiNetworkListFragment)target).adapter.getSelected();
            selected.retrievedPassword = ((SuccessResult)param).encryptedPassword;
            selected.hasSavedPassword = true;
            ((BaseWifiSetupFragment)target).setSelectedWifi(selected);
         }

         // Unfreeze and advance also run on failure. Without a retrievedPassword, advancing cannot
         // take the retrieved-password path.
         WifiNetworkListFragment listFragment = (WifiNetworkListFragment)target;
         UiFreezerFragment freezer = listFragment.freezerFragment;
         if (freezer != null) {
            freezer.unfreeze();
         }

         listFragment.navigationManager.advance();
         break;
      }
      case 1: {
         bq target = this.fragment;
         BaseResult param = (BaseResult)result;
         WifiNetworkConfirmFragment confirmFragment = (WifiNetworkConfirmFragment)target;
         // Unfrozen whatever the result, and this case does not advance.
         confirmFragment.initContextWrapper().unfreeze();
         if (param instanceof SuccessResult) {
            SuccessResult success = (SuccessResult)param;
            AmbientSample network = confirmFragment.network;
            network.hasSavedPassword = true;
            network.retrievedPassword = success.encryptedPassword;
            // Written back under "network", the argument key the confirm page is created with.
            confirmFragment.z().putParcelable("network", confirmFragment.network);
         }
         break;
      }
      case 2: {
         bq target = this.fragment;
         TriState state = (TriState)result;
         // A null result counts as not true.
         if (state != null && state.isTrue()) {
            ((MatchHostFragment)target).releaseViewModel();
         }
         break;
      }
      case 3: {
         bq target = this.fragment;
         dme placeResult = (dme)result;
         ((AutocompleteImplFragment)target).d(placeResult);
         break;
      }
      case 4: {
         bq target = this.fragment;
         NavDestination2 destination = (NavDestination2)result;
         ((NavFragment)target).onDestinationSelected(destination);
         break;
      }
      default: {
         bq target = this.fragment;
         NavDestination2 destination = (NavDestination2)result;
         ((NavFragment)target).onDestinationChanged(destination);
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

   public ResultHandler(AutocompleteImplFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   public ResultHandler(NavFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }
}
