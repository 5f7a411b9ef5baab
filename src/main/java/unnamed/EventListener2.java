package unnamed;

/** Waits for the answer to a request sent over a device's message channel. */
public interface EventListener2 {
  void onCancelled();

  void onMessageReceived(String senderId, String type, int requestId, String data);
}
