/*
 * Immutable, parcelable pair of a proxy server string and a bypass list string, either of which
 * may be null, with value equality, hashing and a readable toString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProxySettings implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator3(20);
    public final String bypassList;
    public final String server;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProxySettings)) {
            return false;
        }
        ProxySettings proxySettings = (ProxySettings) obj;
        if (ObjectUtils.areEqual(this.server, proxySettings.server) && ObjectUtils.areEqual(this.bypassList, proxySettings.bypassList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String serverValue = this.server;
        // A null field counts as 0 in the hash; for example, a null server with bypassList "a"
        // gives 0 × 31 + 97 = 97.
        int hashCode = serverValue == null ? 0 : serverValue.hashCode();
        String bypassValue = this.bypassList;
        int i = 0;
        if (bypassValue != null) {
            i = bypassValue.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        return "ProxySettings(server=" + this.server + ", bypassList=" + this.bypassList + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The server is written before the bypass list, so the creator must read them back in this
        // order; null strings are allowed here.
        parcel.writeString(this.server);
        parcel.writeString(this.bypassList);
    }

    public ProxySettings(String server, String bypassList) {
        this.server = server;
        this.bypassList = bypassList;
        // The bypass list length is read without a server, but its value is not used.
        CharSequence serverText = this.server;
        if (serverText == null || serverText.length() == 0) {
            CharSequence bypassText = this.bypassList;
            if (bypassText != null) {
                bypassText.length();
            }
        }
    }
}
