/*
 * A page fragment base for AssistantLanguageFragment that serves a component-wrapped context,
 * inflater and default ViewModel factory, and injects the page once on attach. The context wrapper
 * is built lazily from the fragment's own context. inject sets the key map, event logger, message
 * factory, ViewModel factory and languagePicker from the component's parent.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedSetupFragmentBase extends AbstractPageFragment implements GeneratedComponentOwner {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl contentResolverSource;
    private ContextWrapper componentContext;
    /**
     * Captures ContextUtils.hasAttachedContext when the wrapper is created; getContext relies on
     * it to return the wrapper after the fragment's own context is gone.
     */
    private boolean contextAttached;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = ContextUtils.hasAttachedContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModels are created by BundleUtils' wrapper around the factory the superclass
        // provides.
        return BundleUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A later attach must use the same activity that the existing wrapper was built on, or
        // this check fails.
        BundleUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    protected final void inject() {
        // Guards against a second injection when both attach overloads run; the cast limits this
        // base to AssistantLanguageFragment.
        if (!this.injected) {
            this.injected = true;
            AssistantLanguageFragment assistantLanguageFragment = (AssistantLanguageFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            assistantLanguageFragment.contentResolverSource = viewModelFactory2.parent.createKeyMap();
            assistantLanguageFragment.eventLogger = (ScriptEnvironment) viewModelFactory2.parent.eventLoggerProvider.get();
            assistantLanguageFragment.messageFactory = viewModelFactory2.parent.messageFactory();
            assistantLanguageFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            assistantLanguageFragment.languagePicker = (Lookup) viewModelFactory2.parent.lookupProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(ComponentManager.createInflaterContext(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock with a second null check makes sure only one ComponentManager is created;
        // volatile lets other threads see it once stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and no attached context was ever
        // recorded for the wrapper.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
