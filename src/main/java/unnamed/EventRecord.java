/*
 * Immutable pair of an event code and its optional extras bundle.
 */
package unnamed;

import android.os.Bundle;

final class EventRecord {
    public EventRecord(int code, Bundle extras) {
        this.code = code;
        this.extras = extras;
    }

    public final int code;
    public final Bundle extras;
}
