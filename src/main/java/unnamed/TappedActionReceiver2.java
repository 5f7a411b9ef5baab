/*
 * Listens for a broadcast about a tapped action on the Wi-Fi list page. It acts only on action
 * value 2 carrying a wrong-password failure reason. In that case it records the error on the
 * shared navigation manager, advances the flow and completes the fragment's step with NEXT.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Optional;

final class TappedActionReceiver2 extends BroadcastReceiver {
   final WifiNetworkListFragment fragment;

   public TappedActionReceiver2(WifiNetworkListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // The default of -1 means an intent without this extra is ignored.
      if (intent.getIntExtra("tapped-action-key", -1) == 2) {
         Bundle extras = intent.getExtras();
         SetupError failureReason = null;
         // The reason is read only when extras exist, so an intent without them leaves
         // failureReason null and nothing happens.
         if (extras != null) {
            Bundle reasonExtras = intent.getExtras();
            failureReason = (SetupError)reasonExtras.getSerializable("failureReason");
         }

         if (failureReason == SetupError.CN_SETUP_STATUS_WRONG_PASSWORD) {
            // Stored before advance() so the manager can branch on the error when choosing the
            // next page.
            this.fragment.setupState.operationError = SetupError.CN_SETUP_STATUS_WRONG_PASSWORD;
            this.fragment.setupState.advance();
            Optional action = Optional.of(NavigationAction.NEXT);
            this.fragment.completeStep(action);
         }
      }

   }
}
