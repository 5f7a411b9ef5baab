// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A place: the twenty values ParcelCreator2 reads, in its order. */
public class GeoPlace implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(15);

    public final String id;
    public final ServiceInfo service;
    public final Mode mode;
    public final ArrayList attributions;
    public final String address;
    public final com.google.android.gms.maps.model.LatLng latLng;
    public final String name;
    public final Waypoint waypoint;
    public final String phoneNumber;
    public final ArrayList types;
    public final Option option;
    public final Integer priceLevel;
    public final Double rating;
    public final ArrayList photos;
    public final Integer ratingsTotal;
    public final Integer utcOffsetMinutes;
    public final com.google.android.gms.maps.model.LatLngBounds viewport;
    public final Uri websiteUri;
    public final String vicinity;
    public final Integer status;

    public GeoPlace(String id, ServiceInfo service, Mode mode, ArrayList attributions, String address, com.google.android.gms.maps.model.LatLng latLng, String name, Waypoint waypoint, String phoneNumber, ArrayList types, Option option, Integer priceLevel, Double rating, ArrayList photos, Integer ratingsTotal, Integer utcOffsetMinutes, com.google.android.gms.maps.model.LatLngBounds viewport, Uri websiteUri, String vicinity, Integer status) {
        this.id = id;
        this.service = service;
        this.mode = mode;
        this.attributions = attributions;
        this.address = address;
        this.latLng = latLng;
        this.name = name;
        this.waypoint = waypoint;
        this.phoneNumber = phoneNumber;
        this.types = types;
        this.option = option;
        this.priceLevel = priceLevel;
        this.rating = rating;
        this.photos = photos;
        this.ratingsTotal = ratingsTotal;
        this.utcOffsetMinutes = utcOffsetMinutes;
        this.viewport = viewport;
        this.websiteUri = websiteUri;
        this.vicinity = vicinity;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id);
        }
        dest.writeParcelable((Parcelable) service, flags);
        dest.writeParcelable((Parcelable) mode, flags);
        dest.writeList(attributions);
        if (address == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(address);
        }
        dest.writeParcelable((Parcelable) latLng, flags);
        if (name == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name);
        }
        dest.writeParcelable((Parcelable) waypoint, flags);
        if (phoneNumber == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(phoneNumber);
        }
        dest.writeList(types);
        dest.writeParcelable((Parcelable) option, flags);
        if (priceLevel == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(priceLevel);
        }
        if (rating == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(rating);
        }
        dest.writeList(photos);
        if (ratingsTotal == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(ratingsTotal);
        }
        if (utcOffsetMinutes == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(utcOffsetMinutes);
        }
        dest.writeParcelable((Parcelable) viewport, flags);
        dest.writeParcelable((Parcelable) websiteUri, flags);
        if (vicinity == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(vicinity);
        }
        if (status == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(status);
        }
    }
}
