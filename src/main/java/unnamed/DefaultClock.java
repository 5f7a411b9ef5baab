package unnamed;

/** The wall clock: now() is the current time in milliseconds since the epoch. */
public final class DefaultClock implements Clock {
    public DefaultClock(int unused) {
    }

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
