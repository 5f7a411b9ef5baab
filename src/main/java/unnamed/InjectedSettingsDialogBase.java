package unnamed;

/**
 * Activity base with a lazily created component manager and a StateSaver registered at
 * construction.
 */
public class InjectedSettingsDialogBase extends BaseActivity implements GeneratedComponentOwner {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean enabled = false;

    public InjectedSettingsDialogBase() {
        bD(new StateSaver(this, 13));
    }

    @Override
    public final Object getComponentManager() {
        // Double-checked locking ensures a single manager per activity.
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
