/*
 * Callbacks an activity implements to learn when a setup wait begins and ends.
 */
package unnamed;

public interface DeviceSetupListener {
      void onSetupStarted();

      void onSetupFinished();
}
