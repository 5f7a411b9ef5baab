package unnamed;

import android.os.Looper;

import com.google.android.gms.cast.firstparty.CastReceiver;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Inner suspend block: requests the encrypted Wi-Fi password and posts the outcome
@DebugMetadata(
   c = "com.google.android.apps.wifisetup.app.setup.wifi.WifiNetworkPasswordViewModel$retrieveEncryptedPassword$1$1",
   f = "WifiNetworkPasswordViewModel.kt",
   m = "invokeSuspend"
)
final class EncryptedPasswordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /** The Cast first-party API method that returns a network's encrypted password. */
   private static final int METHOD_GET_ENCRYPTED_PASSWORD = 8416;

   final WifiNetworkPasswordViewModel viewModel;
   final WifiRequestInfo wifiRequestInfo;
   final CastReceiver receiver;
   // Read from the view model clock before this block is created, so the logged durations include
   // the time spent switching to the view model's context.
   final long startTime;
   final SetupExtension setupExtension;

   /** The request sent to the Cast first-party API: the network asked for and the receiver. */
   static final class EncryptedPasswordRequest {
      final int method = METHOD_GET_ENCRYPTED_PASSWORD;
      final WifiRequestInfo wifiRequestInfo;
      final CastReceiver receiver;

      EncryptedPasswordRequest(WifiRequestInfo wifiRequestInfo, CastReceiver receiver) {
         this.wifiRequestInfo = wifiRequestInfo;
         this.receiver = receiver;
      }
   }

   // Builds a copy bound to the completion and runs it at once. This block never suspends, and
   // invokeSuspend always returns the unit value.
   @Override
   public final Object invoke(Object scope, Object completion) {
      Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
      return ((EncryptedPasswordContinuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Task task = this.viewModel.apiClient.send(new EncryptedPasswordRequest(this.wifiRequestInfo, this.receiver));
      String password = null;
      Throwable error = null;
      try {
         Object value;
         // A finished task is read directly, which skips both the thread check and the wait.
         if (!task.isComplete()) {
            // Waiting blocks the calling thread, so this path must run off the main application
            // thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
               throw new IllegalStateException("Must not be called on the main application thread");
            }
            // One waiter is released by whichever completion comes first; after 400 ms without
            // one this throws TimeoutException, which the catch turns into a failure like any
            // other error.
            CountDownLatch waiter = new CountDownLatch(1);
            task.addOnCompleteListener(Runnable::run, done -> waiter.countDown());
            if (!waiter.await(400L, TimeUnit.MILLISECONDS)) {
               throw new TimeoutException("Timed out waiting for Task");
            }
         }
         if (!task.isSuccessful()) {
            throw task.getException();
         }
         value = task.getResult();
         // A result that is not a String throws ClassCastException inside the try, so it also
         // becomes a failure.
         password = (String) value;
         // An empty password counts as a failure: it is logged and posted as an error, never as
         // a result.
         if (password.length() <= 0) {
            throw new IllegalStateException("Check failed.");
         }
      } catch (Throwable e) {
         password = null;
         error = e;
      }

      WifiNetworkPasswordViewModel viewModel = this.viewModel;
      long startTime = this.startTime;
      SetupExtension setupExtension = this.setupExtension;
      WifiRequestInfo wifiRequestInfo = this.wifiRequestInfo;
      if (error == null) {
         ScriptEnvironment environment = viewModel.environment;
         SetupEvent event = viewModel.eventLogger.createEvent(625);
         // The duration is the clock reading now minus startTime. For example, readings of 1250
         // and 1000 give 250.
         event.setDuration(viewModel.clock.now() - startTime);
         event.setupExtension = setupExtension;
         environment.log(event);
         viewModel.result.postValue(new SuccessResult(wifiRequestInfo, Objects.requireNonNull(password)));
      }

      if (error != null) {
         // The event code is 624 only when the status is the internal-error status; otherwise it
         // is 43, including when there is no status at all.
         int eventCode = true != Objects.equals(WifiNetworkPasswordViewModel.getStatus(error), Status.RESULT_INTERNAL_ERROR) ? 43 : 624;
         ScriptEnvironment environment = viewModel.environment;
         SetupEvent event = viewModel.eventLogger.createEvent(eventCode);
         event.setDuration(viewModel.clock.now() - startTime);
         event.setupExtension = setupExtension;
         environment.log(event);
         // The posted error is the unwrapped cause, the same error the status above was taken
         // from.
         viewModel.result.postValue(new FailureResult(WifiNetworkPasswordViewModel.unwrap(error)));
      }
      return Unit.INSTANCE;
   }

   public EncryptedPasswordContinuation(WifiNetworkPasswordViewModel viewModel, WifiRequestInfo wifiRequestInfo, CastReceiver receiver, long startTime, SetupExtension setupExtension, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.wifiRequestInfo = wifiRequestInfo;
      this.receiver = receiver;
      this.startTime = startTime;
      this.setupExtension = setupExtension;
   }

   // Copies the captured values into a new block for the given completion. The value argument is
   // ignored.
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EncryptedPasswordContinuation(this.viewModel, this.wifiRequestInfo, this.receiver, this.startTime, this.setupExtension, completion);
   }
}
