/*
 * Reacts when the user releases a night mode seek bar. It logs the bar's progress and passes it to
 * NightModeManagementActivity as a fraction in one field of a new NightModeSettings. The mode
 * given to the constructor picks both the field and the event ID.
 */
package unnamed;

import android.widget.SeekBar;

import com.google.android.apps.wifisetup.app.setup.nightmode.NightModeManagementActivity;

import java.util.Optional;

/**
 * Logs the value of a night mode seek bar and applies it when the user stops dragging.
 */
public final class NightModeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final NightModeManagementActivity activity;
  /**
   * 0 selects the first settings field and event 592. Any other value selects the second field and
   * event 593.
   */
  private final int mode;

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    int i = this.mode;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    int i = this.mode;
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    switch (this.mode) {
      case 0:
        NightModeManagementActivity activity = this.activity;
        ScriptEnvironment scriptEnvironment = activity.scriptEnvironment;
        SetupEvent setupEvent = this.activity.eventLogger.newEvent(592);
        setupEvent.setValue(seekBar.getProgress());
        scriptEnvironment.logTimedEvent(setupEvent);
        int progress = seekBar.getProgress();
        // Progress is divided by 100, so 75 becomes 0.75f. The other four fields stay empty.
        activity.setNightMode(NightModeSettings.create(Optional.of(progress / 100.0f), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
        return;
      default:
        NightModeManagementActivity activity2 = this.activity;
        ScriptEnvironment scriptEnvironment2 = activity2.scriptEnvironment;
        SetupEvent setupEvent2 = this.activity.eventLogger.newEvent(593);
        setupEvent2.setValue(seekBar.getProgress());
        scriptEnvironment2.logTimedEvent(setupEvent2);
        int progress2 = seekBar.getProgress();
        Optional empty2 = Optional.empty();
        // Same as mode 0 but the fraction goes in the second field, e.g. progress 40 gives 0.4f.
        activity2.setNightMode(NightModeSettings.create(empty2, Optional.of(progress2 / 100.0f), Optional.empty(), Optional.empty(), Optional.empty()));
        return;
    }
  }

  public NightModeSeekBarListener(NightModeManagementActivity nightModeManagementActivity, int i) {
    this.mode = i;
    this.activity = nightModeManagementActivity;
  }
}
