/*
 * One Parcelable.Creator implementation serves five types, chosen by the kind given at
 * construction. Kind 0 is NestProductInfo, 1 BluetoothTarget, 2 AmbientSample, 3 ConfigData, and
 * any other value NaturalBackDestination. newArray and createFromParcel must use the same mapping.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.nest.weavekit.EntryKey;

public final class ParcelableCreatorFactory implements Parcelable.Creator {
    private final int kind;

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new NestProductInfo[i];
            case 1:
                return new BluetoothTarget[i];
            case 2:
                return new AmbientSample[i];
            case 3:
                return new ConfigData[i];
            default:
                // Any kind outside 0 to 3 lands here rather than failing.
                return new NaturalBackDestination[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                parcel.getClass();
                // Uses NestProductInfo's class loader so nested parcelables resolve. A null
                // descriptor, deviceId or entryKey read here makes the constructor throw.
                NestDescriptor nestDescriptor = (NestDescriptor) parcel.readParcelable(NestProductInfo.class.getClassLoader());
                String readString = parcel.readString();
                Parcelable readParcelable = parcel.readParcelable(NestProductInfo.class.getClassLoader());
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                return new NestProductInfo(nestDescriptor, readString, (EntryKey) readParcelable, readString2, readString3);
            case 1:
                return new BluetoothTarget(parcel);
            case 2:
                return new AmbientSample(parcel);
            case 3:
                return new ConfigData(parcel);
            default:
                String readString4 = parcel.readString();
                // A missing name throws NullPointerException before fromName looks it up.
                readString4.getClass();
                return NaturalBackDestination.fromName(readString4);
        }
    }

    public ParcelableCreatorFactory(int i) {
        this.kind = i;
    }
}
