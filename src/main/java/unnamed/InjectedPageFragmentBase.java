/*
 * A page fragment base that gives its subclass a component-wrapped context, inflater and default
 * ViewModel factory, and injects that subclass once on attach. The wrapper is created lazily from
 * the fragment's own context. inject copies the key map, event logger, message factory, ViewModel
 * factory and a Lookup stored as networkInfo from the generated component's parent.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectedPageFragmentBase extends AbstractPageFragment implements GeneratedComponentOwner {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl contentResolverSource;
    private ContextWrapper componentContext;
    /**
     * Set from ContextUtils.hasAttachedContext when the wrapper is built; getContext uses it to
     * keep returning the wrapper once the fragment's own context becomes null.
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
        // The superclass factory is wrapped by BundleUtils, so default ViewModels are made through
        // the component.
        return BundleUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching is only accepted with the same activity the existing wrapper unwraps to.
        BundleUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    protected final void inject() {
        // Injection happens once per instance even if both attach overloads run, and only for the
        // one concrete page type cast to below.
        if (!this.injected) {
            this.injected = true;
            ChromecastHandoffFragment chromecastHandoffFragment = (ChromecastHandoffFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            chromecastHandoffFragment.contentResolverSource = viewModelFactory2.parent.createKeyMap();
            chromecastHandoffFragment.eventLogger = (ScriptEnvironment) viewModelFactory2.parent.eventLoggerProvider.get();
            chromecastHandoffFragment.messageFactory = viewModelFactory2.parent.messageFactory();
            chromecastHandoffFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            chromecastHandoffFragment.networkInfo = (Lookup) viewModelFactory2.parent.lookupProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(ComponentManager.createInflaterContext(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null test inside the lock stops two threads that both saw null from
            // creating separate managers; volatile publishes the stored reference to other
            // threads.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Null comes back only while the fragment has no context and the wrapper has recorded no
        // attached context.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
