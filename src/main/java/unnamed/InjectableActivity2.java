package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** Base class for activities needing injection of dependencies. */
public class InjectableActivity2 extends AppCompatActivity implements GeneratedComponentOwner {

  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;
  public boolean sessionStarted = false;

  public InjectableActivity2() {
    super();
    addOnContextAvailableListener(new StateSaver(this, 15));
  }

  /**
   * Double-checked locking on a volatile field means at most one ActivityComponentManager is created, even when generatedComponent() is
   * called from several threads.
   */
  @Override
  public Object generatedComponent() {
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
