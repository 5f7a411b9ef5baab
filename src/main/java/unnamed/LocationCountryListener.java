/*
 * Starts the country lookup once a Play services task yields a location. With a location, it
 * submits a GeocodeCountryCallable to executorService and routes the result to a
 * CountryCodeCallback that runs on executor. Without one, it logs and posts a RunnableTask built
 * from the callback, the fallback code and the integer 6. Geocoding thus runs on executorService,
 * while result handling and the fallback run on executor.
 */
package unnamed;

import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

public final class LocationCountryListener implements OnSuccessListener {
    public final ListeningExecutorService executorService;
    public final Geocoder geocoder;
    public final CastSession2 callback;
    public final String countryCode;
    public final Executor executor;

    public LocationCountryListener(ListeningExecutorService executorService, Geocoder geocoder, CastSession2 castSession2, String str, Executor executor, byte[] bArr) {
        this.executorService = executorService;
        this.geocoder = geocoder;
        this.callback = castSession2;
        this.countryCode = str;
        this.executor = executor;
    }

    @Override
    public final void onSuccess(Object obj) {
        ListeningExecutorService executorService = this.executorService;
        Geocoder geocoder = this.geocoder;
        CastSession2 castSession2 = this.callback;
        String str = this.countryCode;
        Executor executor = this.executor;
        Location location = (Location) obj;
        // The task can succeed with a null Location, so null is handled here as a fallback path
        // rather than as a failure.
        if (location != null) {
            Futures.addCallback(executorService.submit(new GeocodeCountryCallable(geocoder, location)), new CountryCodeCallback(castSession2, str, null), executor);
            return;
        }
        ((LogBuilder) ((LogBuilder) LogConstants.logger.newEntry()).withSiteId(1191)).log("No available location. Using default locale country: %s", str);
        executor.execute(new RunnableTask(castSession2, str, 6, null));
    }
}
