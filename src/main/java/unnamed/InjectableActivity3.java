/*
 * Activity base that builds its ComponentManager on the first generatedComponent() call, with
 * double-checked locking, so concurrent callers share one instance; the volatile field makes that
 * instance visible across threads. The constructor registers a StateSaver as a context-available
 * listener.
 */
package unnamed;

public abstract class InjectableActivity3 extends ResultActivity implements GeneratedComponentOwner {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity3() {
        addOnContextAvailableListener(new StateSaver(this, 17));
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
        return componentManager.generatedComponent();
    }
}
