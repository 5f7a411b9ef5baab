/*
 * Builds a cancelable request named ConfigContent that sends an EnvironmentRequest to the
 * configured server's /cast/discover/config path and hands the outcome to the given listeners.
 * prepare() does nothing.
 */
package unnamed;

import com.android.volley.Response;

public final class ConfigContentRequest extends BaseProtoRequest {

    public ConfigContentRequest(EnvironmentRequest configRequestProto, Response.Listener responseListener, ErrorListener errorListener) {
        super("ConfigContent", 1, PrefsStore.getServerUrl().concat("/cast/discover/config"), configRequestProto, responseListener, errorListener);
        }

    @Override // unnamed.BaseProtoRequest
    public final boolean isCancelable() {
        return true;
    }


    @Override // unnamed.BaseProtoRequest

    protected final ProtoMessage getRequestProto() {
        // Gives the base class EnvironmentResponse's default instance, not the EnvironmentRequest
        // passed to the constructor.
        return EnvironmentResponse.DEFAULT_INSTANCE;
    }

    @Override // unnamed.BaseProtoRequest

    public final void prepare() {
    }
}
