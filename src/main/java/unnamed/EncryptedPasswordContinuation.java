package unnamed;

import com.google.android.gms.cast.firstparty.CastReceiver;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;
import com.google.android.gms.common.api.Status;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Inner suspend block: requests the encrypted Wi-Fi password and posts the outcome
@frw(
   b = "com.google.android.apps.wifisetup.app.setup.wifi.WifiNetworkPasswordViewModel$retrieveEncryptedPassword$1$1",
   c = "WifiNetworkPasswordViewModel.kt",
   d = "invokeSuspend",
   e = {}
)
final class EncryptedPasswordContinuation extends frz implements fst {
   final WifiNetworkPasswordViewModel viewModel;
   final WifiRequestInfo wifiRequestInfo;
   final CastReceiver receiver;
   // Read from the view model clock before this block is created, so the logged durations include
   // the time spent switching to the view model's context.
   final long startTime;
   final SetupExtension setupExtension;

   // Builds a copy bound to the completion and runs it at once. This block never suspends, and b
   // always returns the unit value.
   @Override
   public final Object a(Object scope, Object completion) {
      frj continuation = this.c((fvw) scope, (frj) completion);
      fqs unit = fqs.a;
      return ((EncryptedPasswordContinuation) continuation).b(unit);
   }

   @Override
   public final Object b(Object result) {
      frq suspended = frq.COROUTINE_SUSPENDED;
      eey.I(result);
      chk apiClient = this.viewModel.apiClient;
      cko callBuilder = ckp.a();
      callBuilder.c = 8416;
      callBuilder.a = new cax(this.wifiRequestInfo, this.receiver, 0);
      dcu task = apiClient.u(callBuilder.a());
      Object outcome;
      try {
         Object value;
         // A finished task is read directly, which skips both the thread check and the wait.
         if (task.f()) {
            value = task.e();
         } else {
            // Wait at most 400 ms for the task to finish
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Waiting blocks the calling thread, so this path must run off the main application
            // thread.
            djb.bx("Must not be called on the main application thread");
            djb.bC(unit, "TimeUnit must not be null");
            if (task.f()) {
               value = djb.q(task);
            } else {
               // One waiter is attached through three listener hooks, so whichever hook fires
               // releases the wait below.
               dcz waiter = new dcz();
               task.m(dcx.b, waiter);
               task.l(dcx.b, waiter);
               task.h(dcx.b, waiter);
               // After 400 ms without a release this throws TimeoutException. The catch turns it
               // into a failure outcome like any other error.
               if (!waiter.a.await(400L, unit)) {
                  throw new TimeoutException("Timed out waiting for Task");
               }
               value = djb.q(task);
            }
         }
         // A result that is not a String throws ClassCastException inside the try, so it also
         // becomes a failure.
         outcome = (String) value;
      } catch (Throwable e) {
         outcome = eey.H(e);
      }

      // An empty password counts as a failure
      if (fqp.b(outcome)) {
         try {
            String password = (String) outcome;
            if (password.length() <= 0) {
               // This failure takes the error path below, so an empty string is logged and posted
               // as an error, never as a result.
               throw new IllegalStateException("Check failed.");
            }
         } catch (Throwable e) {
            outcome = eey.H(e);
         }
      }

      WifiNetworkPasswordViewModel viewModel = this.viewModel;
      long startTime = this.startTime;
      SetupExtension setupExtension = this.setupExtension;
      WifiRequestInfo wifiRequestInfo = this.wifiRequestInfo;
      if (fqp.b(outcome)) {
         String password = (String) outcome;
         ScriptEnvironment environment = viewModel.environment;
         LogEvent event = viewModel.eventLogger.createEvent(625);
         // The duration is the clock reading now minus startTime. For example, readings of 1250
         // and 1000 give 250.
         event.setDurationMillis(viewModel.clock.c() - startTime);
         event.setupExtension = setupExtension;
         environment.log(event);
         // The password cannot be null here: a null would have thrown in the length check above
         // and become a failure.
         viewModel.result.post(new EncryptedPasswordResult(wifiRequestInfo, Objects.requireNonNull(password)));
      }

      Throwable error = fqp.a(outcome);
      if (error != null) {
         // Null when the unwrapped error is not a chi. In that case no code is inspected.
         Status status = WifiNetworkPasswordViewModel.getStatus(error);
         if (status != null) {
            // Status code descriptions are computed but not used
            int code = status.h;
            switch (code) {
               case 2008:
               case 2310:
               case 2350:
               case 2351:
               case 2352:
               case 2353:
               case 2354:
               case 2355:
               case 2356:
                  break;
               default: {
                  if (code >= -999 && code <= 999) {
                     switch (code) {
                        case 0:
                        case 7:
                        case 14:
                        case 15:
                           break;
                        default: {
                           djb.bL(code);
                           break;
                        }
                     }
                     break;
                  }
                  if (code >= 2000 && code <= 2099) {
                     switch (code) {
                        case 2000:
                        case 2001:
                        case 2002:
                        case 2003:
                        case 2004:
                        case 2005:
                        case 2006:
                        case 2007:
                        case 2015:
                           break;
                        default: {
                           String.format(Locale.ROOT, "%s %d", "Common cast status code", Integer.valueOf(code));
                           break;
                        }
                     }
                     break;
                  }
                  if (code >= 2100 && code <= 2109) {
                     String.format(Locale.ROOT, "%s %d", "Media control channel status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2105 && code <= 2169) {
                     String.format(Locale.ROOT, "%s %d", "Cast session status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2200 && code <= 2219) {
                     String.format(Locale.ROOT, "%s %d", "Cast remote display status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2250 && code <= 2289) {
                     String.format(Locale.ROOT, "%s %d", "Cast socket status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2300 && code <= 2309) {
                     String.format(Locale.ROOT, "%s %d", "Cast service status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2310 && code <= 2319) {
                     String.format(Locale.ROOT, "%s %d", "Endpoint switch status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2350 && code <= 2359) {
                     String.format(Locale.ROOT, "%s %d", "Cast multizone device status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2400 && code <= 2419) {
                     String.format(Locale.ROOT, "%s %d", "Cast relay casting status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2450 && code <= 2469) {
                     String.format(Locale.ROOT, "%s %d", "Cast nearby casting status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2470 && code <= 2479) {
                     String.format(Locale.ROOT, "%s %d", "Cast application status code", Integer.valueOf(code));
                     break;
                  }
                  if (code >= 2490 && code <= 2499) {
                     String.format(Locale.ROOT, "%s %d", "Cast media loading status code", Integer.valueOf(code));
                     break;
                  }
                  String.format(Locale.ROOT, "Unknown cast status code %d", Integer.valueOf(code));
                  break;
               }
            }
         }
         // The event code is 624 only when ftj.c matches the status against Status.d. Otherwise it
         // is 43, including when there is no status at all.
         int eventCode = true != ftj.c(WifiNetworkPasswordViewModel.getStatus(error), Status.d) ? 43 : 624;
         ScriptEnvironment environment = viewModel.environment;
         LogEvent event = viewModel.eventLogger.createEvent(eventCode);
         event.setDurationMillis(viewModel.clock.c() - startTime);
         event.setupExtension = setupExtension;
         environment.log(event);
         // The posted error is the unwrapped cause, the same error the status above was taken
         // from.
         viewModel.result.post(new EncryptedPasswordError(WifiNetworkPasswordViewModel.unwrap(error)));
      }
      return fqs.a;
   }

   public EncryptedPasswordContinuation(WifiNetworkPasswordViewModel viewModel, WifiRequestInfo wifiRequestInfo, CastReceiver receiver, long startTime, SetupExtension setupExtension, frj completion) {
      super(completion);
      this.viewModel = viewModel;
      this.wifiRequestInfo = wifiRequestInfo;
      this.receiver = receiver;
      this.startTime = startTime;
      this.setupExtension = setupExtension;
   }

   // Copies the captured values into a new block for the given completion. The value argument is
   // ignored.
   @Override
   public final frj c(Object value, frj completion) {
      return new EncryptedPasswordContinuation(this.viewModel, this.wifiRequestInfo, this.receiver, this.startTime, this.setupExtension, completion);
   }
}
