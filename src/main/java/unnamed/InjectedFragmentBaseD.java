/*
 * Injects dependencies into a page fragment when it attaches. The host context is wrapped once,
 * and a single component manager is created lazily per fragment. The page dependencies, event
 * logger, event factory and view-model factory are then copied from the component's parent graph
 * into fields of the concrete fragment. Both onAttach overloads do the same two steps in the same
 * order, wrap first and inject second, and the injected flag turns any repeat into a no-op.
 * getContext and onGetLayoutInflater return the wrapped context, so views and lookups resolve
 * through the component.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedFragmentBaseD extends AbstractPageFragment implements GeneratedComponentOwner
{
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public InjectedFragmentBaseD()
    {
    }
    
    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // A wrapper left over from an earlier attach must unwrap to this same activity. A retained
        // fragment moved to a different activity therefore fails this check.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before any work, so a second attach callback skips injection. The
            // casts below require the instance to be an ActivityInjector.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((ActivityInjector)this).pageDependencies = ((ViewModelFactory2)generatedComponent).parent.createKeyMap();
            ((ActivityInjector)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((ActivityInjector)this).messageFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((ActivityInjector)this).viewModelFactory = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
        }
    }
    
    private void initContextWrapper()
    {
        // Built only once; the direct-boot flag is captured at the same moment and never
        // refreshed.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.isDirectBootContext = ContextUtil.isDirectBootAware(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null test inside the lock stops two threads from each creating a manager.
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
        initContextWrapper();
        injectFragment();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component-aware context, so views inflated through it see the same
        // graph as getContext.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // With no host context, this returns null unless the first wrap saw a direct-boot-aware
        // context; in every other case the single wrapper is returned.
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
