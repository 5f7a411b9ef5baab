package unnamed;

/** Sends the log entries collected so far. */
public interface LogDispatcher {
    void dispatch();
}
