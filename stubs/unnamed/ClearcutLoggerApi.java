// Stand-in for the Play services Clearcut logger API interface (closed host code): only the members called.
package unnamed;

/** Sends a logger's events to the Clearcut service. */
public interface ClearcutLoggerApi {
    PendingLogResult newRequest(LogRequest request);
}
