/*
 * Gives the fragment a dependency component that is built lazily, and a context wrapped around it.
 * The first attach wraps the host context and then injects the MatchHostFragment fields once; from
 * then on, getContext and onGetLayoutInflater hand out the wrapped context. injectMembers casts
 * this to MatchHostFragment, so that is the only subclass it supports.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectingBaseFragment extends NavFragment implements GeneratedComponentOwner {

    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean useParentContext;

    public InjectingBaseFragment() {}

    /**
     * Builds the wrapper once; later calls keep the first wrapper and the parent-context flag read
     * with it.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager2.wrapContext(super.getContext(), this);
            this.useParentContext = ContextUtil.shouldUseParentContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field yields a single ComponentManager2 even when
        // several first calls run at the same time.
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
    public final Context getContext() {
        // Before attach, super has no context, so null is returned unless the parent-context flag
        // was set by an earlier attach.
        if (super.getContext() == null && !this.useParentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone inflates against the wrapped context, not the plain one.
        return inflater.cloneInContext(ComponentManager2.wrapInflaterContext(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity than the wrapper's fails this check.
        Preconditions2.checkState(this.contextWrapper == null || ComponentManager2.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    protected final void injectMembers() {
        // Both onAttach overloads call this method, so the flag limits injection to a single run.
        if (!this.injected) {
            this.injected = true;
            Object generated = generatedComponent();
            MatchHostFragment injectable = (MatchHostFragment) this;
            ViewModelFactory2 componentDr  = (ViewModelFactory2) generated;
            injectable.viewModelProvider = componentDr.createProvider();
            injectable.viewModelFactory = (ViewModelProvider.Factory) componentDr.parent.viewModelFactoryProvider.get();
        }
    }
}
