/*
 * A fragment base that wraps its context for a generated component and injects once on attach.
 * ensureComponentContext builds the wrapper lazily from the fragment's own context, and both
 * onAttach overloads call it and then inject. getContext and onGetLayoutInflater then hand out
 * that wrapper in place of the plain context.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class InjectedAbstractFragmentBase extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    /**
     * Holds what ContextUtils.hasAttachedContext reported when the wrapper was built; if true,
     * getContext keeps returning the wrapper after the fragment's own context is gone.
     */
    private boolean contextAttached;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = ContextUtils.hasAttachedContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeated attach must come from the same activity the existing wrapper unwraps to; a
        // different activity fails this check.
        BundleUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    protected final void inject() {
        // Both attach overloads may run during one attach, so the flag limits injection to a
        // single pass per instance.
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            BrowserFragment hostedFragment = (BrowserFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(ComponentManager.createInflaterContext(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second null check inside it keeps two threads from each building a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
