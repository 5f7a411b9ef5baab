/*
 * Injects dependencies into a plain support fragment when it attaches. The host context is wrapped
 * once, and a single component manager is built lazily. The event logger, event factory,
 * saved-network store and clock are then copied from the component's parent graph into the
 * concrete fragment. Each onAttach overload wraps first and injects second, and the injected flag
 * limits injection to one pass. Unlike the page bases, this class extends Fragment directly and
 * leaves the default view-model factory unwrapped.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class InjectedSupportFragmentK extends Fragment implements GeneratedComponentOwner
{
    private ContextWrapper contextWrapper;
    private boolean isDirectBootContext;
    private volatile ComponentManager2 componentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public InjectedSupportFragmentK()
    {
    }
    
    @Override
    public final void onAttach(final Activity activity)
    {
        super.onAttach(activity);
        // A wrapper from an earlier attach must unwrap to the same activity, which rejects reuse
        // of the fragment under another activity.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }
    
    protected final void injectFragment()
    {
        if (!injected)
        {
            // The flag is set before the work so that the second attach callback skips it. The
            // casts require the instance to be a WifiNavigationManager.
            injected = true;
            final Object generatedComponent = generatedComponent();
            ((WifiNavigationManager)this).eventLogger = (ScriptEnvironment)((ViewModelFactory2)generatedComponent).parent.setupLoggerProvider.get();
            ((WifiNavigationManager)this).eventFactory = ((ViewModelFactory2)generatedComponent).parent.setupEventFactory();
            ((WifiNavigationManager)this).savedNetworks = (SavedNetworkStore)((ViewModelFactory2)generatedComponent).parent.savedNetworksProvider.get();
            ((WifiNavigationManager)this).clock = (Clock)((ViewModelFactory2)generatedComponent).parent.clockProvider.get();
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
        // Double-checked locking: the volatile field is the fast path, and the re-check inside the
        // lock keeps a single manager per fragment.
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
        // Not final, so a subclass override must call super to keep the context wrapping and the
        // injection.
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle)
    {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }
    
    @Override
    public final Context getContext()
    {
        // Returns null when the host context is missing and the first wrap was not direct-boot
        // aware; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.isDirectBootContext)
        {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
