package unnamed;

/**
 * Initial setup step, carrying only the presenter.
 */
public final class StartState implements SetupStep {
  public final DeviceSetupFragment2 presenter;

  public StartState(DeviceSetupFragment2 presenter) {
    this.presenter = presenter;
  }
}
