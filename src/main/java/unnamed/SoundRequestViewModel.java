package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Holds the state of the sound request made by {@link PlaySoundFragment}.
 */
public final class SoundRequestViewModel extends ViewModel {

  /**
   * Posted through Scheduler. playing is true from startWithDelay() until cancelTimeout().
   */
  public final Runnable timeoutTask;
  public final ScriptEnvironment eventLogger;
  public final BootstrapEventLogger eventFactory;
  public final BrightnessControl executor;
  public boolean playing;
  public boolean pending;

  /**
   * @param eventLogger {@link ScriptEnvironment} instance.
   * @param eventFactory {@link BootstrapEventLogger} instance.
   * @param executor {@link BrightnessControl} instance to schedule work on.
   */
  public SoundRequestViewModel(
      ScriptEnvironment eventLogger, BootstrapEventLogger eventFactory,
      BrightnessControl executor, byte[] unusedFirst, byte[] unusedSecond, byte[] unusedThird) {
    this.eventLogger = eventLogger;
    this.eventFactory = eventFactory;
    this.executor = executor;
    // While playing, the device is asked to play the sound again; the reply (ActionCallback kind
    // 8) posts this task once more 1800 ms later, until cancelTimeout stops the loop.
    this.timeoutTask = () -> executor.onLevel(new ActionCallback(this, 8), 1);
  }

  public void start() {
    startWithDelay(0L);
  }

  /**
   * Any earlier post is removed first, so at most one timeout is queued. A delay of 0 posts it
   * with no wait.
   */
  public void startWithDelay(long delay) {
    cancelTimeout();
    playing = true;
    Scheduler.postDelayed(timeoutTask, delay);
  }

  void cancelTimeout() {
    playing = false;
    Scheduler.removeCallbacks(timeoutTask);
  }

  /**
   * Clearing pending lets PlaySoundFragment.requestSound() send again.
   */
  public static void clearPending(SoundRequestViewModel soundRequestViewModel) {
    soundRequestViewModel.pending = false;
  }
}
