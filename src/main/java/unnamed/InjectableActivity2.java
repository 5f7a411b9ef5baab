package unnamed;

/** Base class for activities needing injection of dependencies. */
public class InjectableActivity2 extends BaseActivity implements fmr {

  private final Object componentLock = new Object();

  private volatile fmc componentManager;
  public boolean sessionStarted = false;

  public InjectableActivity2() {
    super();
    bD(new StateSaver(this, 15));
  }

  /**
   * Double-checked locking on a volatile field means at most one fmc is created, even when d() is
   * called from several threads.
   */
  @Override
  public Object d() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new fmc(this);
        }
      }
    }
    return componentManager.d();
  }
}
