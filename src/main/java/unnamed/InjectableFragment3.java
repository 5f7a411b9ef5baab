package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

// Hilt injection for TemplatePageFragment
class InjectableFragment3 extends bq implements fmr {
    private volatile fml componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean directBootContext;
    /**
     * Set on the first injection, so repeated attach calls inject the fields only once.
     */
    private boolean injected = false;

    public InjectableFragment3() {
        super();
    }

    private final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = fml.b(super.w(), this);
            directBootContext = exc.l(super.w());
        }
    }

    @Override
    public final void W(Activity activity) {
        super.W(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment attached again to a different activity would keep a wrapper around the old
        // one, so that case fails here.
        eey.U(contextWrapper == null || fml.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected final void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        ViewModelFactory2 component = (ViewModelFactory2) d();
        ((TemplatePageFragment) this).eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.a();
    }

    @Override
    public final LayoutInflater c(Bundle bundle) {
        LayoutInflater inflater = ay();
        return inflater.cloneInContext(fml.c(inflater, this));
    }

    @Override
    public final Object d() {
        // componentManager is volatile, so the lock is held only until the first instance exists.
        // Exactly one instance is ever created.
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
    public void f(Context context) {
        super.f(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context w() {
        // Returns null while detached, unless exc.l flagged the context. Otherwise it returns the
        // wrapper built once in ensureContextWrapper.
        if (super.w() == null && !directBootContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
