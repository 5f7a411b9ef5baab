package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.newmain.MainActivity;
import com.google.android.apps.wifisetup.app.web.WebViewActivity;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Intents that lead back to the app's main screen once a flow is over, and the licenses page
 * offered from help.
 */
public final class HomeIntents {
    /** The extra naming the NavDestination the main screen opens on. */
    public static final String EXTRA_DESTINATION = "destination";

    private HomeIntents() {}

    /** The main screen on its default destination, HOME. */
    public static Intent createIntent(Context context) {
        return createIntent(NavDestination.HOME, context);
    }

    /**
     * The main screen on the given destination. It starts in a task of its own above anything
     * left of the flow, as the flows that call this finish themselves afterwards.
     */
    public static Intent createIntent(NavDestination destination, Context context) {
        return new Intent(context, MainActivity.class)
                .putExtra(EXTRA_DESTINATION, destination.name())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * The intent to start once the first-launch wizard is done. A null value lets the caller fall
     * back to {@link #createIntent(Context)}.
     */
    public static ListenableFuture<Intent> fetch(Context context) {
        Intent intent = createIntent(context);
        return Futures.immediateFuture(
                intent.resolveActivity(context.getPackageManager()) != null ? intent : null);
    }

    /** The open-source licenses page, shown in the app's web view. */
    public static Intent getIntent(Activity activity) {
        return new Intent(activity, WebViewActivity.class)
                .putExtra("url", "file:///android_asset/licenses.html")
                .putExtra("title", activity.getString(R.string.wifisetup_licenses));
    }
}
