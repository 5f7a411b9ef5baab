/*
 * Measures a BoundedLinearLayout that gets a 400px by 300px bound from its attributes, and checks
 * each axis. A width of 1080 offered EXACTLY comes back as 400, while a height of 200, below its
 * 300 bound, stays 200.
 */
package com.google.android.apps.wifisetup.app.widget.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layout is measured no larger than its bounds, and an offer below a bound is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundedLinearLayoutTest {

  @Test
  public void clampsToBoundsButKeepsSmallerOffers() {
    // Px units keep the bounds independent of screen density, so they compare directly with the
    // pixel sizes in the measure specs.
    BoundedLinearLayout layout = new BoundedLinearLayout(RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet()
            .addAttribute(com.google.android.apps.wifisetup.R.attr.boundedMaxWidth, "400px")
            .addAttribute(com.google.android.apps.wifisetup.R.attr.boundedMaxHeight, "300px")
            .build());

    layout.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
    assertEquals(400, layout.getMeasuredWidth());
    assertEquals(200, layout.getMeasuredHeight());
  }
}
