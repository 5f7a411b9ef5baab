package unnamed;

/**
 * A pending request that takes over once the phone is back on the host network; HostConnectionRetry
 * hands over to it (ConnectRequest is the one kind).
 */
public interface HostConnectionHandler {
}
