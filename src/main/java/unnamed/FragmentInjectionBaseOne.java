/*
 * Base for BluetoothPermissionFragment. It wraps the host context on attach and, the first time
 * only, fills three subclass fields from the parent of a lazily created component:
 * commonDependency, loggerFactory and eventLogger. The wrapper also backs getContext and the
 * cloned layout inflater. The component manager is created once and shared by all calls.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public class FragmentInjectionBaseOne extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the three fields are assigned once even if onAttach runs through both overloads.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper on first use only; later host context changes are not picked up.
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
        // Fails if the fragment is attached again to an activity other than the one inside the
        // cached wrapper.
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
            // The cast throws ClassCastException for any runtime class other than
            // BluetoothPermissionFragment.
            BluetoothPermissionFragment bluetoothPermissionFragment = (BluetoothPermissionFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            bluetoothPermissionFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            bluetoothPermissionFragment.loggerFactory = viewModelFactory2.parent.bootstrapEventLogger();
            // The provider's result must be a ScriptEnvironment, or this cast throws
            // ClassCastException.
            bluetoothPermissionFragment.eventLogger = (ScriptEnvironment) viewModelFactory2.parent.scriptEnvironmentProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the context from createInflaterContext.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the volatile field is still null.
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
        // contextChecked can only be true after a wrapper exists, so a missing host context yields
        // null only before that point.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
