// Stand-in for the Play services API client base (GoogleApi, closed host code): only the members the app calls.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A client of one Play services API. Play services is not on this device, so no call reaches a
 * service: each call's task fails with API_NOT_CONNECTED (17), and the client has no connection.
 */
public class ApiClient extends ActivityHolder {
    private static final int API_NOT_CONNECTED = 17;

    public final Context context;
    public final Api api;
    public final Object options;
    /** The connection to Play services; none without Play services (PlayServicesAvailability.isInstalled()). */
    public final GoogleApiClient googleApiClient;
    /** The API (and its options) this client calls. */
    public final Object apiKey;
    /** Where calls to a connected service run, one after another, off the caller's thread. */
    private static final java.util.concurrent.Executor serviceThread = java.util.concurrent.Executors.newSingleThreadExecutor();

    public ApiClient(Context context, Api api, Object options, Object settings, byte[] unused1, byte[] unused2, byte[] unused3) {
        super(context instanceof Activity ? context : null);
        this.context = context;
        this.api = api;
        this.options = options;
        this.googleApiClient = PlayServicesAvailability.isInstalled() ? new GoogleApiClient() {} : null;
        this.apiKey = api;
    }

    /** Runs a call (method 2: a write) on the service; without a connection it fails at once. */
    public final void submit(int method, PendingLogResult call) {
        if (googleApiClient == null) {
            call.setResult(new Status(API_NOT_CONNECTED, "Play services is not available"));
            return;
        }
        serviceThread.execute(call);
    }

    private Task notConnected() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(new ApiException(new Status(API_NOT_CONNECTED, "Play services is not available")));
        return source.getTask();
    }

    /**
     * Sends a request to the API's service. A call the API's client can carry (a RemoteCall, on an
     * API whose client builder makes one) goes to the service where Play services is installed; its
     * task completes when the service answers.
     */
    public Task send(Object request) {
        if (googleApiClient == null || !(request instanceof RemoteCall) || !(api.clientBuilder instanceof Preconditions)) {
            return notConnected();
        }
        BaseClient client = ((Preconditions) api.clientBuilder).buildClient(context, android.os.Looper.getMainLooper(), null, options, null, null);
        CastSession2 pending = new CastSession2(null, null);
        ((RemoteCall) request).sendRequest(client, pending);
        return (Task) pending.result;
    }

    /** The device's last known location from the fused location provider. */
    public Task getLastLocation() {
        return notConnected();
    }

    /**
     * A picture of the activity's window as it is now, or null when the window has no size yet.
     */
    public static Bitmap captureScreenshot(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
