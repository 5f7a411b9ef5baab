package unnamed;

/**
 * Makers of the atomic cells and counters.
 */
public final class Atomics {
    private Atomics() {
    }

    public static AtomicCell newCell(Object initial) {
        return new AtomicCell(initial);
    }

    public static AtomicCounter newCounter() {
        return new AtomicCounter(0);
    }
}
