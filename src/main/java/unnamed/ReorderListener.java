package unnamed;

import java.util.List;

/** Callback to notify day reorder. */
public interface ReorderListener {
  /**
   * @param daysToPropagate updated list of days
   */
  void onDaysChanged(List daysToPropagate);

  /**
   * @param day1 first day to be swapped
   * @param day2 second day to be swapped
   */
  void onDayOrderChanged(int day1, int day2);
}
