// Stand-in for the Play services Cast API (closed host code): only the members the app calls.
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A Cast receiver found on the network, as a media route carries it in its extras. The app reads
 * the fields under the names its calls use: c the address, d the friendly name, e the model name,
 * g the device type, h the build version, m the device's hotspot BSSID, o its receiver (cloud) id.
 */
public class CastDevice implements Parcelable {
    public static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    public static final int CAPABILITY_VIDEO_OUT = 1;
    public static final int CAPABILITY_VIDEO_IN = 2;
    public static final int CAPABILITY_AUDIO_OUT = 4;
    public static final int CAPABILITY_AUDIO_IN = 8;
    public static final int CAPABILITY_MULTIZONE_GROUP = 32;

    private final String deviceId;
    public final InetAddress c;
    public final String d;
    public final String e;
    public final int g;
    public final String h;
    public final String m;
    public final String o;
    private final int servicePort;
    private final int capabilities;

    public CastDevice(String deviceId, InetAddress address, String friendlyName, String modelName,
            int deviceType, String deviceVersion, String hotspotBssid, String receiverId,
            int servicePort, int capabilities) {
        this.deviceId = deviceId;
        this.c = address;
        this.d = friendlyName;
        this.e = modelName;
        this.g = deviceType;
        this.h = deviceVersion;
        this.m = hotspotBssid;
        this.o = receiverId;
        this.servicePort = servicePort;
        this.capabilities = capabilities;
    }

    /** The device id. */
    public String b() {
        return deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return d;
    }

    public String getModelName() {
        return e;
    }

    public InetAddress getInetAddress() {
        return c;
    }

    public int getServicePort() {
        return servicePort;
    }

    public boolean hasCapability(int capability) {
        return (capabilities & capability) == capability;
    }

    /** Same as hasCapability. */
    public boolean d(int capability) {
        return hasCapability(capability);
    }

    /** Whether the device was found on the local network (it has an address there). */
    public boolean e() {
        return c != null;
    }

    public void putInBundle(Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable(EXTRA_CAST_DEVICE, this);
        }
    }

    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        extras.setClassLoader(CastDevice.class.getClassLoader());
        return (CastDevice) extras.getParcelable(EXTRA_CAST_DEVICE);
    }

    /** Same as getFromBundle. */
    public static CastDevice a(Bundle extras) {
        return getFromBundle(extras);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CastDevice)) {
            return false;
        }
        String otherId = ((CastDevice) other).deviceId;
        return deviceId == null ? otherId == null : deviceId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return deviceId == null ? 0 : deviceId.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + d + "\" (" + deviceId + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(deviceId);
        out.writeString(c == null ? null : c.getHostAddress());
        out.writeString(d);
        out.writeString(e);
        out.writeInt(g);
        out.writeString(h);
        out.writeString(m);
        out.writeString(o);
        out.writeInt(servicePort);
        out.writeInt(capabilities);
    }

    public static final Parcelable.Creator<CastDevice> CREATOR = new Parcelable.Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel in) {
            String id = in.readString();
            String host = in.readString();
            InetAddress address = null;
            if (host != null) {
                try {
                    address = InetAddress.getByName(host);
                } catch (UnknownHostException ignored) {
                    address = null;
                }
            }
            return new CastDevice(id, address, in.readString(), in.readString(), in.readInt(),
                    in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };
}
