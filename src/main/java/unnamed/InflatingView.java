/*
 * Base for views that inflate a layout into a container on demand and then pass the result to the
 * onInflated hook. inflateInto does this once per instance and ignores later calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InflatingView {
    public final boolean isDismissible;
    private final int layoutId;
    public final boolean isFloating;
    private View inflatedView;

    /**
     * Defaults isDismissible to true.
     */
    public InflatingView(boolean isFloating, int layoutId) {
        this(isFloating, true, layoutId);
    }

    public final void inflateInto(Context context, ViewGroup viewGroup) {
        if (this.inflatedView != null) {
            return;
        }
        // With attachToRoot true, LayoutInflater returns the container itself, so onInflated
        // receives the parent and finds children with findViewById.
        View inflate = LayoutInflater.from(context).inflate(this.layoutId, viewGroup, true);
        this.inflatedView = inflate;
        onInflated(inflate);
    }

    protected void onInflated(View view) {
    }

    public InflatingView(boolean isFloating, boolean isDismissible, int layoutId) {
        this.isFloating = isFloating;
        this.layoutId = layoutId;
        this.isDismissible = isDismissible;
    }
}
