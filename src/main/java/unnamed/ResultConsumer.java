/*
 * Consumer whose behaviour is chosen by kind. Its target is a first-launch activity, a result
 * callback or a JSON array, depending on the constructor used. Kinds 0 and 1 start a home intent
 * or the received intent, then finish the activity. Kind 7 appends a string to the array. Kinds 5,
 * 9, 11 and 13 parse a JSON response into a success value or INVALID_RESPONSE, and kind 15 reports
 * success with null. All other kinds report ERROR. A kind that does not match its constructor
 * throws ClassCastException when the target is cast.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;
import com.google.common.base.Strings;

import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultConsumer implements Consumer {
    public final Object target;
    private final int kind;

    /**
     * Pairs with the callback kinds 2 to 6 and 8 to 15, and with any kind above 15.
     */
    public ResultConsumer(ResultCallback6 resultCallback6, int i) {
        this.kind = i;
        this.target = resultCallback6;
    }

    /**
     * Pairs with kinds 0 and 1, which start an activity and then finish it.
     */
    public ResultConsumer(FirstLaunchWizardActivity firstLaunchWizardActivity, int i) {
        this.kind = i;
        this.target = firstLaunchWizardActivity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                // Kind 0 receives the failure of intent generation. It logs that failure, then
                // falls back to the home intent before finishing.
                FirstLaunchWizardActivity.LOGGER2.atSevere().withCause(th).withSiteId(226).log("Failed to generate intent");
                FirstLaunchWizardActivity firstLaunchWizardActivity = (FirstLaunchWizardActivity) this.target;
                firstLaunchWizardActivity.startActivity(HomeIntents.createIntent(firstLaunchWizardActivity.getApplicationContext()));
                ((BaseWizardActivity) this.target).finish();
                return;
            case 1:
                Intent intent = (Intent) obj;
                // A null intent falls back to the home intent, so the activity always starts
                // something before it finishes.
                Intent launchIntent = intent == null ? HomeIntents.createIntent(((FirstLaunchWizardActivity) this.target).getApplicationContext()) : intent;
                ((FirstLaunchWizardActivity) this.target).startActivity(launchIntent);
                ((BaseWizardActivity) this.target).finish();
                return;
            case 2:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 3:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 4:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 5:
                ResultCallback6 resultCallback6 = (ResultCallback6) this.target;
                JSONObject jSONObject = (JSONObject) obj;
                // A null response, a missing "data" object, or a null from emptyToNull for app_device_id
                // throws NullPointerException and is reported as INVALID_RESPONSE; certificate and
                // signed_data are not checked.
                try {
                    JSONObject dataObject = jSONObject.optJSONObject("data");
                    dataObject.getClass();
                    DeviceAuthInfo deviceAuthInfo = new DeviceAuthInfo();
                    // For example, {"data":{"app_device_id":""}} yields null here, and the
                    // response is reported as INVALID_RESPONSE before the info object reaches
                    // onSuccess.
                    String appDeviceId = Strings.emptyToNull(dataObject.optString("app_device_id"));
                    appDeviceId.getClass();
                    deviceAuthInfo.appDeviceId = appDeviceId;
                    // Empty certificate or signed_data strings are stored as null rather than "".
                    deviceAuthInfo.certificate = Strings.emptyToNull(dataObject.optString("certificate"));
                    deviceAuthInfo.signedData = Strings.emptyToNull(dataObject.optString("signed_data"));
                    resultCallback6.onSuccess(deviceAuthInfo);
                    return;
                } catch (RuntimeException unused) {
                    resultCallback6.onError(ResultCode.INVALID_RESPONSE);
                    return;
                }
            case 6:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 7:
                ((JSONArray) this.target).put((String) obj);
                return;
            case 8:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 9:
                ResultCallback6 resultCallback62 = (ResultCallback6) this.target;
                JSONObject jSONObject2 = (JSONObject) obj;
                try {
                    // A missing or non-array "data" gives null, which the check turns into
                    // INVALID_RESPONSE. Any exception from parseArray is reported the same way.
                    JSONArray optJSONArray = jSONObject2.optJSONArray("data");
                    optJSONArray.getClass();
                    resultCallback62.onSuccess(EurekaInfoHelper.parseArray(optJSONArray));
                    return;
                } catch (Exception unused2) {
                    resultCallback62.onError(ResultCode.INVALID_RESPONSE);
                    return;
                }
            case 10:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 11:
                ResultCallback6 resultCallback63 = (ResultCallback6) this.target;
                JSONObject jSONObject3 = (JSONObject) obj;
                try {
                    // Same handling as kind 9, except that the array is parsed with
                    // parseArrayEntries.
                    JSONArray optJSONArray2 = jSONObject3.optJSONArray("data");
                    optJSONArray2.getClass();
                    resultCallback63.onSuccess(EurekaInfoHelper.parseArrayEntries(optJSONArray2));
                    return;
                } catch (Exception unused3) {
                    resultCallback63.onError(ResultCode.INVALID_RESPONSE);
                    return;
                }
            case 12:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 13:
                ResultCallback6 resultCallback64 = (ResultCallback6) this.target;
                JSONObject jSONObject4 = (JSONObject) obj;
                try {
                    JSONObject optJSONObject = jSONObject4.optJSONObject("data");
                    // Unlike kinds 5, 9 and 11, a missing "data" object counts as success with an
                    // empty token. A null response throws NullPointerException and is caught as
                    // INVALID_RESPONSE.
                    if (optJSONObject == null) {
                        resultCallback64.onSuccess("");
                        return;
                    } else {
                        // optString gives "" when "token" is absent, so both kinds of missing
                        // token yield an empty string.
                        resultCallback64.onSuccess(optJSONObject.optString("token"));
                        return;
                    }
                } catch (NullPointerException unused4) {
                    resultCallback64.onError(ResultCode.INVALID_RESPONSE);
                    return;
                }
            case 14:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
            case 15:
                ((ResultCallback6) this.target).onSuccess(null);
                return;
            default:
                ((ResultCallback6) this.target).onError(ResultCode.ERROR);
                return;
        }
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            case 5:
                return Consumer.super.andThen(consumer);
            case 6:
                return Consumer.super.andThen(consumer);
            case 7:
                return Consumer.super.andThen(consumer);
            case 8:
                return Consumer.super.andThen(consumer);
            case 9:
                return Consumer.super.andThen(consumer);
            case 10:
                return Consumer.super.andThen(consumer);
            case 11:
                return Consumer.super.andThen(consumer);
            case 12:
                return Consumer.super.andThen(consumer);
            case 13:
                return Consumer.super.andThen(consumer);
            case 14:
                return Consumer.super.andThen(consumer);
            case 15:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    /**
     * Pairs with kind 7. Any other kind would fail when casting this array target.
     */
    public ResultConsumer(JSONArray jSONArray, int i) {
        this.kind = i;
        this.target = jSONArray;
    }
}
