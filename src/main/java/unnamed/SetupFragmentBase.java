package unnamed;

import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Fragment base that lazily creates its component and injects its members once it is attached.
 */
abstract class SetupFragmentBase extends NavFragment implements ComponentHolder {

  /** Created on first use by {@link #generatedComponent()}. */
  private volatile ComponentManager componentManager;

  /** Context wrapper handed out by {@link #getContext()}. */
  private ContextWrapper baseContext;

  /**
   * Once true, getContext keeps returning the wrapper even when the superclass has no context.
   */
  private boolean isHostContext;

  private final Object componentLock = new Object();
  private boolean injected;

  public SetupFragmentBase() {}

  @Override
  public final Object generatedComponent() {
    // Double-checked locking; the volatile field makes the second unlocked read see a fully built
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** Checks that the fragment is not re-attached to another activity, then injects it. */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // Fails if a fragment that already has a wrapper is attached to a different activity.
    BundleUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Sting Fragments should not be"
            + " retained.");
    ensureContext();
    injectMembers();
  }

  /**
   * Injects the members of this fragment using the generated component. Only the first call does
   * anything.
   */
  protected final void injectMembers() {
    // Both onAttach overloads call this, so the guard keeps injection to a single run.
    if (injected) {
      return;
    }
    injected = true;
    // The cast below assumes this instance is a SetupFlowFragment; any other subclass throws
    // ClassCastException.
    Object component = generatedComponent();
    ((SetupFlowFragment) this).viewModelFactory = (ViewModelProvider.Factory) ((ViewModelFactory2) component).parent.viewModelFactoryProvider.get();
  }

  // Inflates views with the component's context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
    return baseLayoutInflater.cloneInContext(
        ComponentManager.wrapInflater(baseLayoutInflater, this));
  }

  private void ensureContext() {
    // The wrapper is built once, from the first context seen, and reused afterwards.
    if (baseContext == null) {
      baseContext = ComponentManager.wrapContext(super.getContext(), this);
      isHostContext = ContextUtils.hasHostContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectMembers();
  }

  /** Returns the wrapped context, or {@code null} while the fragment has no context. */
  @Override
  public final Context getContext() {
    // Returns null only when there is no superclass context and no host context was recorded.
    if (super.getContext() == null && !isHostContext) {
      return null;
    }
    ensureContext();
    return baseContext;
  }
}
