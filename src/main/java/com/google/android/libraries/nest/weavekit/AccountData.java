/*
 * Immutable record of the values DeviceManager.registerServiceAndPairToAccount takes: payload
 * text, numeric service ID, user ID, service config bytes and pairing token. Instances come from
 * AccountData$Builder, are compared field by field and are written to a Parcel in a fixed order.
 */
package com.google.android.libraries.nest.weavekit;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Arrays;

import unnamed.ParcelCreator2;
import unnamed.Preconditions;

public final class AccountData implements Parcelable {
    private final String payload;
    private final long serviceId;
    private final String userId;
    private final byte[] serviceConfig;
    private final String pairingToken;

    public AccountData(String payload, long serviceId, String userId,
            byte[] serviceConfig, String pairingToken) {
        this.payload = Preconditions.checkNotNull(payload);
        this.serviceId = serviceId;
        this.userId = Preconditions.checkNotNull(userId);
        this.serviceConfig = Preconditions.checkNotNull(serviceConfig);
        this.pairingToken = Preconditions.checkNotNull(pairingToken);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AccountData that = (AccountData) o;

        // serviceConfig is compared by content with Arrays.equals, so two instances holding equal
        // bytes in different arrays are equal.
        if ((serviceId != that.serviceId) ||
                !userId.equals(that.userId) ||
                !Arrays.equals(serviceConfig, that.serviceConfig) ||
                !pairingToken.equals(that.pairingToken) ||
                !payload.equals(that.payload)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does; for
        // example, serviceId 0x100000001 gives 1 ^ 1 = 0. Each field that equals checks is then
        // mixed in with the usual multiplier of 31.
        int result = ((int) (serviceId ^ (serviceId >>> 32)));
        result = 31 * result + userId.hashCode();
        result = 31 * result + Arrays.hashCode(serviceConfig);
        result = 31 * result + pairingToken.hashCode();
        result = 31 * result + payload.hashCode();
        return result;
    }

    public String getPairingToken() {
        return pairingToken;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Returns a copy, so callers cannot change the stored bytes.
     */
    public byte[] getServiceConfig() {
        return Arrays.copyOf(serviceConfig, serviceConfig.length);
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // pairingToken is left out of this text, and serviceConfig is shown as Base64 with flag 0,
        // which ends in a line break.
        return "AccountData{" +
                "payload='" + payload + '\'' +
                ", serviceId=" + serviceId +
                ", userId='" + userId + '\'' +
                ", serviceConfig=" + Base64.encodeToString(serviceConfig, 0) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the constructor's parameter order; whatever reads the parcel
        // must take the long, user ID, bytes, pairing token and payload in exactly this sequence.
        dest.writeLong(serviceId);
        dest.writeString(userId);
        dest.writeByteArray(serviceConfig);
        dest.writeString(pairingToken);
        dest.writeString(payload);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator2(2);
}
