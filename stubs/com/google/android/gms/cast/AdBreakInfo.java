// Stand-in for the Play services Cast AdBreakInfo (closed host code): only the members the app uses.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreators;
import unnamed.Preconditions;

/** An ad break of a Cast media item: where it plays and which clips it holds. */
public class AdBreakInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(20);

    private final long playbackPositionInMs;
    private final String id;
    private final long durationInMs;
    private final boolean isWatched;
    private final String[] breakClipIds;
    private final boolean isEmbedded;
    private final boolean isExpanded;

    public AdBreakInfo(long playbackPositionInMs, String id, long durationInMs, boolean isWatched, String[] breakClipIds,
            boolean isEmbedded, boolean isExpanded) {
        this.playbackPositionInMs = playbackPositionInMs;
        this.id = id;
        this.durationInMs = durationInMs;
        this.isWatched = isWatched;
        this.breakClipIds = breakClipIds;
        this.isEmbedded = isEmbedded;
        this.isExpanded = isExpanded;
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeLong(parcel, 2, playbackPositionInMs);
        Preconditions.writeString(parcel, 3, id);
        Preconditions.writeLong(parcel, 4, durationInMs);
        Preconditions.writeInt(parcel, 5, isWatched ? 1 : 0);
        // A string list has the same layout in the parcel as a string array.
        Preconditions.writeStringList(parcel, 6, breakClipIds == null ? null : Arrays.asList(breakClipIds));
        Preconditions.writeInt(parcel, 7, isEmbedded ? 1 : 0);
        Preconditions.writeInt(parcel, 8, isExpanded ? 1 : 0);
        Preconditions.finishObjectHeader(parcel, header);
    }
}
