// Stand-in for the Maps SDK's map view (closed renderer): a plain frame that shows no map tiles.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The map view that app widgets extend; here a plain frame layout. */
public class BaseMapView extends FrameLayout {
    public BaseMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
