/*
 * Rebuilds parcelable values from Android Parcels for twenty-one types behind one
 * Parcelable.Creator class, with the int given to the constructor choosing the type.
 * createFromParcel reads fields in a fixed order per type, and that order must match how each type
 * writes itself, because a Parcel carries no field names. newArray uses the same index to allocate
 * a typed array, so both switches must stay aligned. Indices 0 to 19 are explicit; any other value
 * falls to the Kind branch.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.nest.weavekit.AccessToken;
import com.google.android.libraries.nest.weavekit.AccountData;
import com.google.android.libraries.nest.weavekit.DeviceFilter;
import com.google.android.libraries.nest.weavekit.DeviceId;
import com.google.android.libraries.nest.weavekit.EntryKey;

import java.util.ArrayList;
import java.util.Objects;

import nl.Weave.DeviceManager.IdentifyDeviceCriteria;
import nl.Weave.DeviceManager.TargetDeviceModes;

/** Creator shared by several parcelable types; the type index picks which one is read or allocated. */
public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Type index fixed at construction; every call on this instance decodes or allocates the same
     * type.
     */
    private final int type;

    public ParcelCreator2(int i) {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        switch (this.type) {
            case 0: {
                byte[] bArr = parcel2.createByteArray();
                // getClass() on the array throws NullPointerException when the parcel held a null
                // array, so a missing token fails at once.
                bArr.getClass();
                return new AccessToken(bArr);
            }
            case 1: {
                // The first int is read into a local before the second, keeping the reads in
                // parcel order; e.g. ints 3 then 7 give IntPair(3, 7).
                int readInt = parcel2.readInt();
                return new IntPair(readInt, parcel2.readInt());
            }
            case 2: {
                long readLong = parcel2.readLong();
                String readString = parcel2.readString();
                readString.getClass();
                byte[] bArr2 = parcel2.createByteArray();
                bArr2.getClass();
                String readString2 = parcel2.readString();
                readString2.getClass();
                String readString3 = parcel2.readString();
                readString3.getClass();
                // Fields are read as long, string, bytes, string, string, but the constructor
                // takes the last string first; reordering these reads would shift values into the
                // wrong fields.
                return new AccountData(readString3, readLong, readString, bArr2, readString2);
            }
            case 3: {
                IdentifyDeviceCriteria identifyDeviceCriteria = new IdentifyDeviceCriteria();
                identifyDeviceCriteria.TargetProductId = parcel2.readInt();
                identifyDeviceCriteria.TargetVendorId = parcel2.readInt();
                identifyDeviceCriteria.TargetDeviceId = parcel2.readLong();
                identifyDeviceCriteria.TargetFabricId = parcel2.readLong();
                String readString4 = parcel2.readString();
                // A null mode string means any target mode; a non-null name is resolved with
                // TargetDeviceModes.valueOf.
                identifyDeviceCriteria.TargetModes = readString4 == null ? TargetDeviceModes.Any : TargetDeviceModes.valueOf(readString4);
                return new DeviceFilter(identifyDeviceCriteria);
            }
            case 4:
                return new DeviceId(parcel2.readLong());
            case 5:
                // Objects.requireNonNull makes a null key string fail with NullPointerException.
                return new EntryKey(Objects.requireNonNull(parcel2.readString()));
            case 6: {
                String readString5 = parcel2.readString();
                // A nullable string is preceded by an int flag: 0 means a string follows, any
                // other value means null and nothing more is read for that field; e.g. flag 1
                // yields null and the next read is the item list.
                String readString6 = parcel2.readInt() == 0 ? parcel2.readString() : null;
                return new NamedGroup(readString5, readString6, parcel2.readArrayList(ServiceItem.class.getClassLoader()));
            }
            case 7:
                return new ServiceList(parcel2.readArrayList(ServiceInfo.class.getClassLoader()));
            case 8: {
                String readString7 = parcel2.readString();
                // Same flag scheme for a nullable Integer: flag 0 then the value, otherwise null
                // with no value read.
                Integer valueOf = parcel2.readInt() == 0 ? Integer.valueOf(parcel2.readInt()) : null;
                // Arguments are evaluated left to right, so the parcel must hold string, flagged
                // int, list, three strings, then three more lists in exactly that order.
                return new DeviceRecord2(readString7, valueOf, parcel2.readArrayList(DeviceRecordItem.class.getClassLoader()), parcel2.readString(), parcel2.readString(), parcel2.readString(), parcel2.readArrayList(DeviceRecordItem.class.getClassLoader()), parcel2.readArrayList(DeviceRecordItem.class.getClassLoader()), parcel2.readArrayList(DeviceRecordItem.class.getClassLoader()));
            }
            case 9:
                return new GridSize(parcel2.readInt(), parcel2.readInt());
            case 10:
                // The element is read as a ParcelUuid, using the UuidWrapper class loader.
                return new ServiceUuid((ParcelUuid) parcel2.readParcelable(UuidWrapper.class.getClassLoader()));
            case 11:
                return new IntRange(parcel2.readInt(), parcel2.readInt());
            case 12:
                return new ListPair(parcel2.readArrayList(Waypoint.class.getClassLoader()), parcel2.readArrayList(Waypoint.class.getClassLoader()));
            case 13:
                return new NodePair((BaseNode) parcel2.readParcelable(NodeItem.class.getClassLoader()), (BaseNode) parcel2.readParcelable(NodeItem.class.getClassLoader()));
            case 14:
                return new TextStyle(parcel2.readString(), parcel2.readInt(), parcel2.readInt(), parcel2.readString());
            // Twenty fields are read in order; every nullable String, Integer or Double uses the
            // 0-means-present flag, while parcelables and lists are read directly.
            case 15: {
                String readInt2 = parcel2.readInt() == 0 ? parcel2.readString() : null;
                ServiceInfo serviceInfo = (ServiceInfo) parcel2.readParcelable(PlaceDetails.class.getClassLoader());
                Mode mode = (Mode) parcel2.readParcelable(PlaceDetails.class.getClassLoader());
                ArrayList readArrayList = parcel2.readArrayList(PlaceDetails.class.getClassLoader());
                String readString8 = parcel2.readInt() == 0 ? parcel2.readString() : null;
                LatLng latLng = (LatLng) parcel2.readParcelable(PlaceDetails.class.getClassLoader());
                String readString9 = parcel2.readInt() == 0 ? parcel2.readString() : null;
                Waypoint waypoint2 = (Waypoint) parcel2.readParcelable(PlaceDetails.class.getClassLoader());
                String readString10 = parcel2.readInt() == 0 ? parcel2.readString() : null;
                ArrayList readArrayList2 = parcel2.readArrayList(PlaceDetails.class.getClassLoader());
                Option option = (Option) parcel2.readParcelable(PlaceDetails.class.getClassLoader());
                Integer valueOf2 = parcel2.readInt() == 0 ? Integer.valueOf(parcel2.readInt()) : null;
                // A Double follows the same flag rule, reading a double only when the flag is 0.
                Double valueOf3 = parcel2.readInt() == 0 ? Double.valueOf(parcel2.readDouble()) : null;
                ArrayList readArrayList3 = parcel2.readArrayList(PlaceDetails.class.getClassLoader());
                Integer valueOf4 = parcel2.readInt() == 0 ? Integer.valueOf(parcel2.readInt()) : null;
                Integer valueOf5 = parcel2.readInt() == 0 ? Integer.valueOf(parcel2.readInt()) : null;
                LatLngBounds latLngBounds = (LatLngBounds) parcel2.readParcelable(PlaceDetails.class.getClassLoader());
                Uri uri = (Uri) parcel2.readParcelable(PlaceDetails.class.getClassLoader());
                String readString11 = parcel2.readInt() == 0 ? parcel2.readString() : null;
                Integer valueOf6 = parcel2.readInt() == 0 ? Integer.valueOf(parcel2.readInt()) : null;
                return new GeoPlace(readInt2, serviceInfo, mode, readArrayList, readString8, latLng, readString9, waypoint2, readString10, readArrayList2, option, valueOf2, valueOf3, readArrayList3, valueOf4, valueOf5, latLngBounds, uri, readString11, valueOf6);
            }
            case 16: {
                // Key and value are independently nullable, each with its own leading flag.
                String readString12 = parcel2.readInt() == 0 ? parcel2.readString() : null;
                return new KeyValue(readString12, parcel2.readInt() == 0 ? parcel2.readString() : null);
            }
            case 17:
                return new LinkPair((TypedNode) parcel2.readParcelable(BaseNode.class.getClassLoader()), (LinkTarget) parcel2.readParcelable(BaseNode.class.getClassLoader()));
            case 18:
                // Decoding is delegated to TypedNode.fromParcel with the same parcel.
                return TypedNode.fromParcel(parcel2);
            case 19: {
                String readString16 = parcel2.readString();
                // A null name fails through getClass() before the valueOf lookup.
                readString16.getClass();
                return Mode.valueOf(readString16);
            }
            // Reached for index 20 and for any value outside 0 to 19, including negatives; the
            // parcel must hold a non-null name here.
            default: {
                String readString17 = parcel2.readString();
                readString17.getClass();
                return Kind.valueOf(readString17);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new AccessToken[i];
            case 1:
                return new IntPair[i];
            case 2:
                return new AccountData[i];
            case 3:
                return new DeviceFilter[i];
            case 4:
                return new DeviceId[i];
            case 5:
                return new EntryKey[i];
            case 6:
                return new NamedGroup[i];
            case 7:
                return new ServiceList[i];
            case 8:
                return new DeviceRecord2[i];
            case 9:
                return new GridSize[i];
            case 10:
                return new ServiceUuid[i];
            case 11:
                return new IntRange[i];
            case 12:
                return new ListPair[i];
            case 13:
                return new NodePair[i];
            case 14:
                return new TextStyle[i];
            case 15:
                return new GeoPlace[i];
            case 16:
                return new KeyValue[i];
            case 17:
                return new LinkPair[i];
            case 18:
                return new TypedNode[i];
            case 19:
                return new Mode[i];
            // As in the decoder, every unmatched index yields a Kind array.
            default:
                return new Kind[i];
        }
    }
}
