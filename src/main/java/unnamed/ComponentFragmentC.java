package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Same wrap-once, inject-once pattern; injection stores nothing.
 */
class ComponentFragmentC extends bq implements fmr {
    private ContextWrapper componentContext;
    private boolean hasParentContext;
    private volatile fml componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public ComponentFragmentC() {}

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

    protected final void injectOnce() {
        // The flag is set before d(), so attaching again does not repeat injection.
        if (!this.injected) {
            this.injected = true;
            // d() is called only to build the component; its result is dropped.
            d();
            // checks that this is the expected subclass
            InfoFragment fragment = (InfoFragment) this;
        }
    }

    @Override
    public final LayoutInflater c(Bundle bundle) {
        // Starts from ay() rather than super.c(bundle), then clones the inflater onto the wrapped
        // context.
        LayoutInflater inflater = ay();
        return inflater.cloneInContext(fml.c(inflater, this));
    }

    /**
     * Double-checked locking; volatile ensures one fml per fragment.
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

    @Override
    public final void f(Context context) {
        super.f(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final Context w() {
        // With no super context and no parent context recorded, null is returned.
        if (super.w() == null && !this.hasParentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    /**
     * The wrapper is created once; after that the same instance is always returned.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = fml.b(super.w(), this);
            this.hasParentContext = exc.l(super.w());
        }
    }
}
