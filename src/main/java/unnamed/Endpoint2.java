/*
 * Parcelable description of a network endpoint whose identity is its id alone: equals and hashCode
 * ignore host, name, label and icon. The parcel constructor reads fields in the order
 * writeToParcel writes them (id, host, name, label, icon Uri), so both must change together.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Endpoint2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator3(8);
    public String host;
    public String label;
    public String name;
    public Uri iconUri;
    public String id;

    public Endpoint2(Parcel parcel) {
        this.id = (String) parcel.readValue(getClass().getClassLoader());
        String str = (String) parcel.readValue(getClass().getClassLoader());
        if (str != null) {
            this.host = str;
        }
        this.name = (String) parcel.readValue(getClass().getClassLoader());
        this.label = (String) parcel.readValue(getClass().getClassLoader());
        // The icon uses Uri's own parcel format, read back through Uri.CREATOR to mirror
        // Uri.writeToParcel.
        this.iconUri = Uri.CREATOR.createFromParcel(parcel);
    }

    /**
     * Only the host is set here. The id stays null, and all endpoints with null ids compare equal.
     */
    public Endpoint2(String str) {
        this.host = str;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Endpoint2)) {
            return false;
        }
        Endpoint2 endpoint2 = (Endpoint2) obj;
        String str = this.id;
        String str2 = endpoint2.id;
        if (str == null) {
            return str2 == null;
        } else {
            return Objects.equals(str, str2);
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.id;
        return str == null ? 0 : str.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.name;
        String str2 = this.id;
        String valueOf = String.valueOf(str);
        String valueOf2 = String.valueOf(str2);
        // Produces "name (id)", with null parts shown as "null"; the capacity adds 3 for " (" and
        // ")". Example: name "Hall" and a null id give "Hall (null)".
        return new StringBuilder(valueOf.length() + 3 + valueOf2.length()).append(valueOf).append(" (").append(valueOf2).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.id);
        parcel.writeValue(this.host);
        parcel.writeValue(this.name);
        parcel.writeValue(this.label);
        Uri.writeToParcel(parcel, this.iconUri);
    }
}
