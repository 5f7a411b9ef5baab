package unnamed;

/** A point in time in milliseconds, as one value. */
public final class TimestampValue {
    public final long value;

    public TimestampValue(long value) {
        this.value = value;
    }
}
