package unnamed;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the device's info ("eureka_info") over the device record: params selects the parts the
 * device reports, as in CertRequest. The reply's "data" object is parsed into a new DeviceInfo.
 * With fetchTimeZones the supported time zones and locales are read next (CastCommandConsumer
 * kind 3), otherwise the info goes straight to the callback.
 */
public final class LocaleConsumer implements Consumer {
   private final LocalCastDevice device;
   private final int params;
   private final boolean fetchTimeZones;
   private final ResultCallback6 callback;

   public LocaleConsumer(LocalCastDevice device, int params, boolean fetchTimeZones, ResultCallback6 callback) {
      this.device = device;
      this.params = params;
      this.fetchTimeZones = fetchTimeZones;
      this.callback = callback;
   }

   @Override
   public final void accept(Object obj) {
      DeviceRecord deviceRecord = (DeviceRecord) obj;
      JSONObject jsonObject = new JSONObject();
      try {
         jsonObject.put("params", this.params);
      } catch (JSONException e) {
         ((LogBuilder) ((LogBuilder) LoggerConstantsF.logger.atSevere().withCause(e)).withSiteId(350)).log("JSON construction failed");
         this.callback.onError(ResultCode.ERROR);
         return;
      }
      CastRequest.send(device.metrics, deviceRecord, device.deviceId, device.callbackExecutor, RequestType.GET_DEVICE_INFO, jsonObject, reply -> readReply((JSONObject) reply), new ResultConsumer(this.callback, 6));
   }

   /**
    * A reply without "data" or with unreadable info fails with INVALID_RESPONSE.
    */
   private void readReply(JSONObject reply) {
      JSONObject data = reply.optJSONObject("data");
      if (data == null) {
         this.callback.onError(ResultCode.INVALID_RESPONSE);
         return;
      }
      DeviceInfo deviceInfo = new DeviceInfo();
      try {
         EurekaInfoHelper.populateDeviceInfo(data, deviceInfo);
         EurekaInfoHelper.parseSignedData(data, deviceInfo);
      } catch (JSONException e) {
         this.callback.onError(ResultCode.INVALID_RESPONSE);
         return;
      }
      if (this.fetchTimeZones) {
         device.withDeviceRecord(new CastCommandConsumer(device, deviceInfo, this.callback, 3), this.callback);
         return;
      }
      this.callback.onSuccess(deviceInfo);
   }
}
