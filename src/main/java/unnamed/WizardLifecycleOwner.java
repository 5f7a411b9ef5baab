/*
 * Lazily builds one LifecycleRegistry that this owner exposes, so a holder can set lifecycle
 * states by hand; getLifecycle and getRegistry both return that same registry.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

final class WizardLifecycleOwner implements LifecycleOwner {
  private LifecycleRegistry registry;

  @Override
  public final LifecycleRegistry getLifecycle() {
    return getRegistry();
  }

  public final LifecycleRegistry getRegistry() {
    // Created on first access and reused afterwards, including through getLifecycle().
    if (registry == null) {
      registry = new LifecycleRegistry(this);
    }

    return registry;
  }

  public WizardLifecycleOwner() {}
}
