package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Variant of {@link AbstractPageFragment} which injects dependencies with Hilt.
 */
abstract class InjectedPageFragment extends AbstractPageFragment implements fmr {
    private volatile fml componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean directBootContext;
    private boolean injected = false;

    public InjectedPageFragment() {
        super();
    }

    private final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = fml.b(super.w(), this);
            directBootContext = exc.l(super.w());
        }
    }

    @Override
    public final aay N() {
        // The default view model factory of the superclass is passed through eey.W before it is
        // returned.
        return eey.W(this, super.N());
    }

    @Override
    public final void W(Activity activity) {
        super.W(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to another activity fails here, because the wrapper would still refer to
        // the first one.
        eey.U(contextWrapper == null || fml.a(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected final void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        // The casts mean this class works only as DeviceMatchFragment. Any other subclass throws
        // ClassCastException here. The component is created lazily by d().
        ViewModelFactory2 component = (ViewModelFactory2) d();
        ((DeviceMatchFragment) this).aZ = component.parent.fragmentDependency();
        ((DeviceMatchFragment) this).eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.a();
        ((DeviceMatchFragment) this).messageFactory = component.parent.bootstrapEventLogger();
        ((DeviceMatchFragment) this).viewModelFactory = (aay) component.parent.viewModelFactoryProvider.a();
        ((DeviceMatchFragment) this).strings = (Lookup) component.parent.lookupProvider.a();
        ((DeviceMatchFragment) this).retryController = component.parent.shareHandler();
    }

    @Override
    public final LayoutInflater c(Bundle bundle) {
        LayoutInflater inflater = ay();
        return inflater.cloneInContext(fml.c(inflater, this));
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            // Double-checked locking on the volatile field ensures a single component manager even
            // if several threads call d() at once.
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
        ensureContextWrapper();
        // Injection runs from both f and W. The injected flag keeps it to one run, whichever comes
        // first.
        injectIfNeeded();
    }

    @Override
    public final Context w() {
        // While detached this is null unless exc.l flagged the context.
        if (super.w() == null && !directBootContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
