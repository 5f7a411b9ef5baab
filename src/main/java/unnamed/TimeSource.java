package unnamed;

/** The clock a task scheduler measures task ages with, in nanoseconds. */
public interface TimeSource {
    long nanoTime();
}
