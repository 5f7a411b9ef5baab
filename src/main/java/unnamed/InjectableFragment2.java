/*
 * Fragment base that wraps its context with ComponentManager2 and injects dependencies when
 * attached. Both onAttach overloads build the ContextWrapper before injectFragment runs.
 * getContext and onGetLayoutInflater then hand out the wrapped context instead of the host's. The
 * component comes from a lazily created ComponentManager2. Injection casts this to ScanQrFragment,
 * so any other subclass fails with ClassCastException on attach.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.apps.wifisetup.app.qr.ScanQrFragment;

public class InjectableFragment2 extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper contextWrapper;
    /**
     * Set from ContextUtil.needsParentContext when the wrapper is built; it lets getContext return
     * the wrapper even while the base context is null.
     */
    private boolean useParentContext;
    private final Object componentLock;
    private volatile ComponentManager2 generatedComponentManager;
    private boolean injected;

    InjectableFragment2(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    public InjectableFragment2() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only once; later calls, including those from getContext, reuse it.
     */
    private final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.useParentContext = ContextUtil.needsParentContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.contextWrapper;
        // A fragment attached again must come back to the same activity; a second attach to a
        // different one fails this check.
        Preconditions2.checkState(context == null || ComponentManager2.unwrap(context) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        // The flag makes repeated attaches inject only once, so fields already set are not
        // replaced.
        if (!this.injected) {
            this.injected = true;
            ScanQrFragment fragment = (ScanQrFragment) this;
            CastSession2 component = ((ViewModelFactory2) generatedComponent()).parent.component;
            Object context = component.context;
            fragment.presenter = new QrScanController((Context) context);
            fragment.helpController = new HelpAnimationController();
            fragment.keyHolder = new BootstrapEventLogger(new EmptyListener());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(ComponentManager2.createLayoutInflater(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as the activity base: the volatile read skips the lock once
        // the manager exists.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager2(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Before attach, with a null base context, returns null unless useParentContext was set;
        // otherwise returns the wrapper, building it on first use.
        if (super.getContext() == null && !this.useParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
