/*
 * Injects dependencies into a page fragment when it attaches. The host context is wrapped once,
 * and a single component manager is built lazily. The page dependencies, event logger, event
 * factory and view-model factory are then copied from the component's parent graph into the
 * concrete fragment. Each onAttach overload wraps first and injects second, and the injected flag
 * keeps injection to a single pass. onAttach(Context) is not final, so an override must call super
 * or the fragment is never injected.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectedFragmentBaseG extends AbstractPageFragment implements GeneratedComponentOwner
{
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl pageDependencies;
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // A wrapper from an earlier attach must unwrap to the same activity, which rejects reuse
        // under another activity.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set first so that the second attach callback does nothing. The casts
            // require the instance to be a WifiConnectionFragment2.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((WifiConnectionFragment2)this).pageDependencies = ((ViewModelFactory2)generatedComponent).parent.createKeyMap();
            ((WifiConnectionFragment2)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((WifiConnectionFragment2)this).messageFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((WifiConnectionFragment2)this).viewModelFactory = (ViewModelProvider.Factory)((ViewModelFactory2)generatedComponent).parent.viewModelFactoryProvider.get();
        }
    }
    
    private void initContextWrapper()
    {
        // Created once, together with the direct-boot flag, which is not recomputed on later
        // attaches.
        if (this.contextWrapper == null)
        {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.isDirectBootContext = ContextUtil.isDirectBootAware(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile read is the fast path, and the re-check under the
        // lock guarantees a single manager per fragment.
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
        // Views inflated through the clone resolve against the component-aware context.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // Returns null only when the host context is missing and the first wrap was not
        // direct-boot aware; otherwise it returns the wrapper.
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
