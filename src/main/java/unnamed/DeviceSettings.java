/*
 * Holds a device's settings, which come either from JSON through fromJson or from a Parcel, and
 * which can be written back to a Parcel. fromJson fills each field from its key and uses a default
 * when the key is absent; it also builds ScheduleWindow objects from the windows array. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceSettings implements Parcelable {
    public static final Logger2 logger = Logger2.forTag("dvd");
    public static final Parcelable.Creator CREATOR = new ParcelCreator3(18);
    public boolean demoToUser;
    public boolean doNotDisturb;
    public boolean enabled;
    public float ledBrightness;
    public float volume;
    public List windows;

    public static DeviceSettings fromJson(JSONObject json) throws JSONException {
        DeviceSettings deviceSettings = new DeviceSettings();
        deviceSettings.enabled = json.optBoolean("enabled", false);
        deviceSettings.volume = (float) json.optDouble("volume", 0.0d);
        // A missing led_brightness defaults to 0.5, while a missing volume defaults to 0.
        deviceSettings.ledBrightness = (float) json.optDouble("led_brightness", 0.5d);
        deviceSettings.doNotDisturb = json.optBoolean("do_not_disturb", false);
        deviceSettings.demoToUser = json.optBoolean("demo_to_user", false);
        JSONArray windowsArray = json.optJSONArray("windows");
        if (windowsArray != null) {
            ArrayList windowList = new ArrayList();
            for (int i = 0; i < windowsArray.length(); i++) {
                ScheduleWindow scheduleWindow = new ScheduleWindow();
                // Each element must be a JSON object; any other kind of element makes this cast
                // throw ClassCastException.
                JSONObject windowJson = (JSONObject) windowsArray.get(i);
                scheduleWindow.startHour = (float) windowJson.optDouble("start_hour", 0.0d);
                scheduleWindow.lengthHours = (float) windowJson.optDouble("length_hours", 0.0d);
                JSONArray daysArray = windowJson.optJSONArray("days");
                if (daysArray != null) {
                    ArrayList dayList = new ArrayList(daysArray.length());
                    for (int dayIndex = 0; dayIndex < daysArray.length(); dayIndex++) {
                        // Entries that cannot be read as numbers become -1; for example, days [1,
                        // "x"] gives [1, -1].
                        dayList.add(Integer.valueOf(daysArray.optInt(dayIndex, -1)));
                    }
                    scheduleWindow.days = dayList;
                    // Only windows that have a days array are kept; a window without one is
                    // dropped.
                    windowList.add(scheduleWindow);
                }
            }
            // windows stays null, never an empty list, when the key is absent or when every window
            // was dropped.
            if (!windowList.isEmpty()) {
                deviceSettings.windows = windowList;
            }
        }
        return deviceSettings;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the Parcel constructor. Booleans travel as one byte
        // each, and any nonzero byte reads back as true.
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
        parcel.writeFloat(this.volume);
        parcel.writeFloat(this.ledBrightness);
        parcel.writeByte(this.doNotDisturb ? (byte) 1 : 0);
        parcel.writeByte(this.demoToUser ? (byte) 1 : 0);
        parcel.writeTypedList(this.windows);
    }

    public DeviceSettings(Parcel parcel) {
        this.enabled = parcel.readByte() != 0;
        this.volume = parcel.readFloat();
        this.ledBrightness = parcel.readFloat();
        this.doNotDisturb = parcel.readByte() != 0;
        this.demoToUser = parcel.readByte() != 0;
        this.windows = parcel.createTypedArrayList(ScheduleWindow.CREATOR);
    }

    private DeviceSettings() {
    }
}
