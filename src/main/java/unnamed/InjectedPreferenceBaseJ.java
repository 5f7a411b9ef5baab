/*
 * Injects dependencies into a wifi setup fragment when it attaches. The host context is wrapped
 * once, and a single component manager is built lazily. The page dependencies, event logger, event
 * factory, view-model factory, lookup and wifiRepository are then copied from the component's
 * parent graph into the concrete fragment. Both onAttach overloads wrap first and inject second,
 * and the injected flag turns any repeat into a no-op. getContext and onGetLayoutInflater hand out
 * the wrapped context so that views and lookups resolve through the component.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedPreferenceBaseJ extends BaseWifiSetupFragment implements GeneratedComponentOwner
{
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    /**
     * Assigned from lookupProvider during injection, and null before the first attach.
     */
    public Lookup lookup;
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public InjectedPreferenceBaseJ()
    {
    }
    
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // A wrapper from an earlier attach must unwrap to this same activity, so a fragment
        // carried over to a new activity fails this check.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before the work so the second attach callback skips it. The casts
            // require the instance to be a PasswordEntryFragment.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((PasswordEntryFragment)this).pageDependencies = ((ViewModelFactory2)generatedComponent).parent.createKeyMap();
            ((PasswordEntryFragment)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((PasswordEntryFragment)this).messageFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((PasswordEntryFragment)this).viewModelFactory = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
            ((PasswordEntryFragment)this).lookup = (Lookup)((ViewModelFactory2)generatedComponent).parent.lookupProvider.get();
            ((PasswordEntryFragment)this).wifiRepository = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
        }
    }
    
    private void initContextWrapper()
    {
        // The wrapper and the direct-boot flag are captured together on the first call.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.isDirectBootContext = ContextUtil.isDirectBootAware(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking on a volatile field: a fast path without the lock, and a re-check
        // inside it so that racing threads share one manager.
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
        // Views inflated through the clone see the component-aware context.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // Returns null only when the host context is missing and the first wrap was not
        // direct-boot aware; otherwise it returns the wrapper, creating it if needed.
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
