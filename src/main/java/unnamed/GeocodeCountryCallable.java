/*
 * Reverse-geocodes one Location and returns the country code of the first address, or an empty
 * string when there is no address or no code, or the lookup fails. I/O errors and bad coordinates
 * are logged and absorbed here, so the empty result lets the caller fall back to a default. The
 * geocoder call blocks, which is why it runs as a submitted task.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

final class GeocodeCountryCallable implements Callable {
    private final Geocoder geocoder;
    private final Location location;

    public GeocodeCountryCallable(Geocoder geocoder, Location location) {
        this.geocoder = geocoder;
        this.location = location;
    }

    @Override
    public final Object call() {
        StringBuilder sb = null;
        try {
            // At most one result is requested, so only the first address is examined.
            List<Address> addresses = this.geocoder.getFromLocation(this.location.getLatitude(), this.location.getLongitude(), 1);
            if (!(addresses == null || addresses.isEmpty() || addresses.get(0).getCountryCode() == null)) {
                sb = new StringBuilder(addresses.get(0).getCountryCode());
            }
        } catch (IOException e) {
            Log2.logWithCause(LogConstants.logger.newEntry(), "Failed to lookup address through geocoder", '\u04a4', e);
        } catch (IllegalArgumentException e) {
            Log2.logWithCause(LogConstants.logger.newEntry(), "Could not look up address - bad lat/long", '\u04a5', e);
        }
        return sb != null ? sb.toString() : "";
    }
}
