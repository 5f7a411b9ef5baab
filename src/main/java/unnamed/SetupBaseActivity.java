package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the setup app's plain screens (LinkedUsersActivity): an AppCompat activity whose layout
 * brings its own toolbar as the action bar.
 */
public abstract class SetupBaseActivity extends AppCompatActivity {
    /** Makes the layout's toolbar this screen's action bar. */
    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The action bar set by setToolbar. */
    public final ActionBar getActionBarHelper() {
        return getSupportActionBar();
    }
}
