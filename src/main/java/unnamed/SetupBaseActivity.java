package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the setup app's plain screens (LinkedUsersActivity): an AppCompat activity whose layout
 * brings its own toolbar as the action bar.
 */
public abstract class SetupBaseActivity extends AppCompatActivity implements GeneratedComponentOwner {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    public boolean injected = false;

    public SetupBaseActivity() {
        // Fills the screen's fields from the graph once its context is available.
        addOnContextAvailableListener(new StateSaver(this, 18));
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

    /** Makes the layout's toolbar this screen's action bar. */
    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The action bar set by setToolbar. */
    public final ActionBar getActionBarHelper() {
        return getSupportActionBar();
    }
}
