package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Wraps the fragment's context and injects its fields once on first attach.
 */
public abstract class ContextInjectedFragment extends AbstractPageFragment implements fmr {
    private ContextWrapper componentContext;
    private boolean injectionEnabled;
    private volatile fml componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private final void initContextWrapper() {
        // The wrapper is built once; later calls keep the first one.
        if (componentContext == null) {
            componentContext = fml.b(super.w(), this);
            injectionEnabled = exc.l(super.w());
        }
    }

    @Override
    public final aay N() {
        return eey.W(this, super.N());
    }

    @Override
    public final void W(Activity activity) {
        super.W(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching again to a different activity fails here, because the wrapper is bound to the
        // first.
        eey.U(contextWrapper == null || fml.a(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    protected final void injectOnce() {
        // Both W and f call this; the flag makes injection run only once.
        if (!injected) {
            injected = true;
            Object generatedComponent = d();
            // The cast means only DeviceArbitrationFragment can use this. Any other subclass
            // throws ClassCastException.
            DeviceArbitrationFragment fragment = (DeviceArbitrationFragment) this;
            ViewModelFactory2 component = (ViewModelFactory2) generatedComponent;
            fragment.viewModel = component.parent.viewModel();
            fragment.eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.a();
            fragment.messageFactory = component.parent.messageFactory();
            fragment.viewModelFactory = (aay) component.parent.viewModelFactoryProvider.a();
        }
    }

    @Override
    public final LayoutInflater c(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = ay();
        return layoutInflater.cloneInContext(fml.c(layoutInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked creation: volatile makes the unlocked read see a fully built fml.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fml(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public void f(Context context) {
        super.f(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final Context w() {
        // Before attach this returns null unless injectionEnabled was set.
        if (super.w() == null && !injectionEnabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }
}
