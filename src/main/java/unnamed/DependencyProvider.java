/*
 * Returns one of eleven values selected by caseId on every provide or get call, taking inputs from
 * the two held factories. caseId 0 to 9 each have their own branch, and every other value builds a
 * SingletonComponentImpl from a pair of maps. The four-argument constructors take the factories in
 * swapped order, so which argument becomes primary depends on the overload used. Each branch casts
 * the factories to the types it expects, and a mismatch throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.RequestFinishedInfo;

public final class DependencyProvider implements Supplier3 {
   private final int caseId;
   private final Factory primaryProvider;
   private final Factory secondaryProvider;

   /**
    * Keeps declared order: the first factory becomes primaryProvider.
    */
   public DependencyProvider(Factory primary, Factory secondary, int caseId) {
      this.caseId = caseId;
      this.primaryProvider = primary;
      this.secondaryProvider = secondary;
   }

   /**
    * Static helper used by the default branch.
    */
   public static SingletonComponentImpl newMapFactory(Map preferences, Map secureCache) {
      return new SingletonComponentImpl(preferences, secureCache);
   }

   // The unused array argument only selects the overload; these take the providers in swapped order.
   public DependencyProvider(Factory secondary, Factory primary, int caseId, byte[] unused) {
      this.caseId = caseId;
      this.secondaryProvider = secondary;
      this.primaryProvider = primary;
   }

   public DependencyProvider(Factory secondary, Factory primary, int caseId, char[] unused) {
      this.caseId = caseId;
      this.secondaryProvider = secondary;
      this.primaryProvider = primary;
   }

   public DependencyProvider(Factory secondary, Factory primary, int caseId, int[] unused) {
      this.caseId = caseId;
      this.secondaryProvider = secondary;
      this.primaryProvider = primary;
   }

   public DependencyProvider(Factory secondary, Factory primary, int caseId, short[] unused) {
      this.caseId = caseId;
      this.secondaryProvider = secondary;
      this.primaryProvider = primary;
   }

   public DependencyProvider(Factory secondary, Factory primary, int caseId, boolean[] unused) {
      this.caseId = caseId;
      this.secondaryProvider = secondary;
      this.primaryProvider = primary;
   }

   @Override
   public final Object get() {
      // Delegates so that both supplier methods give the same result.
      return provide();
   }

   @Override
   public final Object provide() {
      switch(this.caseId) {
      case 0:
         Context clientContext = ((ContextProvider)this.primaryProvider).provide();
         ListeningExecutorService clientExecutor = (ListeningExecutorService)this.secondaryProvider.provide();
         return new ContextClient(clientContext, clientExecutor);
      case 1:
         // Unlike case 0, the context comes from the secondary factory here, and the two trailing
         // arguments are passed as null.
         Context scriptContext = ((ContextProvider)this.secondaryProvider).provide();
         BootstrapEventLogger bootstrapLogger = ((ScopedProvider)this.primaryProvider).get();
         return new ScriptEnvironment(scriptContext, bootstrapLogger, null, null);
      case 2:
         ContextClient client = (ContextClient)this.primaryProvider.provide();
         ListeningExecutorService placesExecutor = (ListeningExecutorService)this.secondaryProvider.provide();
         return new PlacesHelper(client, placesExecutor);
      case 3:
         ((SessionFactory)this.secondaryProvider).get();
         ObservableStatus status = (ObservableStatus)this.primaryProvider.provide();
         return new StatusObserver(status);
      case 4:
         WifiManager wifiManager = (WifiManager)this.secondaryProvider.provide();
         Application application = ((ApplicationFactory)this.primaryProvider).provide();
         return new WifiConnectionHelperViewModel(wifiManager, application);
      case 5:
         BluetoothManager bluetoothManager = (BluetoothManager)this.secondaryProvider.provide();
         ScheduledExecutorService scanExecutor = ((ScheduledExecutorSupplier)this.primaryProvider).get();
         return new BleScanner(bluetoothManager, scanExecutor);
      case 6:
         Context connectorContext = ((ContextProvider)this.primaryProvider).provide();
         WifiManager connectorWifiManager = (WifiManager)this.secondaryProvider.provide();
         // Chooses by platform level: API 29 and up gets ModernWifiConnector; lower levels get
         // LegacyWifiConnector with the literal millisecond values 30000 and 40000.
         return Build.VERSION.SDK_INT >= 29 ? new ModernWifiConnector(connectorContext, connectorWifiManager) : new LegacyWifiConnector(connectorContext, connectorWifiManager, 30000L, 40000L);
      case 7:
         ConfigHolder config = (ConfigHolder)this.secondaryProvider.provide();
         AnimationEndCallback callback = ((AnimationEndCallbackFactory)this.primaryProvider).provide();
         return new Scheduler(callback);
      case 8:
         // A present optional wins and is wrapped in a new ConfigHolder. Otherwise the secondary
         // factory's constant is returned, and getClass makes a null constant throw
         // NullPointerException.
         java.util.Optional optionalValue = ((ActivityValueFactory)this.primaryProvider).getOptionalValue();
         ConfigHolder holder = (ConfigHolder)((ConstantFactory)this.secondaryProvider).value;
         if (optionalValue.isPresent()) {
            holder = new ConfigHolder(optionalValue);
         } else {
            holder.getClass();
         }

         return holder;
      case 9:
         CronetEngine engine = (CronetEngine)this.primaryProvider.provide();
         Set listeners = (Set)((ConstantFactory)this.secondaryProvider).value;
         ExperimentalCronetEngine experimentalEngine = (ExperimentalCronetEngine)engine;
         // Registers every listener from the set on the engine before returning it; the cast
         // requires the engine to be an ExperimentalCronetEngine.
         Iterator iterator = listeners.iterator();

         while(iterator.hasNext()) {
            RequestFinishedInfo.Listener listener = (RequestFinishedInfo.Listener)iterator.next();
            experimentalEngine.addRequestFinishedListener(listener);
         }

         Preconditions2.checkNotNull(engine);
         return engine;
      default:
         // Any caseId outside 0 to 9 lands here, e.g. 10 or -1.
         return newMapFactory((Map)((ConstantFactory)this.primaryProvider).value, ((MapFactory)this.secondaryProvider).map);
      }
   }
}
