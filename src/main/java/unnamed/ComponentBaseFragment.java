package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.DialogFragment;
import com.google.common.base.Preconditions;

/**
 * Base for fragments that wrap their context once and inject once; both onAttach callbacks
 * run the same init-then-inject sequence.
 */
class ComponentBaseFragment extends DialogFragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    private boolean hasParentContext;
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public ComponentBaseFragment() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds only on a first attach or on a re-attach to the same activity that
        // the existing wrapper was built from.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    /**
     * The wrapper and flag are fixed on first call; later calls keep them even if super.getContext()
     * changes.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = ContextUtils.hasAttachedContext(super.getContext());
        }
    }

    protected final void injectOnce() {
        // The flag is set before generatedComponent() runs, so a second attach callback does not inject again.
        if (!this.injected) {
            this.injected = true;
            // generatedComponent() builds the component here; nothing from it is stored.
            generatedComponent();
            // checks that this is the expected subclass
            CastLogDialogFragment fragment = (CastLogDialogFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone resolves through the wrapped context; the inflater returned by super is left
        // as it was.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }

    /**
     * Double-checked locking; the volatile field lets the unlocked read see a fully built manager,
     * and only one manager is ever created.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // With no super context and no parent context recorded, there is nothing to wrap, so null
        // is returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
