/*
 * Pairs a MediaLoadRequestData with optional JSON custom data, writes both to a Parcel and
 * compares them by value. writeToParcel first stores customData as a string in customDataString,
 * then writes the request under id 2 and that string under id 3.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import org.json.JSONObject;

import unnamed.IndexedCreator;
import unnamed.JsonUtils;
import unnamed.Preconditions;

public class SessionState extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(15);
    private final JSONObject customData;
    public final MediaLoadRequestData loadRequestData;
    // Serialized form of customData, set just before parceling.
    String customDataString;

    public SessionState(MediaLoadRequestData loadRequestData, JSONObject customData) {
        this.loadRequestData = loadRequestData;
        this.customData = customData;
    }

    @Override
    public final int hashCode() {
        // String.valueOf makes a null customData hash as the text "null".
        return Arrays.hashCode(new Object[]{this.loadRequestData, String.valueOf(this.customData)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        if (this.customData == null) {
            this.customDataString = null;
        } else {
            this.customDataString = this.customData.toString();
        }
        int header = Preconditions.beginObjectHeader(parcel);
        // The nested request is written as a Parcelable and is given the same flags this method
        // received.
        Preconditions.writeParcelable(parcel, 2, this.loadRequestData, flags);
        Preconditions.writeString(parcel, 3, this.customDataString);
        Preconditions.finishObjectHeader(parcel, header);
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) o;
        // Both customData values go straight to JsonUtils.jsonEquals with no null pre-check,
        // unlike MediaTrack, so null handling here rests on that helper.
        if (JsonUtils.jsonEquals(this.customData, sessionState.customData) && Preconditions.equal(this.loadRequestData, sessionState.loadRequestData)) {
            return true;
        }
        return false;
    }
}
