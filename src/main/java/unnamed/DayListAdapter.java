/*
 * Binds a list of ScheduleWindow rows to WeekdayViewHolder views, each showing a start time, an
 * end time and a row of day check boxes. The constructor builds a fixed map from zero-based
 * weekday numbers to check box positions that follows the default locale's first day of the week.
 * onBindViewHolder uses that map to tick the days of each window. The days list is set from
 * outside and may be null, which shows no rows. Selection changes from holders come back through
 * onSelectionChanged and are passed on to the ReorderListener as a pair of indexes.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * An adapter for the list of schedule windows and the days of the week each one applies to.
 */
public final class DayListAdapter extends RecyclerView.Adapter
    implements WeekdaySelectionListener {
  private static final Logger2 logger = Logger2.forName("bqx");
  public final ScriptEnvironment eventLogger;
  public final BootstrapEventLogger eventFactory;
  public final ReorderListener listener;
  /**
   * Maps a zero-based weekday (the Calendar day minus one, so 0 is Sunday) to the index of its
   * check box in a row. It is unmodifiable and holds exactly the keys 0 to 6.
   */
  private final Map dayIndexMap;
  public List days;

  public DayListAdapter(
      ScriptEnvironment eventLogger, BootstrapEventLogger eventFactory, ReorderListener listener,
      byte[] unusedFirst, byte[] unusedSecond, byte[] unusedThird) {
    this.eventLogger = eventLogger;
    this.eventFactory = eventFactory;
    this.listener = listener;
    Map map = new HashMap(7);
    // With a Monday-first locale getFirstDayOfWeek() is 2, so firstDay is 1. Then i = 0 gives key
    // 1 (Monday) mapped to box 0, and i = 6 gives key 0 (Sunday) mapped to box 6.
    int firstDay = Calendar.getInstance(TimeZone.getDefault()).getFirstDayOfWeek() - 1;
    for (int i = 0; i < 7; i++) {
      map.put(Integer.valueOf((i + firstDay) % 7), Integer.valueOf(i));
    }
    this.dayIndexMap = Collections.unmodifiableMap(map);
  }

  @Override
  public final void onSelectionChanged(int i, int i2) {
    this.listener.onDayOrderChanged(i, i2);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new WeekdayViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.day_list_options, viewGroup, false));
  }

  @Override
  public final int getItemCount() {
    List list = this.days;
    if (list == null) {
      return 0;
    }
    return list.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    WeekdayViewHolder weekdayViewHolder = (WeekdayViewHolder) holder;
    ScheduleWindow scheduleWindow = (ScheduleWindow) this.days.get(i);
    Context context = weekdayViewHolder.titleView.getContext();
    weekdayViewHolder.titleView.setText(DateFormatter.formatTime(context, scheduleWindow.startHour));
    weekdayViewHolder.descriptionView.setText(DateFormatter.formatTime(context, scheduleWindow.startHour + scheduleWindow.lengthHours));
    // Each control in the row is tagged with the adapter position under R.string.day_index.
    weekdayViewHolder.prevButton.setTag(R.string.day_index, Integer.valueOf(i));
    weekdayViewHolder.nextButton.setTag(R.string.day_index, Integer.valueOf(i));
    // Holders are recycled, so every box is first retagged with this position and unticked before
    // the window's own days are ticked.
    List list = weekdayViewHolder.dayCheckBoxes;
    ScheduleWindow scheduleWindow2 = (ScheduleWindow) this.days.get(i);
    for (CheckBox checkBox : (List<CheckBox>) list) {
      checkBox.setTag(R.string.day_index, Integer.valueOf(i));
      DayListAdapter.setDayChecked(checkBox, false);
    }
    List list2 = scheduleWindow2.days;
    if (list2 != null) {
      for (Integer intValue : (List<Integer>) list2) {
        // Day values outside 0 to 6 have no box, so they are logged as severe and skipped instead
        // of ticking anything.
        if (dayIndexMap.containsKey(intValue)) {
          DayListAdapter.setDayChecked((CheckBox) list.get(((Integer) this.dayIndexMap.get(intValue)).intValue()), true);
        } else {
          logger.atSevere().withSiteId(658).log(
              "Invalid index (%d) for day, should not have happened!", intValue);
        }
      }
    }
  }

  /**
   * A null entry in the box list is ignored. Otherwise the text colour is switched along with the
   * checked state, so both always agree.
   */
  private static final void setDayChecked(CheckBox checkBox, boolean value) {
    if (checkBox == null) {
      return;
    }
    checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(), value ? R.color.day_selected_text : R.color.day_unselected_text));
    checkBox.setChecked(value);
  }
}
