/*
 * Relative-layout banner that, as it is built, reads seven resource ids from its styled attributes
 * into an array, and each one falls back to the same default when its attribute is unset. The two
 * shorter constructors chain into the three-argument one, so every construction path runs the
 * attribute read.
 */
package com.google.android.apps.wifisetup.app.orchestration.linkprompt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.apps.wifisetup.R;

import unnamed.ResourceInitializer;

/** A banner view to prompt users for linking or invitations. */
public final class LinkPromptBanner extends RelativeLayout {

  /**
   * Has eight slots, but only indices 1 to 7 are written, so index 0 stays 0.
   */
  private final int[] styleResIds;

  public LinkPromptBanner(Context context) {
    this(context, null);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
  }

  public LinkPromptBanner(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LinkPromptBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ResourceInitializer.initialize();

    styleResIds = new int[8];
    // The TypedArray is recycled right after the reads and must not be used after that.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkPromptBanner);
    // Slot numbers do not follow styleable indices: for example, slot 1 takes index 4 and slot 5
    // takes index 0.
    styleResIds[1] = a.getResourceId(4, 2131558587);
    styleResIds[2] = a.getResourceId(6, 2131558587);
    styleResIds[3] = a.getResourceId(3, 2131558587);
    styleResIds[4] = a.getResourceId(1, 2131558587);
    styleResIds[5] = a.getResourceId(0, 2131558587);
    styleResIds[6] = a.getResourceId(2, 2131558587);
    styleResIds[7] = a.getResourceId(5, 2131558587);
    a.recycle();
  }
}
