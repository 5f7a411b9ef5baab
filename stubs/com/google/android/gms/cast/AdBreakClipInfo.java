// Stand-in for the Play services Cast AdBreakClipInfo (closed host code): only the members the app uses.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreators;
import unnamed.Preconditions;

/** One clip of an ad break in a Cast media item. */
public class AdBreakClipInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(19);

    private final String id;
    private final String title;
    private final long durationInMs;
    private final String contentUrl;
    private final String mimeType;
    private final String clickThroughUrl;
    private final String customDataAsString;
    private final String contentId;
    private final String imageUrl;
    private final long whenSkippableInMs;
    private final String hlsSegmentFormat;
    private final VastAdsRequest vastAdsRequest;

    public AdBreakClipInfo(String id, String title, long durationInMs, String contentUrl, String mimeType,
            String clickThroughUrl, String customDataAsString, String contentId, String imageUrl, long whenSkippableInMs,
            String hlsSegmentFormat, VastAdsRequest vastAdsRequest) {
        this.id = id;
        this.title = title;
        this.durationInMs = durationInMs;
        this.contentUrl = contentUrl;
        this.mimeType = mimeType;
        this.clickThroughUrl = clickThroughUrl;
        this.customDataAsString = customDataAsString;
        this.contentId = contentId;
        this.imageUrl = imageUrl;
        this.whenSkippableInMs = whenSkippableInMs;
        this.hlsSegmentFormat = hlsSegmentFormat;
        this.vastAdsRequest = vastAdsRequest;
    }

    /**
     * Only getId reads a value back in this stub; the Play services class also has getters such as
     * getTitle, getDurationInMs and getCustomData, which returns a JSONObject.
     */
    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 2, id);
        Preconditions.writeString(parcel, 3, title);
        Preconditions.writeLong(parcel, 4, durationInMs);
        Preconditions.writeString(parcel, 5, contentUrl);
        Preconditions.writeString(parcel, 6, mimeType);
        Preconditions.writeString(parcel, 7, clickThroughUrl);
        Preconditions.writeString(parcel, 8, customDataAsString);
        Preconditions.writeString(parcel, 9, contentId);
        Preconditions.writeString(parcel, 10, imageUrl);
        Preconditions.writeLong(parcel, 11, whenSkippableInMs);
        Preconditions.writeString(parcel, 12, hlsSegmentFormat);
        Preconditions.writeParcelable(parcel, 13, vastAdsRequest, flags);
        Preconditions.finishObjectHeader(parcel, header);
    }
}
