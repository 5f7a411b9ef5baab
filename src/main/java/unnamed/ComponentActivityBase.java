/*
 * Activity base that builds its component manager at most once, on the first generatedComponent()
 * call, and passes every later component request to it; the constructor also registers a
 * StateSaver as a context-available listener.
 */
package unnamed;

/** Activity base that lazily creates its component. */
public abstract class ComponentActivityBase extends NavHostActivity implements ComponentHolder {

  /** Created on first use by {@link #generatedComponent()}. */
  private volatile ActivityComponentManager componentManager;

  public boolean started = false;

  private final Object componentLock = new Object();

  public ComponentActivityBase() {
    addOnContextAvailableListener(new StateSaver(this, 3));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field makes the unlocked check safe, and the locked
    // recheck stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
