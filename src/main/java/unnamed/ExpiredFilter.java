package unnamed;

import java.util.function.Predicate;

/** Matches the scan entries that were last seen too long before now (ScanEntry.isExpired). */
final class ExpiredFilter implements Predicate {
    private final long now;

    public ExpiredFilter(long now) {
        this.now = now;
    }

    @Override
    public final boolean test(Object entry) {
        return ((ScanEntry) entry).isExpired(now);
    }
}
