/*
 * Injects dependencies into a wifi setup fragment when it attaches. The host context is wrapped
 * once, and a single component manager is built lazily. The page dependencies, event logger, event
 * factory, view-model factory and lookup are then copied from the component's parent graph into
 * the concrete fragment. Each onAttach overload wraps first and injects second, and the injected
 * flag limits injection to one pass. getContext and onGetLayoutInflater return the wrapped
 * context, so the component reaches views and lookups.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedPreferenceBaseI extends BaseWifiSetupFragment implements GeneratedComponentOwner
{
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    /**
     * Set from lookupProvider during injection, and null until the first attach.
     */
    public Lookup lookup;
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public InjectedPreferenceBaseI()
    {
    }
    
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // A wrapper from an earlier attach must unwrap to the same activity, which rejects reuse
        // under a different activity.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before the work so the second attach callback skips it. The casts
            // require the instance to be a ManualNetworkFragment.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((ManualNetworkFragment)this).pageDependencies = ((ViewModelFactory2)generatedComponent).parent.createKeyMap();
            ((ManualNetworkFragment)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((ManualNetworkFragment)this).messageFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((ManualNetworkFragment)this).viewModelFactory = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
            ((ManualNetworkFragment)this).lookup = (Lookup)((ViewModelFactory2)generatedComponent).parent.lookupProvider.get();
        }
    }
    
    private void initContextWrapper()
    {
        // Built on the first call only, together with the direct-boot flag.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.isDirectBootContext = ContextUtil.isDirectBootAware(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the re-check under the lock prevents a second manager.
        if (this.componentManager == null)
        {
            synchronized (this.componentLock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.getGeneratedComponent();
    }
    
    @Override
    public final void onAttach(final Context context)
    {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the component-aware context instead of the plain host context.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // Returns null when the host context is gone and the first wrap was not direct-boot aware;
        // otherwise it returns the single wrapper.
        if (super.getContext() == null && !this.isDirectBootContext)
        {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return Preconditions2.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
