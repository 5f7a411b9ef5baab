/*
 * Gives a page fragment a wrapped context and a lazily created component, and fills its
 * dependencies once it is attached. Both onAttach overloads build the context wrapper and then
 * call injectOnce, which pulls the event logger, message factory and view-model factory from the
 * component's parent. getContext and the layout inflater hand out the wrapped context instead of
 * the raw one. injectOnce casts this to DeviceArbitrationFragment, so any other subclass fails
 * there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.base.Preconditions;

public abstract class ContextInjectedFragment extends AbstractPageFragment implements GeneratedComponentOwner {
    /**
     * Built on first need and then kept; it is not replaced once set.
     */
    private ContextWrapper componentContext;
    /**
     * Records whether the base context was attached when the wrapper was built; getContext uses it
     * to decide whether to return null.
     */
    private boolean injectionEnabled;
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            injectionEnabled = ContextUtils.hasAttachedContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return BundleUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach is allowed only to the same activity the wrapper was built for;
        // otherwise checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    protected final void injectOnce() {
        // Both onAttach overloads call this; the flag makes injection run only once.
        if (!injected) {
            injected = true;
            Object generatedComponent = generatedComponent();
            DeviceArbitrationFragment fragment = (DeviceArbitrationFragment) this;
            ViewModelFactory2 component = (ViewModelFactory2) generatedComponent;
            // Each provider is read once, so later changes in the component are not seen by this
            // fragment.
            fragment.eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.get();
            fragment.messageFactory = component.parent.messageFactory();
            fragment.viewModelFactory = (ViewModelProvider.Factory) component.parent.viewModelFactoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a context built for this fragment, so views inflated
        // through it get that context rather than the raw one.
        return layoutInflater.cloneInContext(ComponentManager.createInflaterContext(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: volatile makes the unlocked read see a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and injection not enabled, this returns null like a
        // plain fragment; otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !injectionEnabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }
}
