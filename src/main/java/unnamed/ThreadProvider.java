/*
 * Supplier whose provide maps a caseId, fixed at construction, to a value across twenty-one
 * branches. The values are thread factories or single-thread scheduled executors named through
 * ColorProfile, kotlinx coroutine dispatchers, a main-looper Handler, or plain new instances. The
 * static helpers construct objects directly or through one another and do not depend on caseId.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadProvider implements Supplier3 {
   private final int caseId;

   public ThreadProvider(int caseId) {
      this.caseId = caseId;
   }

   public static WifiDiagnosticsReader createWifiDiagnosticsReader() {
      return new WifiDiagnosticsReader();
   }

   public static IntentUtil createIntentUtil() {
      return new IntentUtil();
   }

   public static Executor3 createExecutor() {
      return new Executor3();
   }

   public static Executor3 primaryExecutor() {
      return createExecutor();
   }

   /**
    * Despite its name, returns a new IntentUtil through createIntentUtil.
    */
   public static IntentUtil secondaryExecutor() {
      return createIntentUtil();
   }

   public static WifiDiagnosticsReader diagnosticsReader() {
      return createWifiDiagnosticsReader();
   }

   public static void preload() {
      ImmutableMap defaults = DefaultMappings.DEFAULTS;
   }

   @Override
   public final Object provide() {
      Object result;
      ColorProfile builder;
      switch(this.caseId) {
      case 0:
         builder = new ColorProfile();
         // Builds a single-thread scheduled executor on a ColorProfile thread factory named with
         // the FileLogger-%d pattern, then passes it through ContextUtil.decorate to get a
         // listening executor.
         builder.setNameFormat("FileLogger-%d");
         ListeningScheduledExecutorService listeningExecutor = ContextUtil.decorate(Executors.newSingleThreadScheduledExecutor(ColorProfile.build(builder)));
         Preconditions2.checkNotNull(listeningExecutor);
         return listeningExecutor;
      case 1:
         result = new TextViewHelper();
         return result;
      case 2:
         result = new SetupStringProvider();
         return result;
      case 3:
         result = new ScanViewModel();
         return result;
      case 4:
         result = createWifiDiagnosticsReader();
         return result;
      case 5:
         throw null;
      case 6:
         result = new Executor3();
         return result;
      case 7:
         result = createExecutor();
         return result;
      case 8:
         result = new DefaultSetupFragment();
         return result;
      case 9:
         result = new SetupFlagHolder();
         return result;
      case 10:
         result = new VisibilityViewModel();
         return result;
      case 11:
         result = new FreezerViewModel();
         return result;
      case 12:
         result = new IntOption(1);
         return result;
      case 13:
         throw null;
      case 14:
         builder = new ColorProfile();
         // Cases 14 and 16 return only the thread factory, not an executor; they differ only in
         // the name pattern.
         builder.setNameFormat("GhaBackgroundThread-%d");
         result = ColorProfile.build(builder);
         return result;
      case 15:
         // Cases 15 and 17 return the kotlinx default and main dispatchers after a checkNotNull.
         CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         Preconditions2.checkNotNull(dispatcher);
         return dispatcher;
      case 16:
         builder = new ColorProfile();
         builder.setNameFormat("GhaLightweightThread-%d");
         result = ColorProfile.build(builder);
         return result;
      case 17:
         MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
         Preconditions2.checkNotNull(mainDispatcher);
         return mainDispatcher;
      case 18:
         builder = new ColorProfile();
         // Unlike case 0, this thread factory is marked daemon and uses a %s pattern, and the
         // executor is returned undecorated.
         builder.setNameFormat("lifecycleObserver-%s");
         builder.daemon = true;
         ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(ColorProfile.build(builder));
         Preconditions2.checkNotNull(service);
         return service;
      case 19:
         // Every call creates a new Handler bound to the main looper.
         result = new Handler(Looper.getMainLooper());
         return result;
      default:
         // Any caseId above 19, or a negative one, gives NightModeSettings.
         result = new NightModeSettings();
         return result;
      }
   }
}
