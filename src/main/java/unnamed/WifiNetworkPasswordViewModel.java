package unnamed;

import com.google.android.gms.cast.firstparty.CastReceiver;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.RuntimeExecutionException;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WifiNetworkPasswordViewModel extends ViewModel {
   public final CoroutineDispatcher context;
   private final CoroutineDispatcher scopeContext;
   public final ApiClient apiClient;
   public final ScriptEnvironment environment;
   public final Clock clock;
   public final BootstrapEventLogger eventLogger;
   private final CoroutineScope scope;
   public final MutableLiveData result;
   /** The same live result, under the Wi-Fi list page's name. */
   public final MutableLiveData resultLiveData;

   /**
    * The three byte arrays are ignored. ProviderFactory passes null for each.
    */
   public WifiNetworkPasswordViewModel(CoroutineDispatcher context, CoroutineDispatcher scopeContext, ApiClient apiClient, ScriptEnvironment environment, Clock clock, BootstrapEventLogger eventLogger, byte[] unused1, byte[] unused2, byte[] unused3) {
      super();
      this.context = context;
      this.scopeContext = scopeContext;
      this.apiClient = apiClient;
      this.environment = environment;
      this.clock = clock;
      this.eventLogger = eventLogger;
      // Every coroutine started by retrieveEncryptedPassword runs in this scope, built from a new
      // supervisor job plus scopeContext.
      this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(this.scopeContext));
      this.result = new MutableLiveData();
      this.resultLiveData = this.result;
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      CoroutineScopeKt.cancel(this.scope, null);
   }

   // Returns the cause of a task wrapper exception, or the exception itself
   public static final Throwable unwrap(Throwable ex) {
      RuntimeExecutionException taskException = ex instanceof RuntimeExecutionException ? (RuntimeExecutionException) ex : null;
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
    * Returns null when the unwrapped error is not an ApiException, so callers must check before reading the
    * code.
    */
   public static final Status getStatus(Throwable error) {
      Throwable unwrapped = WifiNetworkPasswordViewModel.unwrap(error);
      ApiException apiException = unwrapped instanceof ApiException ? (ApiException) unwrapped : null;
      Status status = apiException == null ? null : apiException.getStatus();
      return status;
   }

   /**
    * Returns at once. The outcome arrives later through result as either an
    * EncryptedPasswordResult or an EncryptedPasswordError. Each call starts its own request.
    */
   /** The Wi-Fi pages' name for retrieveEncryptedPassword. */
   public final void startCast(WifiRequestInfo info, CastReceiver receiver, SetupExtension extension) {
      retrieveEncryptedPassword(info, receiver, extension);
   }

   /** The Wi-Fi list page's name for retrieveEncryptedPassword. */
   public final void sendRequest(WifiRequestInfo info, CastReceiver receiver, SetupExtension extension) {
      retrieveEncryptedPassword(info, receiver, extension);
   }

   public final void retrieveEncryptedPassword(WifiRequestInfo info, CastReceiver receiver, SetupExtension extension) {
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasswordRetrievalContinuation(this, info, receiver, extension, null));
   }
}
