package unnamed;

public final class SetupFlagHolder extends BaseViewModel {
  private DeviceStatus2 flag;

  /**
   * Created lazily and set to FALSE on first access; setTrue creates it first if needed.
   */
  public final DeviceStatus2 getFlag() {
    if (this.flag == null) {
      this.flag = new DeviceStatus2();
      DeviceStatus2 flag = this.flag;
      flag.setValue(TriState.FALSE);
    }

    return this.flag;
  }

  public final void setTrue() {
    this.getFlag().postValue(TriState.TRUE);
  }
}
