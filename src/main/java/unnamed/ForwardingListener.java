/*
 * An ErrorListener that routes a Volley error by kind: kind 0 passes it with the held CastSession2
 * to PlacesHelper.reportServerError, and any other kind forwards it to the wrapped ErrorListener,
 * dropping it when that listener is null.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class ForwardingListener implements ErrorListener {

    private final int kind;
    public final Object target;

    @Override
    public final void onEvent(VolleyError requestError) {
        switch (kind) {
            case 0:
                PlacesHelper.reportServerError((CastSession2) target, requestError);
                return;
            // Non-zero kinds need an ErrorListener target; a CastSession2 here would fail the
            // cast.
            default:
                if (target != null) {
                    ((ErrorListener) target).onEvent(requestError);
                    return;
                }
                return;
        }
    }

    public ForwardingListener(ErrorListener errorListener, int i2) {
        kind = i2;
        target = errorListener;
    }

    public ForwardingListener(CastSession2 castSession2, int i2, byte[] marker1, byte[] marker2, byte[] marker3) {
        kind = i2;
        target = castSession2;
    }

}
