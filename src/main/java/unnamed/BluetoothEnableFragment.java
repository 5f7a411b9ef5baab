/*
 * Wizard page that asks the user to turn on Bluetooth and moves on once a merged condition holds.
 * onCreate builds the view model through the injected factory and registers the launcher, and
 * onCreateView starts the page animation. onViewCreated feeds three sources into a
 * MediatorLiveData: the view model's cached value, a flag that follows resume and pause, and a
 * flag that follows host attach and detach. StateObserver kind 2 advances the wizard whenever that
 * merged value is true. The primary button sends the system Bluetooth enable request.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class BluetoothEnableFragment extends InjectedFragment {
   /**
    * True between attachHost and onHostDetached. Like pageVisible it starts false in the
    * constructor, so neither flag counts until the lifecycle sets it.
    */
   private final MutableLiveData wifiVisible;
   private final MutableLiveData pageVisible;
   /**
    * Must be assigned before onCreate runs, because onCreate hands it to ViewModelProvider.
    */
   public ViewModelProvider.Factory viewModelFactory;
   private LocationReceiverHolder viewModel;
   /**
    * Registered in onCreate because activity result launchers have to be registered before the
    * fragment is started.
    */
   private ActivityResultLauncher enableBluetoothLauncher;

   public BluetoothEnableFragment() {
      Boolean initial = Boolean.valueOf(false);
      this.pageVisible = new MutableLiveData(initial);
      this.wifiVisible = new MutableLiveData(initial);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      View inflate = inflater.inflate(2131558685, container, false);
      HomeTemplate homeTemplate = (HomeTemplate) inflate.findViewById(R.id.bt_enable_animation_view);
      // The sequence has a main animation plus an intro and a primary outro. The controller starts
      // the main part before it is handed to the template.
      AnimationSequenceBuilder builder = AnimationSequence.builder(2131886084);
      builder.intro = Integer.valueOf(2131886083);
      builder.outroPrimary = Integer.valueOf(2131886085);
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
      // The request's result goes to EmptyResultCallback, which drops it. This page reacts only
      // through the merged status observed in onViewCreated.
      ActivityResultLauncher launcher = this.enableBluetoothLauncher;
      (launcher == null ? null : launcher).launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // pageVisible is set true here and back to false in onPause.
      this.pageVisible.setValue(true);
   }

   @Override
   public final void onViewCreated(View rootView, Bundle savedInstanceState) {
      rootView.getClass();
      LocationReceiverHolder holder = this.viewModel;
      // viewModel is set in onCreate, which the fragment lifecycle runs before onViewCreated.
      MutableLiveData cachedValue = (holder == null ? null : holder).getCachedValue();
      MutableLiveData page = this.pageVisible;
      MutableLiveData wifi = this.wifiVisible;
      cachedValue.getClass();
      page.getClass();
      wifi.getClass();
      // Each source gets its own ResultDispatcher3 holding all three sources and the mediator.
      // They are told apart by the last argument: page 0, cached value 1, wifi 2.
      MediatorLiveData combinedStatus = new MediatorLiveData();
      combinedStatus.addSource(cachedValue, new ResultDispatcher3(cachedValue, page, wifi, combinedStatus, 1));
      combinedStatus.addSource(page, new ResultDispatcher3(cachedValue, page, wifi, combinedStatus, 0));
      combinedStatus.addSource(wifi, new ResultDispatcher3(cachedValue, page, wifi, combinedStatus, 2));
      // Observed with the view's lifecycle owner, so the observer is dropped when the view is
      // destroyed and is added again with the next view.
      combinedStatus.observe(getViewLifecycleOwner(), new StateObserver(this, 2));
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.pageVisible.setValue(false);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewModelProvider.Factory factory = this.viewModelFactory;
      this.viewModel = (LocationReceiverHolder) new ViewModelProvider(this, factory == null ? null : factory).get(LocationReceiverHolder.class);
      this.enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), EmptyResultCallback.INSTANCE);
   }

   @Override
   public final void onHostDetached() {
      super.onHostDetached();
      this.wifiVisible.setValue(false);
   }

   @Override
   public final void attachHost(WizardHost host) {
      super.attachHost(host);
      this.wifiVisible.setValue(true);
   }
}
