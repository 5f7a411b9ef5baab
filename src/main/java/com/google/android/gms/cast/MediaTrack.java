/*
 * Holds one media track's description so it can cross a Parcel boundary and be compared by value.
 * The constructor stores every field as given. writeToParcel first turns the JSON customData into
 * customDataString, then writes each field under a fixed numeric id from 2 to 10, and readers of
 * the parcel depend on those ids. equals and hashCode both cover all nine fields: equals compares
 * customData as JSON, while hashCode uses its string form.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.CastUtils;
import unnamed.IndexedCreator;
import unnamed.JsonUtils;
import unnamed.Preconditions;

public final class MediaTrack extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(14);
    // Serialized form of customData, set just before parceling.
    String customDataString;
    /**
     * May be null; it stays private and reaches the parcel only through customDataString.
     */
    private final JSONObject customData;
    public long trackId;
    public int type;
    public String contentId;
    public String contentType;
    public String name;
    public final String language;
    public int subtype;
    public final List roles;

    public MediaTrack(long trackId, int type, String contentId, String contentType, String name, String language, int subtype, List roles, JSONObject customData) {
        this.trackId = trackId;
        this.type = type;
        this.contentId = contentId;
        this.contentType = contentType;
        this.name = name;
        this.language = language;
        this.subtype = subtype;
        this.roles = roles;
        this.customData = customData;
    }

    @Override
    public final int hashCode() {
        // String.valueOf turns a null customData into the text "null", so a track without custom
        // data hashes with no null check.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.trackId), Integer.valueOf(this.type), this.contentId, this.contentType, this.name, this.language, Integer.valueOf(this.subtype), this.roles, String.valueOf(this.customData)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This runs on every write, so the string matches customData at the moment of parceling,
        // and a null customData gives a null string.
        if (this.customData == null) {
            this.customDataString = null;
        } else {
            this.customDataString = this.customData.toString();
        }
        // The position returned here is passed back to finishObjectHeader after the last field, so
        // every field write must sit between these two calls.
        int header = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeLong(parcel, 2, this.trackId);
        Preconditions.writeInt(parcel, 3, this.type);
        Preconditions.writeString(parcel, 4, this.contentId);
        Preconditions.writeString(parcel, 5, this.contentType);
        Preconditions.writeString(parcel, 6, this.name);
        Preconditions.writeString(parcel, 7, this.language);
        Preconditions.writeInt(parcel, 8, this.subtype);
        Preconditions.writeStringList(parcel, 9, this.roles);
        Preconditions.writeString(parcel, 10, this.customDataString);
        Preconditions.finishObjectHeader(parcel, header);
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaTrack)) {
            return false;
        }
        MediaTrack mediaTrack = (MediaTrack) o;
        // A track with custom data never equals one without it; when both are null, the JSON
        // comparison below is skipped and only the plain fields decide.
        if ((this.customData == null) != (mediaTrack.customData == null)) {
            return false;
        }
        if ((this.customData == null || mediaTrack.customData == null || JsonUtils.jsonEquals(this.customData, mediaTrack.customData)) && this.trackId == mediaTrack.trackId && this.type == mediaTrack.type && CastUtils.objectsEqual(this.contentId, mediaTrack.contentId) && CastUtils.objectsEqual(this.contentType, mediaTrack.contentType) && CastUtils.objectsEqual(this.name, mediaTrack.name) && CastUtils.objectsEqual(this.language, mediaTrack.language) && this.subtype == mediaTrack.subtype && CastUtils.objectsEqual(this.roles, mediaTrack.roles)) {
            return true;
        }
        return false;
    }
}
