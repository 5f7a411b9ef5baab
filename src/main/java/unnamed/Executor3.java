package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs callbacks on the main thread (the callback executor of the Cast device controllers).
 * It also answers the Cast local authorization token that setup messages carry: the app holds
 * none, so it is null, and a null token is left out of the message.
 */
public final class Executor3 implements Executor {
    private static volatile String localAuthorizationToken;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static String getLocalAuthorizationToken() {
        return localAuthorizationToken;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
