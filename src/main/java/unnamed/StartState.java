/*
 * Holds only a reference to the setup presenter.
 */
package unnamed;

public final class StartState {
  public final DeviceSetupFragment2 presenter;

  public StartState(DeviceSetupFragment2 presenter) {
    this.presenter = presenter;
  }
}
