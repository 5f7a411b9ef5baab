/*
 * Tests whether a ScanEntry has gone 10 seconds unseen relative to a fixed timestamp.
 */
package unnamed;

import java.util.function.Predicate;

public final class EntryExpiryPredicate implements Predicate {
    public final long timestamp;

    public EntryExpiryPredicate(long j) {
        this.timestamp = j;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        long j = this.timestamp;
        ScanEntry scanEntry = (ScanEntry) obj;
        int timeoutMillis = EndpointScanner.TIMEOUT_MILLIS;
        // Example: timestamp 25000 and lastSeenMillis 15000 differ by 10000, so the entry counts
        // as expired.
        return scanEntry.isExpired(j);
    }
}
