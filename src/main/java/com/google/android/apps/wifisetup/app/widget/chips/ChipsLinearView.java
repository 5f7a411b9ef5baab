package com.google.android.apps.wifisetup.app.widget.chips;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.apps.wifisetup.R;

import java.util.List;

import unnamed.AttrIds2;
import unnamed.FlexibleRecyclerLayout;

public final class ChipsLinearView extends FlexibleRecyclerLayout {
  public List chips;

  // Resource id of the layout animation the chips of this container run by default.
  public int chipStyle;

  // Set in onReadAttributes.
  public ConstraintLayout chipsContainer;

  public ChipsLinearView(Context context) {
    super(context, null, 0);
  }

  /** Calls superconstructor. */
  public ChipsLinearView(Context context, AttributeSet attrs) {
    super(context, attrs, /* defStyle= */ 0);
  }

  /** Calls superconstructor. */
  public ChipsLinearView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected int getLayoutResId() {
    return 2131558476;
  }

  /** Sets chipsContainer field by finding the view */
  @Override
  protected void onReadAttributes(Context context, AttributeSet attrs) {
    // The layout from getLayoutResId must contain all four ids used here; a missing one makes
    // findViewById return null and setVisibility throw. The container starts hidden.
    chipsContainer = findViewById(R.id.chips_container);
    chipsContainer.setVisibility(View.GONE);
    TypedArray chipAttrs = context.obtainStyledAttributes(attrs, AttrIds2.chipAttrs);
    // chipStyle holds an animation resource id.
    chipStyle = chipAttrs.getResourceId(0, R.anim.chips_enter);
    // One boolean (default true) shows or hides the scroll view, fade gradient and divider
    // together.
    int visibility = chipAttrs.getBoolean(2, true) ? View.VISIBLE : View.GONE;
    findViewById(R.id.chips_scroll_view).setVisibility(visibility);
    findViewById(R.id.chips_fade_gradient_view).setVisibility(visibility);
    findViewById(R.id.divider).setVisibility(visibility);
    chipAttrs.recycle();
  }
}
