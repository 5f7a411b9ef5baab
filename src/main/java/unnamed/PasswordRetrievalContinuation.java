/*
 * Outer coroutine body launched by the password view model: it notes a start time, then runs the
 * encrypted-password request block on the view model's dispatcher through withContext and ends
 * with Unit. Its state machine keeps its step in label, which is 0 on first entry and 1 once the
 * dispatched block has been started, so a resume after suspension goes to the default branch.
 * create copies the captured arguments onto a new instance bound to a completion, and invoke runs
 * that copy rather than this instance.
 */
package unnamed;

import com.google.android.gms.cast.firstparty.CastReceiver;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

// Outer suspend block: runs the password request on the view model's dispatcher
@DebugMetadata(
   c = "com.google.android.apps.wifisetup.app.setup.wifi.WifiNetworkPasswordViewModel$retrieveEncryptedPassword$1",
   f = "WifiNetworkPasswordViewModel.kt",
   m = "invokeSuspend",
   l = 78
)
final class PasswordRetrievalContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   int label;
   final WifiNetworkPasswordViewModel viewModel;
   final WifiRequestInfo wifiRequestInfo;
   final CastReceiver receiver;
   final SetupExtension setupExtension;

   @Override
   public final Object invoke(Object scope, Object completion) {
      Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      return ((PasswordRetrievalContinuation) continuation).invokeSuspend(unit);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
         case 0: {
            ResultKt.throwOnFailure(result);
            // Taken before switching dispatchers, so the duration the inner block logs also covers
            // any wait for the dispatcher to pick the block up.
            long startTime = this.viewModel.clock.now();
            WifiNetworkPasswordViewModel viewModel = this.viewModel;
            CoroutineDispatcher context = viewModel.context;
            EncryptedPasswordContinuation block = new EncryptedPasswordContinuation(viewModel, this.wifiRequestInfo, this.receiver, startTime, this.setupExtension, null);
            // Set before withContext is called so that, if it suspends, the later resume enters
            // the default branch instead of sending the request again.
            this.label = 1;
            if (BuildersKt.withContext(context, block, this) == suspended) {
               return suspended;
            }
            break;
         }
         default:
            // Resumed with the inner block's outcome: a failure is rethrown here, otherwise the
            // value is dropped and Unit is returned.
            ResultKt.throwOnFailure(result);
            break;
      }

      return Unit.INSTANCE;
   }

   public PasswordRetrievalContinuation(WifiNetworkPasswordViewModel viewModel, WifiRequestInfo wifiRequestInfo, CastReceiver receiver, SetupExtension setupExtension, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.wifiRequestInfo = wifiRequestInfo;
      this.receiver = receiver;
      this.setupExtension = setupExtension;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PasswordRetrievalContinuation(this.viewModel, this.wifiRequestInfo, this.receiver, this.setupExtension, completion);
   }
}
