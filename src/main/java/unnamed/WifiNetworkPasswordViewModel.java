package unnamed;

import com.google.android.gms.cast.firstparty.CastReceiver;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;
import com.google.android.gms.common.api.Status;

public final class WifiNetworkPasswordViewModel extends aav {
   public final fvr context;
   private final fvr scopeContext;
   public final chk apiClient;
   public final ScriptEnvironment environment;
   public final ddo clock;
   public final BootstrapEventLogger eventLogger;
   private final fvw scope;
   public final ResultHolder result;

   /**
    * The three byte arrays are ignored. ProviderFactory passes null for each.
    */
   public WifiNetworkPasswordViewModel(fvr context, fvr scopeContext, chk apiClient, ScriptEnvironment environment, ddo clock, BootstrapEventLogger eventLogger, byte[] unused1, byte[] unused2, byte[] unused3) {
      super();
      this.context = context;
      this.scopeContext = scopeContext;
      this.apiClient = apiClient;
      this.environment = environment;
      this.clock = clock;
      this.eventLogger = eventLogger;
      // Every coroutine started by retrieveEncryptedPassword runs in this scope, built from a new
      // fxk plus scopeContext.
      this.scope = fvz.d(new fxk().plus(this.scopeContext));
      this.result = new ResultHolder();
   }

   // Returns the cause of a task wrapper exception, or the exception itself
   public static final Throwable unwrap(Throwable ex) {
      dct taskException = ex instanceof dct ? (dct) ex : null;
      if (taskException != null) {
         Throwable cause = taskException.getCause();
         // A wrapper without a cause is returned unchanged.
         if (cause != null) {
            ex = cause;
         }
      }

      return ex;
   }

   /**
    * Returns null when the unwrapped error is not a chi, so callers must check before reading the
    * code.
    */
   public static final Status getStatus(Throwable error) {
      Throwable unwrapped = WifiNetworkPasswordViewModel.unwrap(error);
      chi apiException = unwrapped instanceof chi ? (chi) unwrapped : null;
      Status status = apiException == null ? null : apiException.a;
      return status;
   }

   /**
    * Returns at once. The outcome arrives later through result as either an
    * EncryptedPasswordResult or an EncryptedPasswordError. Each call starts its own request.
    */
   public final void retrieveEncryptedPassword(WifiRequestInfo info, CastReceiver receiver, SetupExtension extension) {
      fsb.n(this.scope, null, new PasswordRetrievalContinuation(this, info, receiver, extension, null), 3);
   }
}
