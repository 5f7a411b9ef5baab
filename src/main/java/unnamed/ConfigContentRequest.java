package unnamed;

public final class ConfigContentRequest extends BaseProtoRequest {

    public ConfigContentRequest(ConfigRequestProto configRequestProto, ResponseListener responseListener, ErrorListener errorListener) {
        // Unlike CrlRequest, this sends configRequestProto as the body with method 1.
        super("ConfigContent", 1, PrefsStore.getServerUrl().concat("/cast/discover/config"), configRequestProto, responseListener, errorListener);
        }

    @Override // unnamed.BaseProtoRequest
    public final boolean isCancelable() {
        return true;
    }


    @Override // unnamed.BaseProtoRequest

    protected final ProtoMessage getRequestProto() {
        return ConfigContentProto.defaultInstance;
    }

    @Override // unnamed.BaseProtoRequest

    public final void prepare() {
    }
}
