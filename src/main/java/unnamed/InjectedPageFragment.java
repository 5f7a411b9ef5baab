/*
 * Injects the dependencies of DeviceMatchFragment from a component that ComponentManager2 creates
 * on first use, and routes the fragment's context, inflater and default view model factory through
 * the same machinery. Injection runs from either attach callback, after the context wrapper is
 * built, and at most once per instance. Because fields are filled during attach, viewModelFactory
 * is already set when AbstractPageFragment.onActivityCreated builds its view model, and
 * eventLogger and messageFactory are set before onResume starts logging.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Variant of {@link AbstractPageFragment} which injects dependencies with Hilt.
 */
abstract class InjectedPageFragment extends AbstractPageFragment implements GeneratedComponentOwner {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    /**
     * Volatile so the unlocked check in generatedComponent reads a fully built manager.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean directBootContext;
    private boolean injected = false;

    public InjectedPageFragment() {
        super();
    }

    private final void ensureContextWrapper() {
        // Wraps the context only once; later attaches reuse the first wrapper, which is why
        // onAttach(Activity) checks the activity.
        if (contextWrapper == null) {
            contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            directBootContext = ContextUtil.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default view model factory of the superclass is passed through Preconditions2.wrapFactory before it is
        // returned.
        return Preconditions2.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an earlier wrapper belongs to another activity, so one instance is never
        // reused across activities.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected final void injectIfNeeded() {
        if (injected) {
            return;
        }
        // Set before the lookups, so whichever attach callback runs second finds the flag and
        // returns without injecting again.
        injected = true;
        // Every field below is written through a cast to DeviceMatchFragment, so only that
        // subclass can be injected; any other instance throws ClassCastException.
        ViewModelFactory2 component = (ViewModelFactory2) generatedComponent();
        ((DeviceMatchFragment) this).pageDependencies = component.parent.createKeyMap();
        ((DeviceMatchFragment) this).eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.get();
        ((DeviceMatchFragment) this).messageFactory = component.parent.bootstrapEventLogger();
        ((DeviceMatchFragment) this).viewModelFactory = (ViewModelProvider.Factory) component.parent.viewModelFactoryProvider.get();
        ((DeviceMatchFragment) this).strings = (Lookup) component.parent.lookupProvider.get();
        ((DeviceMatchFragment) this).retryController = component.parent.shareHandler();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context from ComponentManager2, so inflated views see the
        // wrapped context.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from creating two
        // managers.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // While detached this is null unless ContextUtil.hasBaseContext flagged the context.
        if (super.getContext() == null && !directBootContext) {
            return null;
        }
        // Reached after detach only when directBootContext is true, in which case the wrapper from
        // the earlier attach is returned.
        ensureContextWrapper();
        return contextWrapper;
    }
}
