/*
 * Wires a WifiEnableFragment into the component graph during attach. Each onAttach overload first
 * wraps the base context, created once and checked against the attaching activity. It then calls
 * injectFragment, which asks the lazily created ComponentManager for its component. The fragment's
 * contextProvider, wifiManager and application fields are filled from the parent's suppliers. The
 * overridden getContext and layout inflater hand out the wrapped context so child views share the
 * component.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;

public class InjectedWifiFragment extends ClickTrackingFragment implements
    ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl contextProvider;
  private ContextWrapper componentContext;
  private final Object componentLock = new Object();
  /**
   * Makes injection one-time even though both onAttach overloads call injectFragment.
   */
  private boolean injected = false;
  private volatile ComponentManager componentManager;
  /**
   * Set from the base context when the wrapper is built. getContext relies on it when the base
   * context is null.
   */
  private boolean hasComponentContext;

  private final void initComponentContext() {
    if (componentContext == null) {
      // The wrapper is created on the first call only, so later calls keep the first activity's
      // context.
      componentContext = ComponentManager.wrapContext(super.getContext(), this);
      hasComponentContext = ContextUtils.hasComponentContext(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return BundleUtils.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when the fragment is attached again to a different activity than the one the existing
    // wrapper was built for.
    BundleUtils.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }

  protected final void injectFragment() {
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // The concrete class must be WifiEnableFragment and the component a ViewModelFactory2.
      // Otherwise a cast throws ClassCastException.
      WifiEnableFragment fragment = (WifiEnableFragment) this;
      ViewModelFactory2 factory = (ViewModelFactory2) component;
      fragment.contextProvider = factory.parent.createKeyMap();
      // The WifiManager and Application values come from the parent's suppliers, cast to their
      // expected types.
      fragment.wifiManager =
          (WifiManager) factory.parent.wifiManagerSupplier.get();
      fragment.application =
          (Application) factory.parent.applicationSupplier.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        ComponentManager.wrapInflaterContext(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. Only one thread creates the manager, and volatile publishes it to
    // the rest.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context and no component context was recorded. Otherwise
    // it returns the wrapper, building it if needed.
    if (super.getContext() == null && !hasComponentContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
}
