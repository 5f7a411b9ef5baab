package unnamed;

import java.util.Locale;
import java.util.Map;

/**
 * A Places web-service request: the path under maps/api/place/, its query parameters, the
 * language to answer in, the factory of its certificate list (tokens) and the holder of the
 * calling app's context.
 */
public abstract class PlacesRequest {
    public final Locale locale;
    public final Factory tokens;
    public final BootstrapEventLogger contextHolder;

    protected PlacesRequest(Locale locale, Factory tokens, BootstrapEventLogger contextHolder) {
        this.locale = locale;
        this.tokens = tokens;
        this.contextHolder = contextHolder;
    }

    public abstract Map getParams();

    public abstract String getPath();
}
