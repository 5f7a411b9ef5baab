package unnamed;

/**
 * The app's time source: now() is the current wall-clock time in milliseconds.
 */
public interface Clock {
    long now();
}
