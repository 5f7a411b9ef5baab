/*
 * Drives a ViewTransition through an AnimationSequence: an optional intro, a main clip that may
 * loop, and closing clips, all scaled to fit an anchor view. The animator is created only after
 * the layout is inflated. When a scale_anchor view exists, creation also waits until that anchor
 * has a size. Until then, calls are kept as a single PendingAction that createAnimator replays.
 * The started flag and the ViewTransition's paused state together decide whether a play call
 * queues clips, resumes playback, or does nothing.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AnimationController extends InflatingView {
    /**
     * Null until onInflated or the first sized updateScale call creates it; every play method
     * checks this to choose between acting now and deferring.
     */
    private ViewTransition animator;
    private View anchorView;
    AnimationSequence sequence;
    /**
     * Only the most recent deferred call is kept, because each deferring method overwrites this
     * field.
     */
    private PendingAction pendingAction;
    /**
     * Set by playIntro and pause when they defer, so createAnimator can tell a hold from a call
     * that should start playback; compared by identity.
     */
    private PendingAction pendingHold;
    public final Set portraitLaidOut;
    /**
     * Both start at -1 so the first updateScale call always differs from any real view size and
     * computes a scale.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;
    /**
     * True once clips were queued and play was called; setSequence resets it so playMain queues
     * the new sequence.
     */
    boolean started = false;

    public AnimationController(AnimationSequence sequence) {
        this(sequence, R.layout.animation);
    }

    public AnimationController(AnimationSequence sequence, int layoutId) {
        super(false, false, layoutId);
        this.portraitLaidOut = new CopyOnWriteArraySet();
        this.sequence = sequence;
    }

    @Override
    public final void onInflated(View view) {
        View anchor = view.findViewById(R.id.scale_anchor);
        this.anchorView = anchor;
        if (anchor == null) {
            createAnimator(view, -1.0f);
            this.animator.setCallback(new AnimationEndCallback(this));
        } else {
            if (anchor.isLaidOut()) {
                updateScale();
            }
            this.anchorView.addOnLayoutChangeListener(new LayoutChangeListener(this));
        }
    }

    /**
     * Returns the factor that fits the animation's dp size, converted to pixels, inside width by
     * height while keeping its aspect. Example: 360 dp at density 2 is 720 px, and a 1080 by 1920
     * anchor gives min(1.5, 2.67) = 1.5.
     */
    private final float computeScale(float width, float height, DisplayMetrics displayMetrics) {
        float animWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.sequence.widthDp, displayMetrics);
        float animHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.sequence.heightDp, displayMetrics);
        // A negative size falls back to the animation's own rendered size.
        if (width < 0.0f) {
            width = animWidthPx;
        }
        if (height < 0.0f) {
            height = animHeightPx;
        }
        return Math.min(width / animWidthPx, height / animHeightPx);
    }

    /**
     * The deferred call runs after the animator field is assigned, so it acts directly instead of
     * deferring again.
     */
    private final void createAnimator(View view, float scale) {
        this.animator = new ViewTransition(view);
        if (scale >= 0.0f) {
            this.animator.setScale(scale);
        }
        // The pending action runs before play so its clips are already queued. If it did not start
        // playback itself and was not a pause, playback starts here.
        PendingAction pendingAction = this.pendingAction;
        if (pendingAction != null) {
            pendingAction.perform();
            this.pendingAction = null;
            if (!this.started && pendingAction != this.pendingHold) {
                this.animator.play();
                this.started = true;
            }
        }
    }

    /**
     * Before the animator exists, this defers itself as a hold, so createAnimator does not
     * auto-play. When replayed then, it returns early because nothing has started. Afterwards it
     * only pauses an animation that is started and not already paused.
     */
    public final void playIntro() {
        ViewTransition viewTransition = this.animator;
        if (viewTransition == null) {
            this.pendingAction = new DeferredAction(this, 1);
            this.pendingHold = this.pendingAction;
        } else {
            if (!this.started || viewTransition.paused) {
                return;
            }
            viewTransition.pause();
        }
    }

    /**
     * The first call after creation, or after setSequence, queues the intro and then main and
     * starts playback. Later calls resume a paused animation and otherwise do nothing.
     */
    public final void playMain() {
        ViewTransition viewTransition = this.animator;
        if (viewTransition == null) {
            this.pendingAction = new DeferredAction(this, 0);
            return;
        }
        if (!this.started) {
            // The intro never loops and uses its background only when that id is non-null and
            // non-zero; the same rule applies to every background below.
            if (this.sequence.hasIntro()) {
                Integer introBackground = this.sequence.introBackground;
                if (introBackground != null && introBackground.intValue() != 0) {
                    this.animator.enqueueWithBackground(this.sequence.intro, this.sequence.introBackground, false);
                } else {
                    this.animator.enqueue(this.sequence.intro, false);
                }
            }
            Integer mainBackground = this.sequence.mainBackground;
            if (mainBackground == null || mainBackground.intValue() == 0) {
                this.animator.enqueue(this.sequence.main, this.sequence.mainLoops);
            } else {
                this.animator.enqueueWithBackground(this.sequence.main, this.sequence.mainBackground, this.sequence.mainLoops);
            }
            this.animator.play();
            this.started = true;
            return;
        }
        if (viewTransition.paused) {
            viewTransition.play();
        }
    }

    public final void playOutroPrimary() {
        if (this.animator == null) {
            this.pendingAction = new DeferredAction(this, 2);
            return;
        }
        Integer background;
        // Queues the outroSecondary clip without looping, with its background when that is
        // non-zero; with no outroSecondary clip the animator is finished instead.
        if (!this.sequence.hasOutroSecondary() || (background = this.sequence.outroSecondaryBackground) == null || background.intValue() == 0) {
            if (this.sequence.hasOutroSecondary()) {
                this.animator.enqueue(this.sequence.outroSecondary, false);
                return;
            }
            this.animator.finish();
            return;
        }
        this.animator.enqueueWithBackground(this.sequence.outroSecondary, this.sequence.outroSecondaryBackground, false);
    }

    public final void playOutroSecondary() {
        if (this.animator == null) {
            this.pendingAction = new DeferredAction(this, 3);
            return;
        }
        Integer background;
        if (!this.sequence.hasOutroPrimary() || (background = this.sequence.outroPrimaryBackground) == null || background.intValue() == 0) {
            if (this.sequence.hasOutroPrimary()) {
                this.animator.enqueue(this.sequence.outroPrimary, false);
                return;
            }
            this.animator.finish();
            return;
        }
        this.animator.enqueueWithBackground(this.sequence.outroPrimary, this.sequence.outroPrimaryBackground, false);
    }

    public final void setSequence(AnimationSequence sequence) {
        if (this.animator == null) {
            // The lambda captures the argument, so the sequence is swapped only when
            // createAnimator replays it.
            this.pendingAction = () -> setSequence(sequence);
            return;
        }
        this.sequence = sequence;
        this.started = false;
        playMain();
    }

    /**
     * Needs anchorView, so call it only after onInflated found a scale_anchor view. A size equal
     * to the last one leaves scale at -1 and returns early. In portrait with the landscape flag
     * set, and in landscape with it unset, only 70% of the width is used; landscape without the
     * flag also ignores height. Example: landscape 1920 px wide at density 2 gives min(1344/720,
     * 1) = 1.0.
     */
    public final void updateScale() {
        View view = this.anchorView;
        int height = view.getHeight();
        int width = view.getWidth();
        float scale = -1.0f;
        if (height != this.lastHeight || width != this.lastWidth) {
            DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
            this.lastHeight = height;
            this.lastWidth = width;
            boolean showInLandscape = view.getContext().getResources().getBoolean(R.bool.show_main_animation_in_landscape);
            if (view.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (showInLandscape) {
                    scale = computeScale(width * 0.7f, height, displayMetrics);
                } else {
                    scale = computeScale(width, height, displayMetrics);
                }
            } else if (showInLandscape) {
                scale = computeScale(width, height, displayMetrics);
            } else {
                scale = computeScale(width * 0.7f, -1.0f, displayMetrics);
            }
        }
        if (scale < 0.0f) {
            return;
        }
        ViewTransition viewTransition = this.animator;
        if (viewTransition != null) {
            viewTransition.setScale(scale);
            return;
        }
        createAnimator(this.anchorView, scale);
        this.animator.setCallback(new AnimationEndCallback(this));
    }

    /**
     * A deferred pause is recorded as a hold, so createAnimator replays the pause without starting
     * playback.
     */
    public final void pause() {
        ViewTransition viewTransition = this.animator;
        if (viewTransition == null) {
            this.pendingAction = new DeferredAction(this, 4);
            this.pendingHold = this.pendingAction;
        } else {
            viewTransition.pause();
        }
    }
}
