/*
 * Fragment base that builds one component manager lazily, wraps the host context once and injects
 * once. Both onAttach overloads call the superclass, fix the context wrapper, then run injectOnce.
 * injectOnce fetches the component and copies its parent rootFactory into the FeedbackMenuFragment
 * subclass's feedbackLauncherProvider. getContext and onGetLayoutInflater both hand out the
 * wrapped context, so views inflate against it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import com.google.common.base.Preconditions;

class ComponentFragmentB extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    private boolean hasParentContext;
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public ComponentFragmentB() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because the wrapper is still null. A later attach passes only
        // when the wrapper resolves to this same activity; otherwise IllegalStateException is
        // thrown.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Starts from the host's inflater, then clones the inflater onto the wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    /**
     * Double-checked locking; the volatile field ensures only one manager is built and published
     * fully.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper and flag are captured on the first call only, so a later change of the host
     * context is not picked up.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = ContextUtils.hasAttachedContext(super.getContext());
        }
    }

    protected final void injectOnce() {
        if (!this.injected) {
            // The flag is set before the component is fetched. A second attach callback therefore
            // does not inject again, even when the first attempt threw on a cast.
            this.injected = true;
            // Throws ClassCastException unless this is a FeedbackMenuFragment and the component is
            // a ViewModelFactory2.
            Object component = generatedComponent();
            ((FeedbackMenuFragment) this).feedbackLauncherProvider = ((ViewModelFactory2) component).parent.rootFactory;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and none was recorded at init. Once
        // hasParentContext is true, the wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
