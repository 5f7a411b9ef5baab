/*
 * Describes the CrlBundle fetch sent by CrlCacheManager.refresh: a cancelable request named
 * CrlRequest to the server's /cast/chromecast/device/crl path, with no request message.
 */
package unnamed;

import com.android.volley.Response;

import android.net.Uri;

final class CrlRequest extends BaseProtoRequest {

    @Override // unnamed.BaseProtoRequest

    protected final ProtoMessage getRequestProto() {
        // Matches the cast to CrlBundle in CrlResponseListener.
        return CrlBundle.defaultInstance;
    }

    @Override // unnamed.BaseProtoRequest

    public final void prepare() {
    }

    @Override // unnamed.BaseProtoRequest
    public final boolean isCancelable() {
        return true;
    }

    public CrlRequest(Response.Listener responseListener, ErrorListener errorListener) {
        super("CrlRequest",  0, Uri.parse(PrefsStore.getServerUrl().concat("/cast/chromecast/device/crl")).toString(), null, responseListener, errorListener);
        }
}
