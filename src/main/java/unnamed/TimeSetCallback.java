/*
 * Receives the chosen hour and minute plus the index and component the picker opened with.
 */
package unnamed;

public interface TimeSetCallback
{
    void onTimeSelected(int hourOfDay, int minute, int index, int component);
}
