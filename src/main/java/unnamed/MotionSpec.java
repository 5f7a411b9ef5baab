/*
 * Builds a motion description from an animator resource: loadFromAttributes inflates the resource
 * named by a styled attribute, and parseAnimators turns each ObjectAnimator into a per-property
 * timing record (delay, duration, interpolator, repeat settings) plus that property's value
 * holders. The two kinds of record go into separate rf fields, each keyed by property name.
 * Equality, hashing and the string form use the timings only.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class MotionSpec {
    /**
     * The only state read by equals, hashCode and toString.
     */
    private final rf timings = new rf();
    /**
     * Holds each ObjectAnimator's PropertyValuesHolder array and takes no part in equality.
     */
    private final rf propertyValues = new rf();

    public static MotionSpec loadFromAttributes(Context context, TypedArray attributes, int index) {
        // A missing attribute or a zero resource id gives null without logging.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                // The try covers both inflation and parsing, so an IllegalArgumentException from
                // parseAnimators is also logged and ends in a null result.
                try {
                    Animator animator = AnimatorInflater.loadAnimator(context, resourceId);
                    // Only the set's direct children are parsed; a nested AnimatorSet is not an
                    // ObjectAnimator, so parsing throws and the method returns null.
                    if (animator instanceof AnimatorSet) {
                        return parseAnimators(((AnimatorSet) animator).getChildAnimations());
                    } else if (animator != null) {
                        List animators = new ArrayList();
                        animators.add(animator);
                        return parseAnimators(animators);
                    }
                } catch (Exception e) {
                    // A nonzero id always yields a non-empty hex string, so the concat branch
                    // runs; id 255, for example, logs the prefix followed by ff.
                    String hexString = Integer.toHexString(resourceId);
                    Log.w("MotionSpec", hexString.length() != 0 ? "Can\'t load animation resource ID #0x".concat(hexString) : new String("Can\'t load animation resource ID #0x"), e);
                }
            }
        }
        return null;
    }

    private static MotionSpec parseAnimators(List objectAnimators) {
        MotionSpec spec = new MotionSpec();
        int size = objectAnimators.size();
        for (int i = 0; i < size; i++) {
            Object obj = objectAnimators.get(i);
            if (obj instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) obj;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                rf propertyValueMap = spec.propertyValues;
                propertyValueMap.put(propertyName, values);
                String timingProperty = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // A null or AccelerateDecelerate interpolator becomes the shared standard curve,
                // and Accelerate and Decelerate become their shared counterparts; any other class,
                // such as LinearInterpolator, is kept as it is.
                if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
                    interpolator = MotionUtils.standard;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = MotionUtils.accelerate;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = MotionUtils.decelerate;
                }
                MotionTiming timing = new MotionTiming(startDelay, duration, interpolator);
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                spec.timings.put(timingProperty, timing);
            } else {
                // String.valueOf gives "null" for a null element, so a null entry also ends up in
                // this exception.
                String description = String.valueOf(obj);
                String text = String.valueOf(description);
                StringBuilder stringBuilder = new StringBuilder(text.length() + 46);
                stringBuilder.append("Animator must be an ObjectAnimator: ");
                stringBuilder.append(text);
                throw new IllegalArgumentException(stringBuilder.toString());
            }
        }
        return spec;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // Two specs with equal timings are equal even if their property values differ, which keeps
        // equals consistent with hashCode.
        if (this.timings.equals(((MotionSpec) obj).timings)) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // The result is a newline, the class name, an opening brace, the identity hash in hex, "
        // timings: ", the timings text, a closing brace and a newline.
        String name = getClass().getName();
        String hexString = Integer.toHexString(System.identityHashCode(this));
        String timingsText = String.valueOf(this.timings);
        StringBuilder stringBuilder = new StringBuilder(((name.length() + 33) + hexString.length()) + timingsText.length());
        stringBuilder.append("\n");
        stringBuilder.append(name);
        stringBuilder.append("{");
        stringBuilder.append(hexString);
        stringBuilder.append(" timings: ");
        stringBuilder.append(timingsText);
        stringBuilder.append("}\n");
        return stringBuilder.toString();
    }
}
