package unnamed;

/**
 * Wizard activity base with a lazily built component manager; the constructor hands bD a
 * StateSaver tagged 7.
 */
public abstract class ComponentBaseActivity extends BaseWizardActivity implements fmr {
    private volatile fmc componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentBaseActivity() {
        bD(new StateSaver(this, 7));
    }

    /**
     * Double-checked locking; the volatile field guarantees one fmc per activity and safe
     * publication.
     */
    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fmc(this);
                }
            }
        }
        return this.componentManager.d();
    }
}
