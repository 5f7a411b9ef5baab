/*
 * Packs one deferred Cast command as a Consumer, so the object it acts on is supplied only when
 * accept runs. The constructor that is chosen stores the command's inputs in three untyped fields,
 * and accept casts them back by kind. Kinds 0 and 1 call sendMessage or launchApplication on the
 * session passed in and attach the stored OnCompleteListener to the returned task. The other kinds
 * call CastRequest.send with the stored LocalCastDevice's metrics, device id and callback
 * executor, a request type and parameters, and two consumers that route the reply to the caller's
 * callback.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.cast.JoinOptions;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One command per kind. What target, callback and argument hold depends on the constructor, so
 * each kind must be built with its matching constructor. Kinds 2, 3, 4 and 7 and up use the
 * DeviceInfo constructor, kind 5 uses the RebootMode constructor, and kind 6 uses the two-argument
 * constructor. Kinds 0 and 1 take a CastClient session, and the rest take a DeviceRecord.
 */
public final class CastCommandConsumer implements Consumer {
   /**
    * Selects the branch in accept. Every value above 6 falls to the accessibility request.
    */
   private final int kind;
   /**
    * Holds a LocalCastDevice for the device kinds, a JoinOptions for kind 1, and the
    * OnCompleteListener for kind 0.
    */
   public final Object target;
   /**
    * Holds the DeviceInfo for the DeviceInfo constructor, or the ResultCallback6 for the
    * RebootMode and two-argument constructors. For kind 1 it holds the listener, and for kind 0
    * the fixed namespace.
    */
   public final Object callback;
   /**
    * Holds the ResultCallback6 for the DeviceInfo constructor, or the RebootMode, or the fixed app
    * id. For kind 1 it holds the application id, and for kind 0 the message.
    */
   public final Object argument;

   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         // Sends argument as the message on the namespace held in callback, then attaches the
         // listener held in target to the returned task.
         case 0: {
            String targetObj = (String) this.callback;
            Object arg0 = this.argument;
            Object arg1 = this.target;
            CastClient session = (CastClient) obj;
            session.sendMessage(targetObj, (String) arg0).addOnCompleteListener((OnCompleteListener) arg1);
            break;
         }
         // Launches the application id held in argument with the JoinOptions held in target and a
         // null second argument, then attaches the listener held in callback.
         case 1: {
            Object arg1 = this.argument;
            Object arg2 = this.target;
            Object targetObj = this.callback;
            CastClient session = (CastClient) obj;
            JoinOptions joinOptions = (JoinOptions) arg2;
            session.launchApplication((String) arg1, null, joinOptions).addOnCompleteListener((OnCompleteListener) targetObj);
            break;
         }
         // Locales request with no parameters. Both result consumers (codes 9 and 8) feed one
         // DelegatingCallback, which joins the DeviceInfo in callback with the caller's
         // ResultCallback6 in argument.
         case 2: {
            Object arg0 = this.target;
            Object targetObj = this.callback;
            Object arg1 = this.argument;
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            LocalCastDevice localCastDevice = (LocalCastDevice) arg0;
            ScriptEnvironment scriptEnvironment = localCastDevice.metrics;
            String deviceId = localCastDevice.deviceId;
            Executor3 callbackExecutor = localCastDevice.callbackExecutor;
            DelegatingCallback delegatingCallback = new DelegatingCallback((DeviceInfo) targetObj, (ResultCallback6) arg1, 1);
            CastRequest.send(scriptEnvironment, deviceRecord, deviceId, callbackExecutor, RequestType.GET_SUPPORTED_LOCALES, null, new ResultConsumer(delegatingCallback, 9), new ResultConsumer(delegatingCallback, 8));
            break;
         }
         // Same shape as kind 2, but for time zones, using codes 11 and 10. The shared wrapper
         // here is a ResultCallback3, which also keeps the device.
         case 3: {
            Object arg0 = this.target;
            Object targetObj = this.callback;
            Object arg1 = this.argument;
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            LocalCastDevice localCastDevice = (LocalCastDevice) arg0;
            ScriptEnvironment scriptEnvironment = localCastDevice.metrics;
            String deviceId = localCastDevice.deviceId;
            Executor3 callbackExecutor = localCastDevice.callbackExecutor;
            ResultCallback3 resultCallback3 = new ResultCallback3(localCastDevice, (DeviceInfo) targetObj, (ResultCallback6) arg1, 0);
            CastRequest.send(scriptEnvironment, deviceRecord, deviceId, callbackExecutor, RequestType.GET_SUPPORTED_TIME_ZONES, null, new ResultConsumer(resultCallback3, 11), new ResultConsumer(resultCallback3, 10));
            break;
         }
         // Sends an empty JSON object rather than null. The first consumer is a ResponseConsumer
         // built from the DeviceInfo and the callback; the second is a ResultConsumer directly on
         // the caller's callback.
         case 4: {
            Object arg0 = this.target;
            Object targetObj = this.callback;
            Object arg1 = this.argument;
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            LocalCastDevice localCastDevice = (LocalCastDevice) arg0;
            CastRequest.send(localCastDevice.metrics, deviceRecord, localCastDevice.deviceId, localCastDevice.callbackExecutor, RequestType.GET_DISPLAY_BRIGHTNESS_SETTINGS, new JSONObject(), new ResponseConsumer((DeviceInfo) targetObj, (ResultCallback6) arg1, 3), new ResultConsumer((ResultCallback6) arg1, 3));
            break;
         }
         // Here callback is the ResultCallback6 and argument is the RebootMode, which
         // RebootRequest.buildParams turns into the request parameters.
         case 5: {
            Object arg0 = this.target;
            Object arg1 = this.argument;
            Object targetObj = this.callback;
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            LocalCastDevice localCastDevice = (LocalCastDevice) arg0;
            CastRequest.send(localCastDevice.metrics, deviceRecord, localCastDevice.deviceId, localCastDevice.callbackExecutor, RequestType.REBOOT, RebootRequest.buildParams((RebootMode) arg1), new ResultConsumer((ResultCallback6) targetObj, 15), new ResultConsumer((ResultCallback6) targetObj, 14));
            break;
         }
         // Asks for the app device id with parameters of the form app_id mapped to argument, the
         // constant set by the two-argument constructor. Replies go through a DelegatingCallback
         // of kind 0 that wraps the device and the callback.
         case 6: {
            Object arg0 = this.target;
            Object arg1 = this.argument;
            Object targetObj = this.callback;
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            LocalCastDevice localCastDevice = (LocalCastDevice) arg0;
            ScriptEnvironment scriptEnvironment = localCastDevice.metrics;
            String deviceId = localCastDevice.deviceId;
            Executor3 callbackExecutor = localCastDevice.callbackExecutor;
            ResultCallback6 delegatingCallback = new DelegatingCallback(localCastDevice, (ResultCallback6) targetObj, 0);
            JSONObject jsonObject = new JSONObject();
            // On a JSONException the failure is logged at severe level and the callback receives
            // ResultCode.ERROR.
            try {
               jsonObject.put("app_id", arg1);
            } catch (JSONException e) {
               ((LogBuilder) ((LogBuilder) LoggerConstantsF.logger.atSevere().withCause(e)).withSiteId(349)).log("JSON construction failed");
               delegatingCallback.onError(ResultCode.ERROR);
            }

            CastRequest.send(scriptEnvironment, deviceRecord, deviceId, callbackExecutor, RequestType.GET_APP_DEVICE_ID, jsonObject, new ResultConsumer(delegatingCallback, 5), new ResultConsumer(delegatingCallback, 4));
            break;
         }
         // Every kind other than 0 to 6 sends the accessibility request. It uses an empty JSON
         // object and the same ResponseConsumer and ResultConsumer pair as kind 4.
         default: {
            Object arg0 = this.target;
            Object targetObj = this.callback;
            Object arg1 = this.argument;
            DeviceRecord deviceRecord = (DeviceRecord) obj;
            LocalCastDevice localCastDevice = (LocalCastDevice) arg0;
            ScriptEnvironment scriptEnvironment = localCastDevice.metrics;
            String deviceId = localCastDevice.deviceId;
            Executor3 callbackExecutor = localCastDevice.callbackExecutor;
            JSONObject jSONObject = new JSONObject();
            CastRequest.send(scriptEnvironment, deviceRecord, deviceId, callbackExecutor, RequestType.GET_ACCESSIBILITY, jSONObject, new ResponseConsumer((DeviceInfo) targetObj, (ResultCallback6) arg1, 0), new ResultConsumer((ResultCallback6) arg1, 2));
         }
      }
   }

   /**
    * Every branch returns the interface default, so composition behaves the same for all kinds.
    */
   @Override
   public final Consumer andThen(Consumer arg) {
      switch (this.kind) {
         case 0: {
            return Consumer.super.andThen(arg);
         }
         case 1: {
            return Consumer.super.andThen(arg);
         }
         case 2: {
            return Consumer.super.andThen(arg);
         }
         case 3: {
            return Consumer.super.andThen(arg);
         }
         case 4: {
            return Consumer.super.andThen(arg);
         }
         case 5: {
            return Consumer.super.andThen(arg);
         }
         case 6: {
            return Consumer.super.andThen(arg);
         }
         default: {
            return Consumer.super.andThen(arg);
         }
      }
   }

   /**
    * Field names do not match their contents here: callback gets the DeviceInfo and argument gets
    * the ResultCallback6, which is what kinds 2, 3, 4 and the default read.
    */
   public CastCommandConsumer(LocalCastDevice device, DeviceInfo deviceInfo, ResultCallback6 resultCallback, int kind) {
      this.kind = kind;
      this.target = device;
      this.callback = deviceInfo;
      this.argument = resultCallback;
   }

   /**
    * argument is fixed to a constant app id, which kind 6 sends. callback gets the
    * ResultCallback6.
    */
   public CastCommandConsumer(LocalCastDevice device, ResultCallback6 resultCallback, int kind) {
      this.kind = kind;
      this.target = device;
      this.argument = "YOUR_CAST_APP_ID";
      this.callback = resultCallback;
   }

   /**
    * Used by kind 5: argument gets the RebootMode and callback gets the ResultCallback6.
    */
   public CastCommandConsumer(LocalCastDevice device, RebootMode rebootMode, ResultCallback6 resultCallback, int kind) {
      this.kind = kind;
      this.target = device;
      this.argument = rebootMode;
      this.callback = resultCallback;
   }

   /**
    * Used by kind 1: argument gets the application id, target the JoinOptions, and callback the
    * listener.
    */
   public CastCommandConsumer(String applicationId, JoinOptions joinOptions, OnCompleteListener resultCallback, int kind) {
      this.kind = kind;
      this.argument = applicationId;
      this.target = joinOptions;
      this.callback = resultCallback;
   }

   /**
    * Used by kind 0: callback is fixed to the Cast namespace string, argument holds the message,
    * and target holds the listener.
    */
   public CastCommandConsumer(String message, OnCompleteListener resultCallback, int kind) {
      this.kind = kind;
      this.callback = "urn:x-cast:com.google.cast.sse";
      this.argument = message;
      this.target = resultCallback;
   }
}
