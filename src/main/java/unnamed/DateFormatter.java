package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/** Formats times of the day the way the user's clock setting shows them. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * The time of day hours after midnight, in the user's 12- or 24-hour format. The fraction of an
     * hour gives the minutes, and hours past midnight wrap, so 30.5 is shown as 06:30.
     */
    public static String formatTime(Context context, float hours) {
        int minutes = Math.round(hours * 60f);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, (minutes / 60) % 24);
        calendar.set(Calendar.MINUTE, minutes % 60);
        return DateFormat.getTimeFormat(context).format(calendar.getTime());
    }
}
