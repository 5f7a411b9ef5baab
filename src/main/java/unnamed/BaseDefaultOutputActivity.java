package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the default-output screen: an AppCompat activity; the screen itself builds its pages
 * and menu.
 */
public abstract class BaseDefaultOutputActivity extends AppCompatActivity {
}
