/*
 * Future callback that casts a success result to Status and throws NullPointerException for a null
 * failure.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.common.util.concurrent.FutureCallback;

public final class StatusCallback implements FutureCallback {
   @Override
   public final void onSuccess(Object result) {
      Status status = (Status)result;
   }

   @Override
   public final void onFailure(Throwable error) {
      error.getClass();
   }
}
