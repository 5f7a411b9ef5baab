/*
 * LinearLayout that caps the size offered to itself and its children at maxWidth and maxHeight
 * read from attributes, leaving the measure mode unchanged.
 */
package com.google.android.apps.wifisetup.app.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.StyleAttrIds;

@Deprecated
public final class BoundedLinearLayout extends LinearLayout {
  /**
   * The default of -1 when the attribute is absent, or any value of 0 or less, means no cap, since
   * onMeasure only applies positive bounds.
   */
  private final int maxWidth;
  private final int maxHeight;

  public BoundedLinearLayout(Context context) {
    this(context, null);
  }

  public BoundedLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BoundedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public BoundedLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, StyleAttrIds.styleAttrIds);
    maxWidth = typedArray.getDimensionPixelSize(1, -1);
    maxHeight = typedArray.getDimensionPixelSize(0, -1);
    typedArray.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    // Caps only when the bound is below the offered size: maxWidth 300 turns EXACTLY 500 into
    // EXACTLY 300, but leaves AT_MOST 200 as it is.
    int newWidthSpec =
        maxWidth > 0 && maxWidth < widthSize
            ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
            : widthMeasureSpec;
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int newHeightSpec =
        maxHeight > 0 && maxHeight < heightSize
            ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec))
            : heightMeasureSpec;
    super.onMeasure(newWidthSpec, newHeightSpec);
  }
}
