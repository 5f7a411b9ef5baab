/*
 * Handler for an OTA status poll on a given Looper. On what 0, message.obj carries a JSON array
 * string that is turned into a result list for the callback. On what 1 the connection is failed,
 * and other values are logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

final class OtaStatusHandler extends Handler
{
    final BleSetupConnection manager;
    final ResultCallback6 callback;

    public OtaStatusHandler(final BleSetupConnection manager, final Looper looper, final ResultCallback6 callback) {
        super(looper);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(final Message message) {
        final int what = message.what;
        if (what != 0) {
            if (what != 1) {
                ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(853)).log("Unknown message type %d", message.what);
                return;
            }
            this.manager.failConnection(this.callback);
        }
        else {
            final String s = (String)message.obj;
            // A null or empty reply means no entries, so the callback gets an empty list instead
            // of an error.
            if (TextUtils.isEmpty(s)) {
                this.callback.onSuccess(new ArrayList());
                return;
            }
            try {
                this.callback.onSuccess(EurekaInfoHelper.fromJsonArray(new JSONArray(s)));
            }
            catch (JSONException ex) {
                Log2.logException(BleSetupConnection.log.newEntry(), "polling OTA status", '\u0356', ex);
                // Malformed JSON ends the poll with INVALID_RESPONSE instead of throwing on the
                // looper thread.
                this.callback.onError(ResultCode.INVALID_RESPONSE);
            }
        }
    }
}
