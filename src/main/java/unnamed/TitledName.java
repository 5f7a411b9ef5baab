/*
 * Parcelable key with a label; identity is the key alone, and toString shows the label with its
 * first letter title-cased.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TitledName implements Parcelable {
    public final String key;
    private final String label;

    public static final Creator CREATOR = new ParcelCreator3(13);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TitledName)) return false;
        return key.equals(((TitledName) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        // Empty or null labels pass through unchanged; "english" becomes "English", and a
        // one-letter "a" becomes "A".
        String name = TextUtils.isEmpty(label) ? label :
                label.length() == 1 ? Character.toString(Character.toTitleCase(label.charAt(0))) : Character.toTitleCase(label.charAt(0)) + label.substring(1);
        // Turns an empty result into null, so an empty or null label yields null from toString.
        return com.google.common.base.Strings.emptyToNull(name);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(key);
        parcel.writeValue(label);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads key then label, the order writeToParcel writes them.
     */
    public TitledName(Parcel in) {
        this.key = (String) in.readValue(this.getClass().getClassLoader());
        this.label = (String) in.readValue(this.getClass().getClassLoader());
    }

    public TitledName(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
