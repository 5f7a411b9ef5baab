/*
 * Fragment base that wraps its host context through ComponentManager2 and creates a component
 * manager on first use. Either onAttach overload builds the wrapper once and then runs
 * injectIfNecessary, which touches generatedComponent on the first call only. getContext returns
 * the wrapper instead of the raw context, and the layout inflater is cloned against a wrapped
 * context so that inflated views get it too.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

class ComponentFragmentBase2 extends Fragment implements GeneratedComponentOwner
{
    private ContextWrapper contextWrapper;
    private boolean hasContext;
    private volatile ComponentManager2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper on the first call only; hasContext stores ContextUtil.isDirectBoot for
     * the raw context at that moment, and getContext reads it later.
     */
    private void ensureContext()
    {
        if (contextWrapper == null)
        {
            contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            hasContext = ContextUtil.isDirectBoot(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattachment to another activity: once a wrapper exists, its activity must be
        // the one passed in, or checkState fails with the message below.
        Checks.checkState(contextWrapper == null || ComponentManager2.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContext();
        injectIfNecessary();
    }

    protected final void injectIfNecessary()
    {
        // The injected flag makes this run once per instance, although both onAttach overloads
        // call it.
        if (!injected)
        {
            injected = true;
            generatedComponent();
            WebViewFragment fragment = (WebViewFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is cloned with a context from ComponentManager2.wrapInflater, so views
        // this fragment inflates receive that context.
        return baseLayoutInflater.cloneInContext(ComponentManager2.wrapInflater(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        ensureContext();
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (lock)
            {
                if (componentManager == null)
                {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Before attachment this returns null unless isDirectBoot held for the raw context;
        // otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !hasContext)
        {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public ComponentFragmentBase2()
    {
    }
}
