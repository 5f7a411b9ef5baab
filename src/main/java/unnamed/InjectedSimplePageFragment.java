package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

// Hilt injection for SimplePageFragment
abstract class InjectedSimplePageFragment extends AbstractPageFragment implements fmr {
    private volatile fml componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean directBootContext;
    private boolean injected = false;

    public InjectedSimplePageFragment() {
        super();
    }

    private final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = fml.b(super.w(), this);
            directBootContext = exc.l(super.w());
        }
    }

    /**
     * The superclass factory is passed through eey.W before use.
     */
    @Override
    public final aay N() {
        return eey.W(this, super.N());
    }

    @Override
    public final void W(Activity activity) {
        super.W(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity is rejected, since contextWrapper still wraps
        // the first.
        eey.U(contextWrapper == null || fml.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected final void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        // The casts require this to be a SimplePageFragment. Any other subclass throws
        // ClassCastException here.
        ViewModelFactory2 component = (ViewModelFactory2) d();
        ((SimplePageFragment) this).aZ = component.parent.fragmentDependency();
        ((SimplePageFragment) this).eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.a();
        ((SimplePageFragment) this).messageFactory = component.parent.bootstrapEventLogger();
        ((SimplePageFragment) this).viewModelFactory = (aay) component.parent.viewModelFactoryProvider.a();
        ((SimplePageFragment) this).retryController = component.parent.shareHandler();
    }

    @Override
    public final LayoutInflater c(Bundle bundle) {
        LayoutInflater inflater = ay();
        return inflater.cloneInContext(fml.c(inflater, this));
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            // The lock is taken only while componentManager is null. volatile makes the published
            // instance visible to other threads.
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
        // Injection from both attach callbacks happens only once because of the injected flag.
        injectIfNeeded();
    }

    @Override
    public final Context w() {
        if (super.w() == null && !directBootContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
