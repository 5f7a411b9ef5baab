/*
 * Dialog fragment that shows a TimePickerDialog preset from its arguments, with the current time
 * as fallback. It keeps the "index" and "component" arguments so that TimePickerListener can send
 * them back with the chosen time.
 */
package unnamed;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class TimePickerFragment extends InjectedDialogFragmentBase2
{
    public int selectedComponent;
    public int selectedIndex;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Calendar calendar = Calendar.getInstance();
        Bundle arguments = getArguments();

        // Missing arguments count as an empty bundle, so every key below takes its default.
        if (arguments == null)
            arguments = Bundle.EMPTY;
        // Defaults are the current hour (0 to 23) and minute; at 14:05 with no arguments the
        // dialog opens at 14:05.
        int hour = arguments.getInt("hour", calendar.get(Calendar.HOUR_OF_DAY));
        int minute = arguments.getInt("minute", calendar.get(Calendar.MINUTE));

        // Both default to 0 and are only passed back, never used here.
        selectedIndex = arguments.getInt("index", 0);
        selectedComponent = arguments.getInt("component", 0);

        Context context = requireContext();
        // The 12- or 24-hour layout follows the device setting.
        return new TimePickerDialog(context, new TimePickerListener(this), hour, minute, DateFormat.is24HourFormat(context));
    }

    public TimePickerFragment()
    {
    }
}
