/*
 * An activity base that registers a StateSaver of kind 9 to run once its context is available. It
 * builds one ActivityComponentManager lazily under a lock the first time its component is
 * requested.
 */
package unnamed;

public abstract class InjectedActivityBase extends SetupHostActivity implements GeneratedComponentOwner {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean ready = false;

    public InjectedActivityBase() {
        super(true);
        addOnContextAvailableListener(new StateSaver(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
