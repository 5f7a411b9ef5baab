package unnamed;

import android.util.SparseArray;

import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * Saves settings on the device ("set_eureka_info"), as SetEurekaInfoRequest does over HTTP. Kind 0
 * takes the DeviceRecord and sends the settings of the SparseArray, written by
 * EurekaInfoHelper.toJson for the device info's version. Kind 1 takes the reply: once the device
 * accepted the values (response_code 200) they are copied onto the device info and the callback
 * gets null; any other code fails with ERROR.
 */
public final class SparseDataConsumer implements Consumer {
   private final int kind;
   private final LocalCastDevice device;
   private final DeviceInfo deviceInfo;
   private final SparseArray values;
   private final ResultCallback6 callback;

   public SparseDataConsumer(LocalCastDevice device, DeviceInfo deviceInfo, SparseArray values, ResultCallback6 callback, int kind) {
      this.kind = kind;
      this.device = device;
      this.deviceInfo = deviceInfo;
      this.values = values;
      this.callback = callback;
   }

   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         case 0: {
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            JSONObject jsonObject = EurekaInfoHelper.toJson(this.values, this.deviceInfo.version);
            CastRequest.send(device.metrics, deviceRecord, device.deviceId, device.callbackExecutor, RequestType.SAVE_SETTINGS, jsonObject, new SparseDataConsumer(device, deviceInfo, values, callback, 1), new ResultConsumer(callback, 6));
            break;
         }
         default: {
            JSONObject reply = (JSONObject) obj;
            if (reply.optInt("response_code") != 200) {
               this.callback.onError(ResultCode.ERROR);
               return;
            }
            EurekaInfoHelper.applySparseSettings(this.values, this.deviceInfo, this.deviceInfo.version);
            this.callback.onSuccess(null);
         }
      }
   }
}
