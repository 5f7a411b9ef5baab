/*
 * Activity base that lazily creates one ComponentManager and hands out its generated component.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class InjectableActivity extends AppCompatActivity implements GeneratedComponentOwner {
    private final Object componentLock = new Object();
    private volatile ComponentManager componentManager = null;
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new StateSaver(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under componentLock stops concurrent first calls from creating two
        // managers.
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
