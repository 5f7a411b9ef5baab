/*
 * Fragment base that wraps its host context and builds its component lazily. Both onAttach
 * overloads call injectContext(), which wraps the host context once through ComponentManager2, and
 * then inject(), which runs a single time and forces generatedComponent() to build the
 * ComponentManager2 under double-checked locking. getContext() returns the wrapper rather than the
 * raw context. onGetLayoutInflater clones the inflater onto a ComponentManager2 context, so
 * inflated views resolve through it too. The Activity overload also checks that a reattach uses
 * the same activity as the existing wrapper.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;

public class InjectableFragment4 extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public InjectableFragment4() {}

    private final void injectContext() {
        if (componentContext == null) {
            componentContext =
                    ComponentManager2.createContextWrapper(super.getContext(), this);
            contextInjected = ContextUtil.isInjectableContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        Checks.checkArgument(
                wrapper == null || ComponentManager2.getActivityOf(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Sting Fragments should not be retained.");

        injectContext();
        inject();
    }

    protected final void inject() {
        if (!injected) {
            injected = true;
            generatedComponent();
            UiFreezerFragment ufFragment = (UiFreezerFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(ComponentManager2.createInflaterContext(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the last wrapped context was not
        // injectable; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null) {
            if (!contextInjected) {
                return null;
            }
        }
        injectContext();
        return componentContext;
    }

    InjectableFragment4(int layoutId) {
        super(layoutId);
    }
}
