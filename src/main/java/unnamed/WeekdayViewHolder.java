/*
 * Sets up one row of seven day check boxes plus previous and next buttons. The constructor maps
 * each column to a day of the week starting at the locale's first day, labels each box with a
 * narrow day name from SimpleDateFormat or from a resource array, and tags each box with its
 * column. All boxes share one ActionClickListener2 with id 0, which reads those tags and
 * dayIndexes to update the schedule. The arrow buttons get ClickActionListener with ids 4 and 5.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class WeekdayViewHolder extends RecyclerView.ViewHolder {
    private final View.OnClickListener clickListener;
    /**
     * Package-private so ActionClickListener2 can turn a column into a day index from 0 (Sunday)
     * to 6.
     */
    Map dayIndexes;
    private final Map dayNames;
    public WeekdaySelectionListener listener;
    final TextView titleView;
    final TextView descriptionView;
    final List dayCheckBoxes;
    public final ImageButton prevButton;
    final ImageButton nextButton;

    public WeekdayViewHolder(WeekdaySelectionListener listener, View view) {
        super(view);
        clickListener = new ActionClickListener2(this, 0);
        // Column position -> day of week, starting at the locale's first day of the week
        Map hashMap = new HashMap(7);
        // getFirstDayOfWeek is 1-based with Sunday as 1, so subtracting 1 gives a 0-based start;
        // with Monday first the start is 1 and column 6 maps to (6 + 1) % 7 = 0.
        int firstDayOfWeek = Calendar.getInstance(TimeZone.getDefault()).getFirstDayOfWeek() - 1;
        for (int i = 0; i < 7; i++) {
            hashMap.put(i, (i + firstDayOfWeek) % 7);
        }
        this.dayIndexes = hashMap;
        Context context = view.getContext().getApplicationContext();
        context.getClass();
        Map names;
        SimpleDateFormat sdf;
        try {
            // The pattern ccccc asks for the narrow stand-alone day name; if the pattern is
            // rejected, sdf stays null and the resource fallback is used.
            sdf = new SimpleDateFormat("ccccc", Locale.getDefault());
        } catch (IllegalArgumentException e) {
            sdf = null;
        }
        if (sdf == null) {
            // Fall back to the day names from resources. Pairing stops at the shorter of 7 and
            // the resource array; days beyond it get no label.
            CharSequence[] dayLabels = context.getResources().getTextArray(2130903049);
            dayLabels.getClass();
            Map labelMap = new LinkedHashMap(16);
            // Pairing stops at the shorter of 7 and the array length, so a short array leaves the
            // later days without a name.
            for (int day = 0; day < 7 && day < dayLabels.length; day++) {
                labelMap.put(day, dayLabels[day].toString());
            }
            names = ImmutableMap.copyOf(labelMap);
        } else {
            Calendar cal = Calendar.getInstance();
            Map nameMap = new LinkedHashMap(16);
            for (int day = 0; day < 7; day++) {
                // Day index 0 to 6 becomes Calendar.DAY_OF_WEEK 1 to 7 (Sunday to Saturday), so
                // names are keyed by day, not by column.
                cal.set(Calendar.DAY_OF_WEEK, day + 1);
                nameMap.put(day, sdf.format(cal.getTime()));
            }
            names = ImmutableMap.copyOf(nameMap);
        }
        dayNames = names;
        this.listener = listener;
        titleView = (TextView) view.findViewById(2131362267);
        descriptionView = (TextView) view.findViewById(2131362843);
        dayCheckBoxes = new ArrayList(7);
        dayCheckBoxes.add((CheckBox) view.findViewById(2131362010));
        dayCheckBoxes.add((CheckBox) view.findViewById(2131362011));
        dayCheckBoxes.add((CheckBox) view.findViewById(2131362012));
        dayCheckBoxes.add((CheckBox) view.findViewById(2131362013));
        dayCheckBoxes.add((CheckBox) view.findViewById(2131362014));
        dayCheckBoxes.add((CheckBox) view.findViewById(2131362015));
        dayCheckBoxes.add((CheckBox) view.findViewById(2131362016));
        Resources resources = view.getContext().getResources();
        for (int i4 = 0; i4 < dayCheckBoxes.size(); i4++) {
            CheckBox checkBox = (CheckBox) dayCheckBoxes.get(i4);
            Integer index = i4;
            // This is the column tag read in ActionClickListener2 case 0; that case also expects a
            // row-position tag, which this constructor does not set.
            checkBox.setTag(2131952461, index);
            checkBox.setOnClickListener(clickListener);
            Map dayIndexMap = this.dayIndexes;
            dayIndexMap.getClass();
            Integer dayIndex = (Integer) dayIndexMap.get(index);
            dayIndex.getClass();
            int dow = dayIndex;
            // Text is looked up by day, not column, so a Monday-first locale puts Monday's name in
            // column 0.
            checkBox.setText((CharSequence) dayNames.get(Integer.valueOf(dow)));
            // The description array is indexed directly by day, so it needs at least seven
            // entries.
            checkBox.setContentDescription(resources.getTextArray(2130903050)[dow]);
        }
        prevButton = (ImageButton) view.findViewById(2131362265);
        // Both arrow buttons share this holder and listener, and differ only in action id.
        prevButton.setOnClickListener(new ClickActionListener(this, listener, 4));
        nextButton = (ImageButton) view.findViewById(2131362841);
        nextButton.setOnClickListener(new ClickActionListener(this, listener, 5));
    }
}
