/*
 * Injects dependencies into a page fragment when it attaches. The host context is wrapped once,
 * and a single component manager is built lazily. The page dependencies, event logger, event
 * factory and view-model factory are then copied from the component's parent graph into the
 * concrete fragment. Each onAttach overload wraps first and injects second, and the injected flag
 * makes any repeat a no-op. Unlike the Activity overload, onAttach(Context) is not final, so a
 * subclass can override it, but it must call super to keep injection.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedFragmentBaseE extends AbstractPageFragment implements GeneratedComponentOwner
{
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public InjectedFragmentBaseE()
    {
    }
    
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // A wrapper from an earlier attach must unwrap to the same activity, which rejects reuse
        // of this fragment under a new activity.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set first so that the second attach callback skips injection. The casts
            // require the instance to be a FragmentComponentG.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((FragmentComponentG)this).pageDependencies = ((ViewModelFactory2)generatedComponent).parent.createKeyMap();
            ((FragmentComponentG)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((FragmentComponentG)this).messageFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((FragmentComponentG)this).viewModelFactory = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
        }
    }
    
    private void initContextWrapper()
    {
        // The wrapper and the direct-boot flag are captured together, once.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.isDirectBootContext = ContextUtil.isDirectBootAware(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile field allows a lock-free fast path, and the
        // re-check inside the lock keeps the manager unique.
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
        // Inflated views get the component-aware context instead of the plain host context.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // Returns null when there is no host context and the first wrap was not direct-boot aware;
        // otherwise it returns the wrapper, creating it on demand.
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
