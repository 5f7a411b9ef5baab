/*
 * Supplies TemplatePageFragment with its event logger from a component created on first use, and
 * wraps the fragment's context and layout inflater through ComponentManager2. Either attach
 * callback first builds the context wrapper, then injects; the injected flag keeps a second attach
 * from injecting again. The component manager is created under a lock, so every caller gets the
 * same instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

// Hilt injection for TemplatePageFragment
class InjectableFragment3 extends Fragment implements GeneratedComponentOwner {
    private volatile ComponentManager2 componentManager;
    /**
     * Guards the single creation of componentManager; the field is volatile so the unlocked first
     * check sees a fully built object.
     */
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean directBootContext;
    private boolean injected = false;

    public InjectableFragment3() {
        super();
    }

    /**
     * Only the first call builds the wrapper; directBootContext is read from the same base context
     * then and never recomputed.
     */
    private final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            directBootContext = ContextUtil.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different activity fails this check.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected final void injectIfNeeded() {
        if (injected) {
            return;
        }
        // The flag is set before the lookup, so any later attach returns at once without injecting
        // twice.
        injected = true;
        // The cast of this to TemplatePageFragment means only that subclass can be injected; any
        // other instance throws ClassCastException here.
        ViewModelFactory2 component = (ViewModelFactory2) generatedComponent();
        ((TemplatePageFragment) this).eventLogger = (ScriptEnvironment) component.parent.eventLoggerProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater whose context comes from ComponentManager2, so views
        // inflated by this fragment see that context.
        return inflater.cloneInContext(ComponentManager2.createInflaterContext(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless ContextUtil.hasBaseContext flagged the context. Otherwise it returns the
        // wrapper built once in ensureContextWrapper.
        if (super.getContext() == null && !directBootContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
