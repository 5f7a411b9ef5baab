package unnamed;

/** Relays messages received from the current application to the session's connection manager. */
final class DeviceMessageListener implements CastMessageListener {

  final CastSession owner;

  public DeviceMessageListener(CastSession listener) {
    owner = listener;
  }

  @Override
  public final void onMessageReceived(
      String namespace, String message) {
    // A message that arrives while connectionManager is null is dropped. Dispatch must run on the
    // main thread.
    if (owner.connectionManager != null) {
      Scheduler.assertMainThread();
      owner.connectionManager.channel.dispatch(message);
    }
  }
}
