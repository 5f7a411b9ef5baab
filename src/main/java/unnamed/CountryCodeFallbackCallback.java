/*
 * Handles failure of a Play services task by posting, on the given executor, a RunnableTask built
 * from the CastSession2 callback, the fallback country code and the integer 7.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class CountryCodeFallbackCallback implements OnFailureListener {
    public final String countryCode;
    public final Executor executor;
    public final CastSession2 callback;

    public CountryCodeFallbackCallback(String str, Executor executor, CastSession2 castSession2, byte[] bArr) {
        this.countryCode = str;
        this.executor = executor;
        this.callback = castSession2;
    }

    @Override
    public final void onFailure(Exception exc) {
        String str = this.countryCode;
        // The exception itself is not passed on, and the task runs on the executor rather than on
        // the thread that delivered the failure.
        this.executor.execute(new RunnableTask(this.callback, str, 7, null));
    }
}
