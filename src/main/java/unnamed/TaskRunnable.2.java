package unnamed;

import android.os.SystemClock;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Each constructor fixes the target type, and kind must pick a case that casts target to that same
 * type, or run() throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
	// Selects which deferred action run() performs on target.
	private final int kind;
	public final Object target;

	@Override
	public final void run() {
		// Kinds 0 to 19 each pick one action; any other value falls to the FragmentManagerHelper
		// branch.
		switch (kind) {
		case 0:
			((DialogHost) target).ad(true);
			break;
		case 1:
			TransitionHolder holder = (TransitionHolder) target;
			holder.b.endViewTransition(holder.c);
			((TransitionHolder) target).d.b();
			break;
		case 2:
			if ((((PopupWindowHelper) target).F & 1) != 0) {
				((PopupWindowHelper) target).B(0);
			}
			if ((((PopupWindowHelper) target).F & 4096) != 0) {
				((PopupWindowHelper) target).B(108);
			}
			((PopupWindowHelper) target).E = false;
			((PopupWindowHelper) target).F = 0;
			break;
		case 3:
			((PopupWindowHelper) target).o.showAtLocation(
					((PopupWindowHelper) target).n, 55, 0, 0);
			((PopupWindowHelper) target).C();
			// The fade starts from alpha 0 and goes to 1; otherwise the view is shown at full
			// alpha at once.
			if (((PopupWindowHelper) target).J()) {
				((PopupWindowHelper) target).n.setAlpha(0f);
				PopupWindowHelper helper = (PopupWindowHelper) target;
				ViewPropertyAnimatorCompat animator = ViewCompat
						.as(((PopupWindowHelper) target).n);
				animator.m(1f);
				helper.I = animator;
				((PopupWindowHelper) target).I.o(new FadeInListener(this, null));
			} else {
				((PopupWindowHelper) target).n.setAlpha(1f);
				((PopupWindowHelper) target).n.setVisibility(0);
			}
			break;
		case 4:
			Object host = target;
			MenuBuilder localMenuBuilder = null;
			Menu menu = ((PanelHost) host).z();
			if ((menu instanceof MenuBuilder)) {
				localMenuBuilder = (MenuBuilder) menu;
			}

			// s() and r() are paired around the rebuild; the finally block keeps them balanced
			// even if a panel callback throws.
			if (localMenuBuilder != null) {
				localMenuBuilder.s();
			}
			try {
				menu.clear();
				// If either callback declines, the menu is left empty.
				if (!((PanelHost) host).b.onCreatePanelMenu(0, menu)
						|| !((PanelHost) host).b.onPreparePanel(0, null, menu)) {
					menu.clear();
				}
			} finally {
				if (localMenuBuilder != null) {
					localMenuBuilder.r();
				}
			}
			break;
		case 5:
			((DrawableWrapper) target).g(true);
			((DrawableWrapper) target).invalidateSelf();
			break;
		case 6:
			((ActionBarOverlayLayout) target).b();
			((ActionBarOverlayLayout) target).i = ((ActionBarOverlayLayout) target).c
					.animate().translationY(0f)
					.setListener(((ActionBarOverlayLayout) target).j);
			break;
		case 7:
			((ActionBarOverlayLayout) target).b();
			((ActionBarOverlayLayout) target).i = ((ActionBarOverlayLayout) target).c
					.animate()
					.translationY(
							-((ActionBarOverlayLayout) target).c.getHeight())
					.setListener(((ActionBarOverlayLayout) target).j);
			break;
		case 8:
			((ListPopupView) target).b = null;
			((ListPopupView) target).drawableStateChanged();
			break;
		case 9:
			switch (((SwipeAnimator) target).q) {
			// State 1 falls through on purpose: after cancel() it shares the restart in state 2.
			case 1:
				((SwipeAnimator) target).p.cancel();
			case 2:
				((SwipeAnimator) target).q = 3;
				((SwipeAnimator) target).p.setFloatValues(
						((Float) ((SwipeAnimator) target).p.getAnimatedValue())
								.floatValue(), 0f);
				((SwipeAnimator) target).p.setDuration(500L);
				((SwipeAnimator) target).p.start();
				break;
			}
			break;
		case 10:
			ViewParent localViewParent = ((TouchListener) target).c.getParent();
			// The view may have no parent, so the call is skipped then.
			if (localViewParent != null) {
				localViewParent.requestDisallowInterceptTouchEvent(true);
			}
			break;
		case 11:
			TouchListener listener = (TouchListener) target;
			listener.d();
			View view = listener.c;
			// Acts only for an enabled, non-long-clickable view and only when listener.b() agrees;
			// d records that it did.
			if ((view.isEnabled()) && (!view.isLongClickable())
					&& (listener.b())) {
				view.getParent().requestDisallowInterceptTouchEvent(true);
				long l = SystemClock.uptimeMillis();
				MotionEvent localMotionEvent = MotionEvent.obtain(l, l, 3, 0f,
						0f, 0);
				view.onTouchEvent(localMotionEvent);
				// The event is recycled right after dispatch and must not be used after this.
				localMotionEvent.recycle();
				listener.d = true;
			}
			break;
		case 12:
			((DropdownPopup) target).q();
			break;
		case 13:
			ListPopupView popupList = ((DropdownPopup) target).e;
			// Acts only when the list is attached, has more items than visible children, and shows
			// at most k children.
			if ((popupList != null) && (ViewCompat.ag(popupList))
					&& (((DropdownPopup) target).e.getCount() > ((DropdownPopup) target).e
							.getChildCount())) {
				int i = ((DropdownPopup) target).e.getChildCount();
				if (i <= ((DropdownPopup) target).k) {
					((DropdownPopup) target).p.setInputMethodMode(2);
					((DropdownPopup) target).s();
				}
			}
			break;
		case 14:
			if ((((RecyclerView) target).s)
					&& (!((RecyclerView) target).isLayoutRequested())) {
				// Three outcomes: request a layout, set t while u holds, or call r() directly.
				if (!((RecyclerView) target).q) {
					((RecyclerView) target).requestLayout();
				} else if (((RecyclerView) target).u) {
					((RecyclerView) target).t = true;
				} else {
					((RecyclerView) target).r();
				}
			}
			break;
		case 15:
			if (((RecyclerView) target).C != null) {
				((RecyclerView) target).C.e();
			}
			((RecyclerView) target).K = false;
			break;
		case 16:
			((StaggeredGridLayoutManager) target).H();
			break;
		case 17:
			((Toolbar) target).u();
			break;
		case 18:
			((CollapsibleHost) target).a();
			break;
		case 19:
			((CollapsibleHost) target).c(false);
			break;
		default:
			try {
				FragmentManagerHelper.n((FragmentManagerHelper) target);
			} catch (IllegalStateException localIllegalStateException) {
				// Only the state-loss failure is ignored; anything else is rethrown.
				if (!TextUtils
						.equals(localIllegalStateException.getMessage(),
								"Can not perform this action after onSaveInstanceState")) {
					throw localIllegalStateException;
				}
			}
		}
	}

	public TaskRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
		kind = i;
		target = actionBarOverlayLayout;
	}

	public TaskRunnable(RecyclerView recyclerView, int i) {
		kind = i;
		target = recyclerView;
	}

	public TaskRunnable(StaggeredGridLayoutManager staggeredGridLayoutManager,
			int i) {
		kind = i;
		target = staggeredGridLayoutManager;
	}

	public TaskRunnable(Toolbar toolbar, int i) {
		kind = i;
		target = toolbar;
	}

	public TaskRunnable(TransitionHolder holder, int i) {
		kind = i;
		target = holder;
	}

	public TaskRunnable(DialogHost dialogHost, int i) {
		kind = i;
		target = dialogHost;
	}

	public TaskRunnable(PopupWindowHelper popupWindowHelper, int i) {
		kind = i;
		target = popupWindowHelper;
	}

	public TaskRunnable(PanelHost panelHost, int i) {
		kind = i;
		target = panelHost;
	}

	public TaskRunnable(DrawableWrapper drawableWrapper, int i) {
		kind = i;
		target = drawableWrapper;
	}

	public TaskRunnable(ListPopupView listPopupView, int i) {
		kind = i;
		target = listPopupView;
	}

	public TaskRunnable(SwipeAnimator swipeAnimator, int i) {
		kind = i;
		target = swipeAnimator;
	}

	public TaskRunnable(TouchListener touchListener, int i) {
		kind = i;
		target = touchListener;
	}

	public TaskRunnable(DropdownPopup dropdownPopup, int i) {
		kind = i;
		target = dropdownPopup;
	}

	public TaskRunnable(CollapsibleHost collapsibleContainer, int i) {
		kind = i;
		target = collapsibleContainer;
	}

	public TaskRunnable(FragmentManagerHelper fragmentManagerHelper, int i) {
		kind = i;
		target = fragmentManagerHelper;
	}
}
