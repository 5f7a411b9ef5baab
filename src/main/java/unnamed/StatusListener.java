/*
 * Callback for started, stopped and failed notifications.
 */
package unnamed;

public interface StatusListener {
  void onStarted();

  void onStopped();

  void onFailed();

  }
