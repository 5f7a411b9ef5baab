package unnamed;

/**
 * Registered with the request dispatcher (RequestDispatcher.addListener) by the objects whose
 * requests it sends; the dispatcher keeps them for as long as it runs.
 */
public interface DispatcherListener {
}
