/*
 * Linear layout params that carry app bar scroll settings: flags, an optional scroll effect and an
 * optional interpolator, read from XML attributes or set to defaults when copied.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class ScrollFlagLayoutParams extends LinearLayout.LayoutParams {
  public int scrollFlags;
  public PlacesHelper scrollEffect;
  public Interpolator interpolator;

  public ScrollFlagLayoutParams() {
    // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2), scroll flags 1.
    super(-1, -2);
    this.scrollFlags = 1;
  }

  public ScrollFlagLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.scrollFlags = 1;

    TypedArray attributes = context.obtainStyledAttributes(attrs, AppBarAttrIds.layoutParamsAttrs);
    // Index 1 defaults to 0, so a missing attribute replaces the default of 1 set above with 0.
    int flags = attributes.getInt(1, 0);
    this.scrollFlags = flags;
    int scrollEffectId = attributes.getInt(0, 0);

    PlacesHelper scrollEffect = null;
    // Only value 1 creates a scroll effect; 0 or any other value leaves it null.
    switch (scrollEffectId) {
      case 1:
        scrollEffect = new PlacesHelper((byte[]) null);
        break;
    }
    this.scrollEffect = scrollEffect;

    if (attributes.hasValue(2)) {
      this.interpolator = AnimationUtils.loadInterpolator(context, attributes.getResourceId(2, 0));
    }

    attributes.recycle();
  }

  public ScrollFlagLayoutParams(ViewGroup.LayoutParams source) {
    // Each copy constructor sets scroll flags to 1 and leaves scroll effect and interpolator null,
    // whatever the source holds.
    super(source);
    this.scrollFlags = 1;
  }

  public ScrollFlagLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
    this.scrollFlags = 1;
  }

  public ScrollFlagLayoutParams(LinearLayout.LayoutParams source) {
    super(source);
    this.scrollFlags = 1;
  }
}
