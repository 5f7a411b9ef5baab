package unnamed;

/**
 * Activity host with a lazily built component manager; the constructor hands bD a StateSaver
 * tagged 6.
 */
public class TertiaryComponentHost extends er implements fmr {
    private volatile fmc componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public TertiaryComponentHost() {
        bD(new StateSaver(this, 6));
    }

    /**
     * Double-checked locking; volatile guarantees a single fmc per host.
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
