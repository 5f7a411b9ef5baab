/*
 * Callback for a weekday choice, given a day index and a position.
 */
package unnamed;

public interface WeekdaySelectionListener {
    void onSelectionChanged(int dayIndex, int position);
}
