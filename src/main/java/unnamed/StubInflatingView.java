/*
 * InflatingView subclass with layout id 0; it is not floating and, through the two-argument
 * constructor, is dismissible.
 */
package unnamed;

import android.view.View;

public final class StubInflatingView extends InflatingView {
    protected StubInflatingView() {
        super(false, 0);
    }

    @Override
    public final void onInflated(View view) {
        throw null;
    }
}
