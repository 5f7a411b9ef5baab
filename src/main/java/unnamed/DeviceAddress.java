/*
 * Holds where a Cast device answers as an immutable value that can pass through a Parcel between
 * screens or processes and can serve as a map or set key. writeToParcel writes the host, the HTTP
 * port and the HTTPS port in that order, and CREATOR reads them back in the same order into a new
 * instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Where a Cast device answers: its host and the ports of its HTTP (8008) and HTTPS (8443)
 * servers. Two addresses are equal when all three match.
 */
public final class DeviceAddress implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            // The reads must follow writeToParcel's order: host, then httpPort, then httpsPort.
            // Swapping the two int reads would quietly exchange the ports.
            return new DeviceAddress(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new DeviceAddress[size];
        }
    };

    public final String host;
    public final int httpPort;
    public final int httpsPort;

    public DeviceAddress(String host, int httpPort, int httpsPort) {
        this.host = host;
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceAddress)) {
            return false;
        }
        DeviceAddress other = (DeviceAddress) obj;
        // TextUtils.equals counts two null hosts as equal, so addresses without a host still
        // compare by their ports.
        return TextUtils.equals(host, other.host) && httpPort == other.httpPort && httpsPort == other.httpsPort;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, with a null host counting as 0, so
        // equal addresses hash alike; e.g. a null host with ports 8008 and 8443 gives
        // (0*31+8008)*31+8443 = 256691.
        return ((host == null ? 0 : host.hashCode()) * 31 + httpPort) * 31 + httpsPort;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeInt(httpPort);
        dest.writeInt(httpsPort);
    }
}
