/*
 * Stateless ActivityResultCallback shared through INSTANCE. BluetoothEnableFragment registers it
 * for its Bluetooth request, and one instance serves every registration.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

final class EmptyResultCallback implements ActivityResultCallback {
   public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

   // The activity result is ignored.
   @Override
   public final void onActivityResult(Object arg) {
      ActivityResult result = (ActivityResult) arg;
   }

   public EmptyResultCallback() {
   }
}
