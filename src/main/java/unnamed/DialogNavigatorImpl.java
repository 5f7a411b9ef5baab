package unnamed;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

/** Opens what a settings screen asks for: the account chooser, other screens, and help. */
public final class DialogNavigatorImpl implements DialogNavigator {
    private final Activity activity;
    private final ShareHandler helpLauncher;

    public DialogNavigatorImpl(Activity activity, ShareHandler helpLauncher) {
        this.activity = activity;
        this.helpLauncher = helpLauncher;
    }

    /** Lets the user choose among the Google accounts on the phone. */
    @Override
    public final void showAccountPicker(Activity activity) {
        activity.startActivity(AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null));
    }

    @Override
    public final void launchIntent(Intent intent) {
        activity.startActivity(intent);
    }

    /** Opens the help a settings dialog asks for. */
    public final void show(HelpRequest request) {
        ((HelpLauncher) helpLauncher).launchHelpFromRequest(request);
    }
}
