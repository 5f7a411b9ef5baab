/*
 * A ViewGroup subclass that declares a public float zoom setter and overrides the measuring,
 * layout, drawing, touch, scrolling, size-change and child add and remove hooks that the Android
 * framework calls on a view group during its life.
 */
package com.google.android.libraries.wifisetup.automation.camera;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A custom ViewGroup with an adjustable zoom level.
 */
public final class HomeAutomationCameraView extends ViewGroup {
  protected HomeAutomationCameraView() {
    super(null);
  }

  @Override
  protected final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
    throw null;
  }

  @Override
  protected final void dispatchDraw(final Canvas canvas) {
    throw null;
  }

  @Override
  public final void addView(final View view, final int index, final LayoutParams params) {
    throw null;
  }

  @Override
  public final void removeView(final View view) {
    throw null;
  }

  @Override
  public final boolean onTouchEvent(final MotionEvent event) {
    throw null;
  }

  @Override
  public final void computeScroll() {
    throw null;
  }

  /**
   * Takes the zoom level as a float, and is the only public method here that does not override a
   * View or ViewGroup method.
   */
  public void setZoom(final float zoom) {
    throw null;
  }

  @Override
  protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
    throw null;
  }

  /**
   * The framework calls onMeasure before onLayout in each layout pass that needs measuring.
   */
  @Override
  protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    throw null;
  }
}
