package unnamed;

/**
 * Wizard activity base with a lazily built component manager; the constructor hands addOnContextAvailableListener a
 * StateSaver tagged 7.
 */
public abstract class ComponentBaseActivity extends BaseWizardActivity implements GeneratedComponentOwner {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentBaseActivity() {
        addOnContextAvailableListener(new StateSaver(this, 7));
    }

    /**
     * Double-checked locking; the volatile field guarantees one manager per activity and safe
     * publication.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
