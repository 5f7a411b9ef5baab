/*
 * Receives the chosen time from the dialog and passes it on, with the fragment's stored index and
 * component, to a TimeSetCallback.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener
{
    public final TimePickerFragment pickerFragment;

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        TimePickerFragment timePickerFragment = pickerFragment;

        Fragment fragment = timePickerFragment.getParentFragment();
        // The parent fragment is preferred as receiver, then the activity; whichever is used must
        // implement TimeSetCallback, or the cast throws ClassCastException.
        TimeSetCallback host = fragment != null ? (TimeSetCallback) fragment : (TimeSetCallback) timePickerFragment.getActivity();
        host.onTimeSelected(hourOfDay, minute, timePickerFragment.selectedIndex, timePickerFragment.selectedComponent);
    }

    public TimePickerListener(TimePickerFragment pickerFragment)
    {
        this.pickerFragment = pickerFragment;
    }
}
