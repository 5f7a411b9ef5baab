/*
 * Carries an ad tag URL and an ads response string, built either directly or from a JSON object.
 * Both values are written to a Parcel under ids 2 and 3, and equality and the hash cover exactly
 * these two fields.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import org.json.JSONObject;

import unnamed.CastUtils;
import unnamed.IndexedCreator;
import unnamed.Preconditions;

public class VastAdsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(17);
    public final String adTagUrl;
    public final String adsResponse;

    public VastAdsRequest(String adTagUrl, String adsResponse) {
        this.adTagUrl = adTagUrl;
        this.adsResponse = adsResponse;
    }

    public static VastAdsRequest fromJson(JSONObject json) {
        // A null JSON object gives a null request, not a request whose fields are empty.
        if (json == null) {
            return null;
        }
        // The JSON keys are the field names themselves; no other key is read and neither value is
        // validated.
        return new VastAdsRequest(CastUtils.optStringOrNull(json, "adTagUrl"), CastUtils.optStringOrNull(json, "adsResponse"));
    }

    @Override
    public final int hashCode() {
        // Both fields used by equals are hashed here, so two equal requests always get the same
        // hash.
        return Arrays.hashCode(new Object[]{this.adTagUrl, this.adsResponse});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 2, this.adTagUrl);
        Preconditions.writeString(parcel, 3, this.adsResponse);
        Preconditions.finishObjectHeader(parcel, header);
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VastAdsRequest)) {
            return false;
        }
        VastAdsRequest vastAdsRequest = (VastAdsRequest) o;
        if (CastUtils.objectsEqual(this.adTagUrl, vastAdsRequest.adTagUrl) && CastUtils.objectsEqual(this.adsResponse, vastAdsRequest.adsResponse)) {
            return true;
        }
        return false;
    }
}
