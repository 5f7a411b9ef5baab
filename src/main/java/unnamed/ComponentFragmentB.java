package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Same wrap-once, inject-once pattern, except that injection copies a dependency into the
 * subclass.
 */
class ComponentFragmentB extends bq implements fmr {
    private ContextWrapper componentContext;
    private boolean hasParentContext;
    private volatile fml componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public ComponentFragmentB() {}

    @Override
    public final void W(Activity activity) {
        super.W(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds only on a first attach or on a re-attach to the same activity that
        // the existing wrapper was built from.
        eey.U(contextWrapper == null || fml.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater c(Bundle bundle) {
        // Starts from ay() rather than super.c(bundle), then clones the inflater onto the wrapped
        // context.
        LayoutInflater inflater = ay();
        return inflater.cloneInContext(fml.c(inflater, this));
    }

    /**
     * Double-checked locking; the volatile field ensures only one fml is built and published
     * fully.
     */
    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fml(this);
                }
            }
        }
        return this.componentManager.d();
    }

    /**
     * The wrapper and flag are fixed on first call; later calls keep them.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = fml.b(super.w(), this);
            this.hasParentContext = exc.l(super.w());
        }
    }

    protected final void injectOnce() {
        // The flag is set first, so repeated attach callbacks inject only once.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless this is a FeedbackMenuFragment and d() returns a
            // FragmentComponentImpl.
            Object component = d();
            ((FeedbackMenuFragment) this).injectedDependency = ((FragmentComponentImpl) component).parentComponent.sharedDependency;
        }
    }

    @Override
    public final void f(Context context) {
        super.f(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final Context w() {
        // With no super context and no parent context recorded, null is returned instead of a
        // wrapper.
        if (super.w() == null && !this.hasParentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
