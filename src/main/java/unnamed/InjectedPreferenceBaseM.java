/*
 * Injects dependencies into a wifi setup fragment when it attaches. The host context is wrapped
 * once, and a single component manager is built lazily. The page dependencies, event logger, event
 * factory, lookup, WifiManager and two view-model factory fields are then copied from the
 * component's parent graph into the concrete fragment. Each onAttach overload wraps first and
 * injects second, and the injected flag makes repeats no-ops. onAttach(Context) is not final, so
 * an override must call super or injection never happens.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedPreferenceBaseM extends BaseWifiSetupFragment implements GeneratedComponentOwner
{
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    /**
     * Set from lookupProvider during injection, and null before the first attach.
     */
    public Lookup lookup;
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public InjectedPreferenceBaseM()
    {
    }
    
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // A wrapper from an earlier attach must unwrap to this same activity, so reusing the
        // fragment under another activity fails here.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before the work so the second attach callback skips it. The casts
            // require the instance to be a WifiNetworkListFragment; viewModelFactory and
            // viewModelFactory2 each come from a separate get on the same provider.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((WifiNetworkListFragment)this).pageDependencies = ((ViewModelFactory2)generatedComponent).parent.createKeyMap();
            ((WifiNetworkListFragment)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((WifiNetworkListFragment)this).messageFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((WifiNetworkListFragment)this).viewModelFactory = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
            ((WifiNetworkListFragment)this).lookup = (Lookup)((ViewModelFactory2)generatedComponent).parent.lookupProvider.get();
            ((WifiNetworkListFragment)this).wifiManager = (WifiManager)((ViewModelFactory2)generatedComponent).parent.wifiManagerProvider.get();
            ((WifiNetworkListFragment)this).viewModelFactory2 = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
        }
    }
    
    private void initContextWrapper()
    {
        // The wrapper and the direct-boot flag are set together on the first call only.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.isDirectBootContext = ContextUtil.isDirectBootAware(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile read avoids the lock once the manager is set, and
        // the re-check under the lock prevents two managers.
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
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component-aware context through the clone.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // Returns null only when the host context is missing and the first wrap was not
        // direct-boot aware; otherwise it returns the wrapper, created on demand.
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
