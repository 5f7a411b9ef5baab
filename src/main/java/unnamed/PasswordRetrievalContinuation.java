package unnamed;

import com.google.android.gms.cast.firstparty.CastReceiver;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;

// Outer suspend block: runs the password request on the view model's dispatcher
@frw(
   b = "com.google.android.apps.wifisetup.app.setup.wifi.WifiNetworkPasswordViewModel$retrieveEncryptedPassword$1",
   c = "WifiNetworkPasswordViewModel.kt",
   d = "invokeSuspend",
   e = 78
)
final class PasswordRetrievalContinuation extends frz implements fst {
   /**
    * 0 before the inner block starts. It is set to 1 before the call, so a resumption lands in the
    * default branch.
    */
   int label;
   final WifiNetworkPasswordViewModel viewModel;
   final WifiRequestInfo wifiRequestInfo;
   final CastReceiver receiver;
   final SetupExtension setupExtension;

   @Override
   public final Object a(Object scope, Object completion) {
      frj continuation = this.c((fvw) scope, (frj) completion);
      fqs unit = fqs.a;
      return ((PasswordRetrievalContinuation) continuation).b(unit);
   }

   @Override
   public final Object b(Object result) {
      frq suspended = frq.COROUTINE_SUSPENDED;
      switch (this.label) {
         case 0: {
            eey.I(result);
            // Taken here, before dispatching, so the inner block's durations cover the switch to
            // the view model's context.
            long startTime = this.viewModel.clock.c();
            WifiNetworkPasswordViewModel viewModel = this.viewModel;
            fvr context = viewModel.context;
            EncryptedPasswordContinuation block = new EncryptedPasswordContinuation(viewModel, this.wifiRequestInfo, this.receiver, startTime, this.setupExtension, null);
            this.label = 1;
            // If the inner block suspends, the marker is returned. This method runs again with
            // label 1 once the block completes.
            if (fsb.m(context, block, this) == suspended) {
               return suspended;
            }
            break;
         }
         default:
            // Resumed after the inner block: the result is checked and this block finishes with
            // the unit value.
            eey.I(result);
            break;
      }

      return fqs.a;
   }

   public PasswordRetrievalContinuation(WifiNetworkPasswordViewModel viewModel, WifiRequestInfo wifiRequestInfo, CastReceiver receiver, SetupExtension setupExtension, frj completion) {
      super(completion);
      this.viewModel = viewModel;
      this.wifiRequestInfo = wifiRequestInfo;
      this.receiver = receiver;
      this.setupExtension = setupExtension;
   }

   @Override
   public final frj c(Object value, frj completion) {
      return new PasswordRetrievalContinuation(this.viewModel, this.wifiRequestInfo, this.receiver, this.setupExtension, completion);
   }
}
