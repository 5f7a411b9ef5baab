package unnamed;

/**
 * Coordinator of the setup connections that QueueHolder's event-logging constructor keeps (in
 * head) next to the event logger and the places helpers. Nothing in the app builds one or calls
 * it, so it has no members.
 */
public final class ConnectionCoordinator {
}
