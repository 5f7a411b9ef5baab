/*
 * Fragment whose own inflated view is a colored overlay that covers the UI while frozen. freeze
 * shows that overlay and its preload child and hides a target view's subtree from accessibility;
 * unfreeze hides the overlay and returns the target to automatic importance. The target id comes
 * from the layout attribute in onInflate, or else from the arguments. The frozen flag survives
 * recreation through the saved bundle and is reapplied in onResume.
 */
package com.google.android.apps.wifisetup.app.widget.freezer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.R;

import unnamed.ColorUtils;
import unnamed.InjectableFragment4;
import unnamed.NonClickableAccessibilityDelegate;
import unnamed.ThemeAttrs;

/**
 * Fragment for freezing and unfreezing the UI. Freezing shows an overlay view and hides the
 * frozen view's subtree from accessibility services; unfreezing reverts both.
 */
public final class UiFreezerFragment extends InjectableFragment4 {
  private View frozenView;
  private View overlayView;
  private boolean frozen;
  /**
   * onInflate sets this first when the fragment comes from XML; onCreate reads the arguments only
   * while it is still NO_ID, so the XML value wins.
   */
  private int viewToFreezeId = View.NO_ID;
  /**
   * Holds a color resource id, not a color; onCreateView resolves it.
   */
  private int backgroundColor = 2131099956;

  public UiFreezerFragment() {}

  public static UiFreezerFragment newInstance() {
    UiFreezerFragment uiFreezerFragment = new UiFreezerFragment();
    Bundle bundle = new Bundle(1);
    // android.R.id.content is the activity's content frame, so freezing hides the whole content
    // from accessibility.
    bundle.putInt("KEY_VIEW_TO_FREEZE", android.R.id.content); // all views
    uiFreezerFragment.setArguments(bundle);
    return uiFreezerFragment;
  }

  private View getViewToFreeze() {
    // Searches the whole view hierarchy this fragment's view is attached to. Before onCreateView
    // or after onDestroyView, getView() is null and this throws.
    return getView().getRootView().findViewById(viewToFreezeId);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached here; the fragment manager adds the returned view to the container.
    View root = inflater.inflate(2131558518, container, /* attachToRoot= */ false);

    frozenView = root;
    frozenView.setBackgroundColor(ColorUtils.getColor(getContext(), backgroundColor));
    overlayView = frozenView.findViewById(R.id.preload_app);

    root.setAccessibilityDelegate(new NonClickableAccessibilityDelegate());

    return root;
  }

  @Override
  public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
    super.onInflate(context, attrs, savedInstanceState);
    TypedArray attributes =
        context.obtainStyledAttributes(
            attrs,
            ThemeAttrs.themeAttrIds,
            0 /* defStyleAttr= */,
            0 /* defStyleRes= */);
    viewToFreezeId = attributes.getResourceId(1, View.NO_ID);
    backgroundColor = attributes.getResourceId(0, 2131099956);
    attributes.recycle();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reapplies the saved flag each time the fragment resumes, so a restored frozen state shows
    // the overlay again.
    if (frozen) {
      injectContext();
    } else {
      unfreeze();
    }
  }

  public synchronized void injectContext() {
    freeze();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      frozen = savedInstanceState.getBoolean("KEY_UI_FROZEN");
    }

    if (viewToFreezeId == View.NO_ID && getArguments() != null) {
      viewToFreezeId = getArguments().getInt("KEY_VIEW_TO_FREEZE", View.NO_ID);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    frozenView = null;
    overlayView = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("KEY_UI_FROZEN", frozen);
  }

  /**
   * Only frozenView is hidden; overlayView is its child, so it disappears with it.
   */
  public synchronized void unfreeze() {
    frozen = false;

    View viewToFreeze = getViewToFreeze();
    if (viewToFreeze != null) {
      viewToFreeze.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
    if (frozenView != null) {
      frozenView.setVisibility(View.GONE);
    }
  }

  public synchronized void freeze() {
    frozen = true;

    View viewToFreeze = getViewToFreeze();
    if (viewToFreeze != null) {
      // NO_HIDE_DESCENDANTS hides this view and all its descendants from accessibility services.
      viewToFreeze.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
    if (frozenView != null) {
      frozenView.setVisibility(View.VISIBLE);
    }
    if (overlayView != null) {
      overlayView.setVisibility(View.VISIBLE);
    }
  }
}
