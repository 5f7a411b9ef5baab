/*
 * An AppCompat activity base that hooks a StateSaver of kind 11 into context availability when it
 * is constructed. It creates one ActivityComponentManager on the first generatedComponent call,
 * guarding creation with a lock and a volatile field.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class InjectedDialogFragmentBase extends AppCompatActivity implements GeneratedComponentOwner {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean enabled = false;

    public InjectedDialogFragmentBase() {
        addOnContextAvailableListener(new StateSaver(this, 11));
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
