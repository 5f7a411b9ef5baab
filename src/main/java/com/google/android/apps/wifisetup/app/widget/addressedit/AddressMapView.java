package com.google.android.apps.wifisetup.app.widget.addressedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.apps.wifisetup.R;

import unnamed.BaseMapView;
import unnamed.ColorResolver;
import unnamed.OptionalUtil;
import unnamed.StringUtil;

/** A map view used when editing an address. */
public final class AddressMapView extends BaseMapView {
  public AddressMapView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Paint circleFillPaint = new Paint();
    circleFillPaint.setColor(ColorResolver.resolveColor(context, R.color.Grey));
    circleFillPaint.setStyle(Paint.Style.FILL);
    String radius =
        OptionalUtil.orNull(OptionalUtil.fromNullable(StringUtil.trim("dummy string")));
    // With no radius text, construction stops before parsing; text that is not a number is
    // ignored and construction completes.
    if (radius == null) {
      return;
    }
    try {
      Integer.parseInt(radius);
    } catch (NumberFormatException e) {
      // Not a number; nothing to apply.
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    canvas.save();
    canvas.restore();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // A null event gives a null action, so neither branch below runs.
    Integer action = motionEvent == null ? null : motionEvent.getActionMasked();
    // While a finger is down or moving, the parent is told not to intercept, so the whole gesture
    // stays with this view; lifting the finger hands control back.
    if (action != null && action == MotionEvent.ACTION_DOWN
        || action != null && action == MotionEvent.ACTION_MOVE) {
      getParent().requestDisallowInterceptTouchEvent(/* disallowIntercept= */ true);
    } else if (action != null && action == MotionEvent.ACTION_UP) {
      getParent().requestDisallowInterceptTouchEvent(/* disallowIntercept= */ false);
    }
    return super.dispatchTouchEvent(motionEvent);
  }
}
