// Stand-in for the Play services help client call (closed host code): only the members the app calls.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.ref.WeakReference;

/** Opens help with the given help intent from the activity, if that is still there. */
public final class HelpCallback implements Runnable {
    private final GoogleApiClient client;
    private final Intent helpIntent;
    private final WeakReference activity;

    public HelpCallback(GoogleApiClient client, Intent helpIntent, WeakReference activity) {
        this.client = client;
        this.helpIntent = helpIntent;
        this.activity = activity;
    }

    @Override
    public void run() {
        Activity host = (Activity) this.activity.get();
        if (host != null) {
            host.startActivity(this.helpIntent);
        }
    }
}
