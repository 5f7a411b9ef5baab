/*
 * Does the same injection work as InjectedPageFragment for SimplePageFragment, filling five of its
 * fields: the page dependency map, event logger, message factory, view model factory and retry
 * controller. The context wrapper is built once, injection runs at most once from either attach
 * callback, and the component manager is created lazily under a lock. Unlike InjectedPageFragment,
 * onAttach(Context) is not final here, so an override must call super to keep wrapping and
 * injection.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

// Hilt injection for SimplePageFragment
abstract class InjectedSimplePageFragment extends AbstractPageFragment implements GeneratedComponentOwner {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    private volatile ComponentManager2 componentManager;
    /**
     * Lock for creating componentManager once; paired with the volatile field for the unlocked
     * fast path.
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean directBootContext;
    private boolean injected = false;

    public InjectedSimplePageFragment() {
        super();
    }

    private final void ensureContextWrapper() {
        // Only the first call builds the wrapper and records directBootContext from the same base
        // context.
        if (contextWrapper == null) {
            contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            directBootContext = ContextUtil.hasBaseContext(super.getContext());
        }
    }

    /**
     * The superclass factory is passed through Preconditions2.wrapFactory before use.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Preconditions2.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper tied to a different activity fails this check instead of being
        // reused.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected final void injectIfNeeded() {
        if (injected) {
            return;
        }
        // Marked before injecting, so the second attach callback of the same attach finds it set
        // and returns.
        injected = true;
        // The fields below are written through a cast to SimplePageFragment, so only that subclass
        // can be injected; others throw ClassCastException.
        ViewModelFactory2 component = (ViewModelFactory2) generatedComponent();
        ((SimplePageFragment) this).pageDependencies = component.parent.createKeyMap();
        ((SimplePageFragment) this).eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.get();
        ((SimplePageFragment) this).messageFactory = component.parent.bootstrapEventLogger();
        ((SimplePageFragment) this).viewModelFactory = (ViewModelProvider.Factory) component.parent.viewModelFactoryProvider.get();
        ((SimplePageFragment) this).retryController = component.parent.shareHandler();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the context from ComponentManager2 into every view this
        // fragment inflates.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the inner check stops a second thread from replacing a manager
        // already built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // After detach this returns null unless directBootContext was recorded as true; otherwise
        // the stored wrapper is returned.
        if (super.getContext() == null && !directBootContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
