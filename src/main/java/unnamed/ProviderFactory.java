/*
 * Dependency factory whose get builds one of four objects chosen by kind: 0 the Wi-Fi password
 * view model, 1 a setup view model, 2 a main session, and any other value a Cronet engine. Six
 * injected factories fill the slots providerA to providerF. The four constructors take them in
 * different parameter orders and are told apart only by the trailing array type, so which argument
 * lands in which slot depends on the overload. Several slots are cast to concrete provider
 * classes, or have a ConstantFactory's value field read directly, so those slots must hold exactly
 * those types or the cast fails.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import java.io.File;
import java.util.List;
import java.util.Set;

import com.google.common.base.Optional;

import kotlinx.coroutines.CoroutineDispatcher;

import org.chromium.net.ExperimentalCronetEngine;

public final class ProviderFactory implements Factory {
   private final int kind;
   private final Factory providerA;
   private final Factory providerB;
   private final Factory providerC;
   private final Factory providerD;
   private final Factory providerE;
   private final Factory providerF;

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // providerC and providerF are cast to their concrete provider types and their typed
            // get is used; the three trailing nulls fill the view model's unused array parameters.
            return new WifiNetworkPasswordViewModel((CoroutineDispatcher) this.providerA.get(), (CoroutineDispatcher) this.providerB.get(), ((CastContextProvider) this.providerC).get(), (ScriptEnvironment) this.providerD.get(), (Clock) this.providerE.get(), ((ScopedProvider) this.providerF).get(), null, null, null);
         case 1:
            this.providerE.get();
            ((ListeningSchedulerSupplier) this.providerA).createExecutor();
            // Here providerB must be a QueueHolderProvider whose create result comes first, and
            // providerC supplies the device repository.
            return new SetupViewModel(((QueueHolderProvider) this.providerB).create(), (ScriptEnvironment) this.providerD.get(), ((ScopedProvider) this.providerF).get(), (BootstrapDeviceRepository) this.providerC.get(), null, null, null, null);
         case 2: {
            Context context = ((ContextProvider) this.providerF).get();
            this.providerD.get();
            this.providerC.get();
            // Only the context and the lazily wrapped providerE reach the session; the list and
            // set read next are not passed on.
            LazyProvider lazyProvider = Singletons.lazy(this.providerE);
            List list = (List) this.providerA.get();
            Set set = (Set) ((ConstantFactory) this.providerB).value;
            return new MainSession(context, lazyProvider);
         }
         default: {
            Context context = ((ContextProvider) this.providerC).get();
            Set set = (Set) this.providerB.get();
            Set additionalSet = (Set) ((ConstantFactory) this.providerA).value;
            Optional settings = (Optional) ((ConstantFactory) this.providerF).value;
            Optional extraOptions = (Optional) ((ConstantFactory) this.providerD).value;
            Factory provider = this.providerE;
            ExperimentalCronetEngine engine;
            // try-with-resources closes the trace scope whether the engine is built or the build
            // throws.
            try (TraceScope trace = Traces.begin()) {
               // Building the engine touches the disk, so the thread policy is relaxed meanwhile
               StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
               try {
                  try {
                     // The builder is made under the caller's thread policy; only the cache setup
                     // and build that follow run under LAX.
                     ExperimentalCronetEngine.Builder builder = CronetEngineFactory.createBuilder(context, set, additionalSet, settings, extraOptions, provider);
                     StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
                     // With no settings present, the builder is built just as createBuilder
                     // returned it, with no cache or defaults applied.
                     if (settings.isPresent()) {
                        CronetSettings cronetSettings = (CronetSettings) settings.get();
                        int cacheMode;
                        if (cronetSettings.isEnabled()) {
                           // Enabled with disk cache gives mode 3, enabled without it gives 2, and
                           // disabled gives 0; for example isEnabled true and isDiskCache false
                           // yields 2.
                           cacheMode = cronetSettings.isDiskCache() ? 3 : 2;
                        } else {
                           cacheMode = 0;
                        }
                        if (cacheMode != 0) {
                           // The cache folder sits under the app cache directory, named by the
                           // settings; mkdirs can fail or find it already there, so isDirectory
                           // decides which path is taken.
                           File cacheDir = new File(context.getCacheDir(), cronetSettings.getCacheDirectoryName());
                           cacheDir.mkdirs();
                           if (cacheDir.isDirectory()) {
                              builder.setStoragePath(cacheDir.getAbsolutePath());
                              builder.enableHttpCache(cacheMode, cronetSettings.getMaxSize());
                           } else {
                              // When the folder cannot be made, the cache is not configured and
                              // the build goes ahead with applyDefaults instead of failing.
                              CronetEngineFactory.applyDefaults(settings, builder);
                           }
                        } else {
                           // A disabled cache takes the same applyDefaults path as a missing
                           // folder.
                           CronetEngineFactory.applyDefaults(settings, builder);
                        }
                     }
                     engine = builder.build();
                  } catch (IllegalStateException e) {
                     // Retry with a fresh builder when the settings allow a fallback
                     if (!settings.isPresent() || !((CronetSettings) settings.get()).isFallbackAllowed()) {
                        // With no settings, or settings that forbid fallback, the build error
                        // propagates, and the finally block still restores the thread policy.
                        throw e;
                     }
                     // Restored first so the second builder is created under the caller's policy,
                     // just as on the first attempt.
                     StrictMode.setThreadPolicy(threadPolicy);
                     ExperimentalCronetEngine.Builder builder = CronetEngineFactory.createBuilder(context, set, additionalSet, settings, extraOptions, provider);
                     StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
                     // The retry skips the cache setup and only applies defaults; a second
                     // IllegalStateException from this build is not caught.
                     CronetEngineFactory.applyDefaults(settings, builder);
                     engine = builder.build();
                  }
               } finally {
                  // Runs on every path, including both failures, so the relaxed policy never
                  // outlives this call.
                  StrictMode.setThreadPolicy(threadPolicy);
               }
            }
            Preconditions2.checkNotNull(engine);
            return engine;
         }
      }
   }

   /**
    * Slots are filled in parameter order A to F.
    */
   public ProviderFactory(Factory providerA, Factory providerB, Factory providerC, Factory providerD, Factory providerE, Factory providerF, int kind) {
      this.kind = kind;
      this.providerA = providerA;
      this.providerB = providerB;
      this.providerC = providerC;
      this.providerD = providerD;
      this.providerE = providerE;
      this.providerF = providerF;
   }

   /**
    * Same slots taken in the order E, A, B, D, F, C; the byte[] only selects this overload.
    */
   public ProviderFactory(Factory providerE, Factory providerA, Factory providerB, Factory providerD, Factory providerF, Factory providerC, int kind, byte[] unused) {
      this.kind = kind;
      this.providerE = providerE;
      this.providerA = providerA;
      this.providerB = providerB;
      this.providerD = providerD;
      this.providerF = providerF;
      this.providerC = providerC;
   }

   /**
    * Slots taken in the order F, D, C, E, A, B; the char[] only selects this overload.
    */
   public ProviderFactory(Factory providerF, Factory providerD, Factory providerC, Factory providerE, Factory providerA, Factory providerB, int kind, char[] unused) {
      this.kind = kind;
      this.providerF = providerF;
      this.providerD = providerD;
      this.providerC = providerC;
      this.providerE = providerE;
      this.providerA = providerA;
      this.providerB = providerB;
   }

   /**
    * Slots taken in the order C, B, A, F, D, E; the short[] only selects this overload.
    */
   public ProviderFactory(Factory providerC, Factory providerB, Factory providerA, Factory providerF, Factory providerD, Factory providerE, int kind, short[] unused) {
      this.kind = kind;
      this.providerC = providerC;
      this.providerB = providerB;
      this.providerA = providerA;
      this.providerF = providerF;
      this.providerD = providerD;
      this.providerE = providerE;
   }
}
