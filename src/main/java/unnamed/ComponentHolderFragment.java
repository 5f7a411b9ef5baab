/*
 * Activity that lazily creates a single ComponentManager on first request and returns its
 * component, using double-checked locking on a volatile field so concurrent callers share the same
 * instance.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

  public class ComponentHolderFragment extends AppCompatActivity implements GeneratedComponentOwner {
    private volatile ComponentManager componentManager;
  private final Object componentLock = new Object();

  public boolean isInjected;

  public ComponentHolderFragment() {
    isInjected = false;
    addOnContextAvailableListener(new StateSaver(this, 14));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.getComponent();
  }
}
