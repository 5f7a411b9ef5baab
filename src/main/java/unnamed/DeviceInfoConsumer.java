/*
 * Finishes a step from a JSON reply: it applies the stored sparse settings to the DeviceInfo for
 * the stored slot, then signals completion with a null result.
 */
package unnamed;

import android.util.SparseArray;

import java.util.function.Consumer;

import org.json.JSONObject;

public final class DeviceInfoConsumer implements Consumer {

    public DeviceInfoConsumer(DeviceInfo deviceInfo, SparseArray sparseArray, int i, ResultCallback6 resultCallback) {
        this.appInfo = deviceInfo;
        this.signalData = sparseArray;
        this.slot = i;
        this.callback = resultCallback;
    }

    @Override

    public final void accept(Object obj) {
        DeviceInfo deviceInfo = this.appInfo; SparseArray sparseArray = this.signalData;
        int i =this.slot;

        ResultCallback6 resultCallback6 = this.callback;
        // The argument must be a JSONObject or null, or this cast throws ClassCastException.
        JSONObject jsonObject = (JSONObject)obj;

        // A null DeviceInfo skips the settings but still completes the callback.
        if (deviceInfo != null) {
            EurekaInfoHelper.applySparseSettings(sparseArray, deviceInfo, i);
        }
        resultCallback6.onResult(null);
    }

    public final ResultCallback6 callback;
    public final DeviceInfo appInfo;
    public final SparseArray signalData;
    public final int slot;
}
