/*
 * Base for WifiConnectionFragment. It wraps the host context on attach and, the first time only,
 * sets the subclass's commonDependency from the parent of a lazily created component. It also asks
 * the parent for two more values without keeping them. getContext and the cloned layout inflater
 * use the same wrapper. The component manager is built once under a lock.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public class FragmentInjectionBaseTen extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the component is queried once, however many attach callbacks run.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only while none exists; contextChecked is derived from the same host
     * context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            contextChecked = ContextUtil.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Preconditions2.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires a repeat attach to target the activity already inside the wrapper.
        Preconditions2.checkState(contextWrapper == null
                        || ComponentManager2.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Sting Fragments should not"
                        + " be retained.");
        ensureContext();
        injectFragment();
    }

    protected final void injectFragment() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless this instance is a WifiConnectionFragment.
            WifiConnectionFragment wifiConnectionFragment = (WifiConnectionFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            wifiConnectionFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            // Resolved but not stored on this fragment.
            ScriptEnvironment scriptEnvironment = (ScriptEnvironment) viewModelFactory2.parent.scriptEnvironmentProvider
                    .get();
            viewModelFactory2.parent.bootstrapEventLogger();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater clone carries the context from createInflaterContext into every view it
        // inflates.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking after creation, and the inner check avoids a second
        // construction.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and no wrapper was built with
        // contextChecked true.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
