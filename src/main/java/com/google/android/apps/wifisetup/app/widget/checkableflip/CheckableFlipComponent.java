/*
 * Custom image view that shows a two-sided CrossfadeDrawable built from a front and a back
 * drawable plus checked and unchecked colors, with the front optionally wrapped in a tinted
 * CircleBitmapDrawable. Every constructor reads styled attributes into fields and then calls
 * updateDrawable, which rebuilds the drawable, installs the click listener and reapplies the
 * checked flag. onMeasure forces both sides to the attribute size. Saving and restoring go through
 * CheckableFlipState, with the drawables turned into bitmaps, and restoring ends in updateDrawable
 * again.
 */
package com.google.android.apps.wifisetup.app.widget.checkableflip;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;

import java.util.Objects;

import unnamed.ActionClickListener2;
import unnamed.AttrIds;
import unnamed.ToggleListAdapter;
import unnamed.CheckableFlipState;
import unnamed.CircleBitmapDrawable;
import unnamed.ColorUtils;
import unnamed.CrossfadeDrawable;
import unnamed.CrossfadeDrawable2;
import unnamed.DrawableUtil;
import unnamed.Pair2;

/**
 * Component showing a circular image that flips between two images for its checked and
 * unchecked states. The first image can optionally be tinted with a color.
 */
public final class CheckableFlipComponent extends AppCompatImageView {

  /**
   * Stays null until updateDrawable finds both a front and a back drawable; once set, it is not
   * cleared if one of them is later missing.
   */
  public CrossfadeDrawable flipDrawable = null;
  public int uncheckedColor;
  public int checkedColor;
  private Drawable backDrawable;
  public Drawable frontDrawable;

  public boolean tintEnabled;
  private float flipScale;
  public boolean checked;
  private int duration;
  private float tintAlpha;
  public int tintColor;

  /**
   * Side length in pixels used for both dimensions. The single-argument constructor reads no
   * attributes, so this stays 0 and no drawables are loaded.
   */
  private int size;
  public ToggleListAdapter listener;
  public boolean active;
  public Pair2 stateHolder;
  public boolean pressed;
  /** When set, a click leaves a checked item checked (ActionClickListener2); copied from the adapter. */
  public boolean flipEnabled;

  public CheckableFlipComponent(Context context) {
    super(context);
    readAttributes(context, null, 0);
  }

  public CheckableFlipComponent(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs, defStyleAttr);
  }

  public CheckableFlipComponent(Context context, AttributeSet attrs) {
    // Passes the same default style attribute to the superclass and to readAttributes, so both
    // resolve the same theme styling.
    super(context, attrs, 2130968819);
    readAttributes(context, attrs, 2130968819);
  }

  private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
    if (attrs != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(
          attrs, AttrIds.attrs, defStyle, 0);
      // recycle sits in finally so the TypedArray is returned even if a drawable or color lookup
      // throws.
      try {
        size = typedArray.getDimensionPixelSize(5, 100);
        frontDrawable = context.getDrawable(typedArray.getResourceId(
            9, 2131231544));
        tintEnabled = typedArray.getBoolean(7, false);
        tintColor = typedArray.getColor(6,
            ColorUtils.getColor(getContext(), 2131099771));
        tintAlpha = typedArray.getFloat(8, 1);
        backDrawable = context.getDrawable(typedArray.getResourceId(
            2, 2131231544));
        checkedColor = typedArray.getColor(
            0, ColorUtils.getColor(getContext(), 2131101572));
        uncheckedColor = typedArray.getColor(
            3, ColorUtils.getColor(getContext(), 2131100487));
        flipScale = typedArray.getFloat(1, 1);
        duration = typedArray.getInt(4, 350);
      } finally {
        typedArray.recycle();
      }
    }
    updateDrawable();
  }


  public void setChecked(boolean checked) {
    CrossfadeDrawable2 drawable = flipDrawable;
    // onFlipEnd is called only when the drawable already shows the requested side. For example,
    // with flipped true, setChecked(true) ends the flip, while setChecked(false) only updates the
    // field.
    if (drawable != null && drawable.flipped == checked) {
      drawable.onFlipEnd();
    }
    this.checked = checked;
  }

  public void updateDrawable() {
    Drawable front;
    if (frontDrawable != null) {
      if (tintEnabled) {
        // The tint wrapper always gets alpha fraction 1 and takes its scale from tintAlpha.
        front = new CircleBitmapDrawable(tintColor, frontDrawable);
        ((CircleBitmapDrawable) front).setAlphaFraction(1f);
        ((CircleBitmapDrawable) front).setScale(tintAlpha);
      } else {
        front = frontDrawable;
      }
    } else {
      front = null;
    }
    if (front != null && backDrawable != null) {
      flipDrawable =
          new CrossfadeDrawable(front, backDrawable, checkedColor, uncheckedColor, flipScale,
              duration);
    }
    setImageDrawable(flipDrawable);
    // Each call installs a new ActionClickListener2 through super.setOnClickListener, replacing
    // any listener set before.
    super.setOnClickListener(new ActionClickListener2(this, 4));
    setChecked(checked);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Keeps the parent's mode but replaces its size: with size 100 and AT_MOST 400, the view is
    // measured against AT_MOST 100.
    widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(widthMeasureSpec));
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(heightMeasureSpec));
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onRestoreInstanceState(Parcelable parcelable) {
    CheckableFlipState state = (CheckableFlipState) parcelable;
    super.onRestoreInstanceState(state.getSuperState());
    // Fields come back from the same state slots that onSaveInstanceState wrote. setChecked here
    // acts on the old drawable, and updateDrawable below applies checked to the rebuilt one.
    setChecked(checked = state.checked);
    tintEnabled = state.flipped;
    tintAlpha = state.startAngle;
    flipScale = state.endAngle;
    uncheckedColor = state.right;
    checkedColor = state.top;
    tintColor = state.left;
    duration = state.bottom;
    Bitmap firstBitmap = state.frontBitmap;
    Bitmap secondBitmap = state.backBitmap;
    // A null bitmap keeps the drawable loaded from attributes.
    if (firstBitmap != null) {
      frontDrawable = new BitmapDrawable(getResources(), firstBitmap);
    }
    if (secondBitmap != null) {
      backDrawable = new BitmapDrawable(getResources(), secondBitmap);
    }
    updateDrawable();
  }

  @Override
  public Parcelable onSaveInstanceState() {

    Parcelable superState = super.onSaveInstanceState();
    CheckableFlipState state = new CheckableFlipState(Objects.requireNonNull(superState));
    state.checked = checked;
    state.startAngle = tintAlpha;
    state.endAngle = flipScale;
    state.flipped = tintEnabled;
    state.right = uncheckedColor;
    state.top = checkedColor;
    state.left = tintColor;
    state.bottom = duration;
    // Drawables are stored as bitmaps so they can travel in the parcel.
    state.frontBitmap = DrawableUtil.toBitmap(frontDrawable);
    state.backBitmap = DrawableUtil.toBitmap(backDrawable);
    return state;
  }
}
