/*
 * Injects dependencies into a page fragment when it attaches. The host context is wrapped once,
 * and a single component manager is built lazily. The page dependencies, event logger, event
 * factory, view-model factory and the lookup held in this class are then copied from the
 * component's parent graph into the concrete fragment. Both onAttach overloads wrap first and
 * inject second, and the injected flag turns repeats into no-ops. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups resolve through the component.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedFragmentBaseF extends AbstractPageFragment implements GeneratedComponentOwner
{
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    /**
     * Filled from the parent graph's lookupProvider during injection, and null before the first
     * attach.
     */
    public Lookup lookup;
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public InjectedFragmentBaseF()
    {
    }
    
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // A wrapper from an earlier attach must unwrap to this same activity, so moving the
        // fragment to another activity fails here.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before the work so a second attach callback skips it. The casts
            // require the instance to be a ConnectingDeviceFragment.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((ConnectingDeviceFragment)this).pageDependencies = ((ViewModelFactory2)generatedComponent).parent.createKeyMap();
            ((ConnectingDeviceFragment)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((ConnectingDeviceFragment)this).messageFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((ConnectingDeviceFragment)this).viewModelFactory = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
            ((ConnectingDeviceFragment)this).lookup = (Lookup)((ViewModelFactory2)generatedComponent).parent.lookupProvider.get();
        }
    }
    
    private void initContextWrapper()
    {
        // The wrapper and the direct-boot flag are computed together on the first call only.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.isDirectBootContext = ContextUtil.isDirectBootAware(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking on a volatile field: later reads skip the lock, and the second
        // test stops concurrent creation of two managers.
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
        // The clone uses the component-aware context, so inflated views share this fragment's
        // graph.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // There is no context to return when the host context is gone and the first wrap was not
        // direct-boot aware; otherwise the wrapper is returned.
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
