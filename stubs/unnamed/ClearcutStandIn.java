// Stand-in for the Play services Clearcut service (closed host code): it keeps the events it is given.
package unnamed;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Clearcut service on this machine: instead of uploading, it keeps each event the app's
 * logger sent (in order), so a test can read them. Events reach it only where Play services is
 * installed (PlayServicesAvailability).
 */
public final class ClearcutStandIn {
    public static final List<LogEventParcelable> events = new CopyOnWriteArrayList<>();

    private ClearcutStandIn() {
    }

    static void log(LogEventParcelable event) {
        events.add(event);
    }
}
