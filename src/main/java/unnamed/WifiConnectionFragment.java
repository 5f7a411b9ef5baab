/*
 * Wizard page around the phone's Wi-Fi connection. It observes the helper view model's wifiState
 * through StateObserver kind 0, and its primary button opens the system Wi-Fi settings. It keeps
 * state, from 1 to 3, to decide whether a failure may show a snackbar. attachHost picks the
 * starting state and tells the view model, and the state survives recreation as state minus one
 * under EntryPoint.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WifiConnectionFragment extends FragmentInjectionBaseTen {
   private final Lazy viewModel;
   /**
    * Holds 1 to 3. StateObserver shows a failure snackbar only from 2 and then sets 3.
    */
   public int state;
   public Snackbar snackbar;

   public WifiConnectionFragment() {
      // Scoped to this fragment and made by its default factory, on first use.
      this.viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(WifiConnectionHelperViewModel.class));
      // Stays 1 until attachHost or a restored EntryPoint changes it.
      this.state = 1;
   }

   private final WifiConnectionHelperViewModel getViewModel() {
      return (WifiConnectionHelperViewModel) this.viewModel.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      View inflate = inflater.inflate(2131558504, container, false);
      inflate.getClass();
      return inflate;
   }

   @Override
   public final void onPrimaryClicked() {
      super.onPrimaryClicked();
      startActivity(new Intent("android.settings.WIFI_SETTINGS"));
   }

   @Override
   public final void onViewCreated(View rootView, Bundle savedInstanceState) {
      rootView.getClass();
      if (savedInstanceState != null && savedInstanceState.containsKey("EntryPoint")) {
         int entryPoint = savedInstanceState.getInt("EntryPoint");
         // The entry point is saved as the state's ordinal (state - 1); unknown values fall back to 1.
         int[] states = {1, 2, 3};
         int index = 0;
         // Example: a saved 1 matches candidate 2 (2 - 1 = 1), so state becomes 2. A saved 5
         // matches nothing, so candidate ends as 0 and state falls back to 1.
         while (true) {
            int candidate;
            if (index < 3) {
               candidate = states[index];
               index++;
               if (candidate - 1 != entryPoint) {
                  continue;
               }
            } else {
               candidate = 0;
            }
            this.state = candidate == 0 ? 1 : candidate;
            break;
         }
      }
      // Observed with the view lifecycle owner, so the StateObserver is removed together with the
      // view.
      this.getViewModel().wifiState.observe(getViewLifecycleOwner(), new StateObserver(this, 0));
      TextView linkView = (TextView) rootView.findViewById(R.id.knowledge_link);
      Context context = getContext();
      // The link text is the same as on the connection help page, and so is its action: it
      // opens the Wi-Fi settings.
      View.OnClickListener linkAction = new ClickListener(requireActivity(), 5);
      String string = context.getString(2131952286);
      // The link text is formatted into the sentence, and applyLink attaches linkAction to that
      // substring of the built text.
      String string2 = context.getString(2131952069, string);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string2);
      ActivityUtils2.applyLink(spannableStringBuilder, string, linkAction);
      linkView.setText(spannableStringBuilder);
   }

   public final void notifyFlowComplete() {
      // wizardHost is called only while a host is attached.
      if (this.hasHost()) {
         this.wizardHost().unfreezeUi();
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      int currentState = this.state;
      // Example: state 3 is saved as 2. state is then reset to 1 until it is restored.
      outState.putInt("EntryPoint", currentState - 1);
      this.state = 1;
   }

   @Override
   public final void onHostDetached() {
      // The view model's network callback is unregistered before the base class detaches.
      this.getViewModel().unregisterNetworkCallback();
      super.onHostDetached();
   }

   @Override
   public final void attachHost(WizardHost host) {
      super.attachHost(host);
      Bundle appState = this.wizardHost().getAppState();
      // The flag is cleared once it is read, so an auto jump affects only the next attach.
      boolean autoJumped = appState.getBoolean("isAutoJumpedToDisconnect");
      if (autoJumped) {
         appState.putBoolean("isAutoJumpedToDisconnect", false);
      }
      boolean noWifiState = true;
      if (this.getViewModel().wifiState.getValue() != null) {
         noWifiState = false;
      }
      // Example: with no auto jump, wifiState already holding a value and state 1, the result is
      // state 2 and updateWifiState(true). An auto jump gives state 3 even when wifiState has a
      // value, and the next check leaves it at 3.
      if (autoJumped || noWifiState) {
         this.state = 3;
      }
      if (!noWifiState && this.state == 1) {
         this.state = 2;
      }
      // Passes true only when wifiState already had a value.
      this.getViewModel().updateWifiState(noWifiState ^ true);
   }
}
