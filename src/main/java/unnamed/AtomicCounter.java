/*
 * Wraps a volatile int that one shared static AtomicIntegerFieldUpdater changes. The updater finds
 * the field by the string "value", so renaming the field breaks class loading.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * An int that threads change atomically; value may be read directly.
 */
public final class AtomicCounter {
    private static final AtomicIntegerFieldUpdater<AtomicCounter> VALUE =
            AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "value");

    public volatile int value;

    public AtomicCounter(int value) {
        this.value = value;
    }

    /**
     * Adds one and returns the new value.
     */
    public final int increment() {
        return VALUE.incrementAndGet(this);
    }

    public final int decrement() {
        return VALUE.decrementAndGet(this);
    }

    /**
     * Stores update only if value still equals expected; false means another thread changed it
     * first.
     */
    public final boolean compareAndSwap(int expected, int update) {
        return VALUE.compareAndSet(this, expected, update);
    }
}
