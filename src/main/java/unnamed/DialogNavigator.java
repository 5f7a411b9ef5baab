package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Opens what a screen's menu leads to: the account picker and other screens by intent. */
public interface DialogNavigator {
    void showAccountPicker(Activity activity);

    void launchIntent(Intent intent);
}
