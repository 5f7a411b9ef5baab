/*
 * Future callback that logs initialization failures. Mode 0 logs a severe exception with code 294
 * on LogHolder's logger; any other mode logs a CertificateValidator warning with code 293.
 * Successes are ignored in both modes.
 */
package unnamed;

import com.google.android.apps.wifisetup.app.lifecycle.CertificateValidatorInitializerObserver;
import com.google.common.util.concurrent.FutureCallback;

public final class InitErrorHandler implements FutureCallback {
    private final int mode;

    public InitErrorHandler(int i) {
        this.mode = i;
    }

    @Override
    public final void onFailure(Throwable th) {
        if (this.mode != 0) {
            // getClass throws NullPointerException on a null throwable before anything is logged.
            th.getClass();
            ((LogBuilder) ((LogBuilder) ((LogBuilder) CertificateValidatorInitializerObserver.logger.atWarning()).withCause(th)).withCode(LogCodes.forCode(293))).log("Failed to initialize CertificateValidator");
            return;
        }
        th.getClass();
        ((LogBuilder) ((LogBuilder) ((LogBuilder) LogHolder.LOGGER.atSevere()).withCause(th)).withCode(LogCodes.forCode(294))).log("Exception while initializing");
    }

    @Override
    public final void onSuccess(Object obj) {
        if (this.mode == 0) {
            return;
        }
    }
}
