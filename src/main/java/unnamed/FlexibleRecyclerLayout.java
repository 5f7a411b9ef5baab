/*
 * Inflates a layout whose first child must be a RecyclerView, then configures that list from XML
 * attributes. It adds a spacing item decoration and either a wrapping flexbox or a horizontal
 * linear layout manager. Subclasses can change the inflated layout through getLayoutResId and read
 * their own attributes in onReadAttributes, both called from the constructor.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class FlexibleRecyclerLayout extends FrameLayout {

    public final RecyclerView recyclerView;
    private int orientation;
    private boolean useFlexbox;

    public FlexibleRecyclerLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds2.layoutAttrs);
        // Index 3 of AttrIds2.layoutAttrs picks the layout, with getLayoutResId as fallback; every
        // index below follows that array's order.
        int resourceId = obtainStyledAttributes.getResourceId(3, getLayoutResId());
        LayoutInflater.from(context).inflate(resourceId, this);
        View firstChild = getChildAt(0);
        firstChild.getClass();
        // Throws ClassCastException unless the first inflated child is a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) firstChild;
        this.recyclerView = recyclerView;
        int i = obtainStyledAttributes.getInt(2, 0);
        this.orientation = i;
        // Only 0 to 2 are kept; for example, 5 becomes 0. The value becomes the flexbox
        // justify-content: flex-start, flex-end or center.
        if (i < 0 || i > 2) {
            this.orientation = 0;
        }
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, obtainStyledAttributes.getResources().getDimensionPixelSize(R.dimen.default_rounded_corner_radius));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(1, 0);
        recyclerView.addItemDecoration(new SpacingItemDecoration(dimensionPixelSize2, dimensionPixelSize));
        boolean z = obtainStyledAttributes.getBoolean(4, false);
        // Only replace the layout manager when none is set yet or the mode changed.
        if (recyclerView.getLayoutManager() == null || this.useFlexbox != z) {
            this.useFlexbox = z;
            if (z) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                flexboxLayoutManager.setFlexDirection(0);
                int i2 = this.orientation;
                flexboxLayoutManager.setJustifyContent(i2);
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                recyclerView.setLayoutManager(flexboxLayoutManager);
            } else {
                getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                // 0 is horizontal; the orientation value is not used in this mode.
                linearLayoutManager.setOrientation(0);
                recyclerView.setLayoutManager(linearLayoutManager);
            }
        }
        obtainStyledAttributes.recycle();
        // Runs after the shared attributes are recycled and inside this constructor, so subclass
        // field initializers have not run yet.
        onReadAttributes(context, attributeSet);
    }

    protected int getLayoutResId() {
        return R.layout.flexible_recycler_recycler_layout;
    }

    protected void onReadAttributes(Context context, AttributeSet attributeSet) {
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        return false;
    }

    public FlexibleRecyclerLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public FlexibleRecyclerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public FlexibleRecyclerLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with
        // 0. The one-argument constructor passes 6, defaulting both; the two-argument one passes
        // 4.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
