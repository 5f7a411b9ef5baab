/*
 * Shared interpolator instances and linear interpolation helpers; MotionSpec maps platform
 * interpolators onto standard, accelerate and decelerate.
 */
package unnamed;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class MotionUtils {
  public static final TimeInterpolator linear = new LinearInterpolator();
  public static final TimeInterpolator standard = new FastOutSlowInInterpolator();
  public static final TimeInterpolator accelerate = new FastOutLinearInInterpolator();
  public static final TimeInterpolator decelerate = new LinearOutSlowInInterpolator();
  public static final TimeInterpolator emphasizedDecelerate = new DecelerateInterpolator();

  public static int lerpInt(int startInt, int endInt, float progress) {
    // The change is rounded before it is added: lerpInt(10, 20, 0.25f) is 10 + round(2.5f) = 13,
    // and a progress outside 0 to 1 extrapolates past the ends.
    return startInt + Math.round(progress * (endInt - startInt));
  }

  public static float lerpFloat(float startFloat, float endFloat, float progress) {
    // No rounding here: lerpFloat(0f, 10f, 0.25f) is 2.5f.
    return startFloat + (progress * (endFloat - startFloat));
  }
}
