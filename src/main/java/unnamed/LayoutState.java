/*
 * Holds mutable layout values; the constructor sets the three Object fields to
 * LayoutDefaults.UNSET, scale to 1 and anchor to null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class LayoutState {
    public int flags;
    boolean active;
    int left;
    int top;
    View anchor;
    int right;
    int bottom;

    final Object placeholder;
    final Object fallback;
    final Object sentinel;

    float scale;
    ArrayList items;
    ArrayList pending;

    public LayoutState() {
        sentinel = fallback = placeholder = LayoutDefaults.UNSET;
        scale = 1;
        anchor = null;
    }
}
