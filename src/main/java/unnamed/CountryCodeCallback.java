/*
 * Receives the outcome of a background country-code lookup and reports a country to the
 * CastSession2 callback on both paths. The looked-up value is used when it is non-empty. Otherwise
 * the fallback code held at construction is used, and a failure is logged with its cause first.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.util.concurrent.FutureCallback;

import java.nio.charset.Charset;

final class CountryCodeCallback implements FutureCallback {
    final CastSession2 callback;
    final String countryCode;

    public CountryCodeCallback(CastSession2 castSession2, String str, byte[] bArr) {
        this.callback = castSession2;
        this.countryCode = str;
    }

    @Override
    public final void onFailure(Throwable th) {
        ((LogBuilder) ((LogBuilder) ((LogBuilder) LogConstants.logger.newEntry()).withCause(th)).withSiteId(1185)).log("Background Executor running GetCountryCodeTask throws an exception. Using default locale country: %s", this.countryCode);
        this.callback.onResult(this.countryCode);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        // A null or empty result falls back to the stored code; GeocodeCountryCallable returns an
        // empty string when no address matched.
        if (!TextUtils.isEmpty(str)) {
            Charset charset = LogConstants.charset;
            this.callback.onResult(str);
            return;
        }
        Charset charset2 = LogConstants.charset;
        this.callback.onResult(this.countryCode);
    }
}
