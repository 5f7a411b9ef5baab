/*
 * A ViewModel holding one lazily created LiveData flag, which starts as FALSE and can be switched
 * to TRUE. Because it switches with postValue, setTrue can be called from any thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

public final class SetupFlagHolder extends ViewModel {
  private MutableLiveData flag;

  /**
   * The first call must be on the main thread, since the starting value is set with setValue.
   */
  public final MutableLiveData getFlag() {
    if (this.flag == null) {
      this.flag = new MutableLiveData();
      MutableLiveData flag = this.flag;
      flag.setValue(TriState.FALSE);
    }

    return this.flag;
  }

  public final void setTrue() {
    // postValue applies the value later on the main thread, so a read right after may still see
    // FALSE.
    this.getFlag().postValue(TriState.TRUE);
  }
}
