package unnamed;

import java.util.Map;

public final class ExtrasRequest extends NetworkRequest {

    final Map extras;

    /**
     * getExtras returns this same map object, null included.
     */
    public ExtrasRequest(String str, ResponseListener eventListener, ErrorListener errorListener, Map map) {
        super(str, eventListener, errorListener);
        this.extras = map;
    }

    @Override
    public final Map getExtras() {
        return this.extras;
    }

}
