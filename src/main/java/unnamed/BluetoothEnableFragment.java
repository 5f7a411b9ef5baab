package unnamed;

import com.google.android.apps.wifisetup.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

/**
 * Combines three live values into one Boolean: the holder's cached value, page visibility and host
 * attachment. When that combined value becomes true, StateObserver kind 2 advances the flow.
 */
public final class BluetoothEnableFragment extends InjectedFragment {
   private final aaj wifiVisible;
   private final aaj pageVisible;
   public aay viewModelFactory;
   private LocationReceiverHolder viewModel;
   private pr enableBluetoothLauncher;

   public BluetoothEnableFragment() {
      Boolean initial = Boolean.valueOf(false);
      // Both flags start false, so the combined status cannot be true before the page is shown and
      // attached.
      this.pageVisible = new aaj(initial);
      this.wifiVisible = new aaj(initial);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      View inflate = inflater.inflate(2131558685, container, false);
      HomeTemplate homeTemplate = (HomeTemplate) inflate.findViewById(R.id.bt_enable_animation_view);
      AnimationSequenceBuilder builder = AnimationSequence.builder(2131886084);
      builder.introResId = 2131886083;
      builder.outroPrimaryResId = 2131886085;
      AnimationSequence sequence = builder.build();
      AnimationController controller = new AnimationController(sequence);
      controller.playMain();
      homeTemplate.setAnimationController(controller);
      inflate.getClass();
      return inflate;
   }

   @Override
   public final void onPrimaryClicked() {
      super.onPrimaryClicked();
      pr launcher = this.enableBluetoothLauncher;
      (launcher == null ? null : launcher).b(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
   }

   @Override
   public final void ad() {
      super.ad();
      // pageVisible is set true here and back to false in bz.
      this.pageVisible.i(true);
   }

   @Override
   public final void onViewCreated(View rootView, Bundle savedInstanceState) {
      rootView.getClass();
      LocationReceiverHolder holder = this.viewModel;
      aaj cachedValue = (holder == null ? null : holder).getCachedValue();
      aaj page = this.pageVisible;
      aaj wifi = this.wifiVisible;
      cachedValue.getClass();
      page.getClass();
      wifi.getClass();
      aai combinedStatus = new aai();
      // Each source gets its own dispatcher with a distinct index (1, 0, 2), and every dispatcher
      // reads all three values.
      combinedStatus.k(cachedValue, new ResultDispatcher3(cachedValue, page, wifi, combinedStatus, 1));
      combinedStatus.k(page, new ResultDispatcher3(cachedValue, page, wifi, combinedStatus, 0));
      combinedStatus.k(wifi, new ResultDispatcher3(cachedValue, page, wifi, combinedStatus, 2));
      combinedStatus.d(M(), new StateObserver(this, 2));
   }

   @Override
   public final void bz() {
      super.bz();
      this.pageVisible.i(false);
   }

   @Override
   public final void g(Bundle savedInstanceState) {
      super.g(savedInstanceState);
      aay factory = this.viewModelFactory;
      // The view model and launcher are created here, before onViewCreated and onPrimaryClicked
      // read them.
      this.viewModel = (LocationReceiverHolder) new brj(this, factory == null ? null : factory).e(LocationReceiverHolder.class);
      this.enableBluetoothLauncher = K(new pz(), EmptyResultCallback.INSTANCE);
   }

   @Override
   public final void onHostDetached() {
      super.onHostDetached();
      // wifiVisible tracks host attachment. It is set true in attachHost and false here.
      this.wifiVisible.i(false);
   }

   @Override
   public final void attachHost(WizardHost host) {
      super.attachHost(host);
      this.wifiVisible.i(true);
   }
}
