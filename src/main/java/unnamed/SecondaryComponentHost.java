package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity host with a lazily built component manager; the constructor registers a StateSaver
 * tagged 5.
 */
public class SecondaryComponentHost extends AppCompatActivity implements GeneratedComponentOwner {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public SecondaryComponentHost() {
        addOnContextAvailableListener(new StateSaver(this, 5));
    }

    /**
     * Double-checked locking; volatile guarantees a single manager per host.
     */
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
