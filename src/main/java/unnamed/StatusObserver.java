package unnamed;

import java.util.Locale;
import java.util.Map;

/**
 * The app's Lookup (AppComponent keeps one): names and texts by key from the remote announcement
 * container of the current locale, which the ObservableStatus (the AnnouncementManager) loads.
 * Until that container has loaded (and so always without Play services) a key has no value and
 * callers use their own strings; reset loads the containers again.
 */
public final class StatusObserver implements Lookup {
    private final ObservableStatus status;

    public StatusObserver(ObservableStatus status) {
        this.status = status;
    }

    /** The value under the key for the current locale, or null while nothing is loaded for it. */
    @Override
    public final String lookup(String key) {
        if (key == null || !(status instanceof AnnouncementManager)) {
            return null;
        }
        Object values = ((AnnouncementManager) status).announcementsByLocale.get(Locale.getDefault());
        if (!(values instanceof Map)) {
            return null;
        }
        Object value = ((Map) values).get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public final void reset() {
        status.refresh();
    }
}
