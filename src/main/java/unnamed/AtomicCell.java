package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A reference that threads change atomically; value may be read directly.
 */
public final class AtomicCell {
    private static final AtomicReferenceFieldUpdater<AtomicCell, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicCell.class, Object.class, "value");

    public volatile Object value;

    public AtomicCell(Object value) {
        this.value = value;
    }

    /**
     * Stores update and returns the value it replaced.
     */
    public final Object swap(Object update) {
        return VALUE.getAndSet(this, update);
    }

    public final boolean compareAndSwap(Object expected, Object update) {
        return VALUE.compareAndSet(this, expected, update);
    }
}
