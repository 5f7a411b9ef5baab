// Stand-in for the Play services Vision barcode detector options (closed host code): only the members the app uses.
package com.google.android.gms.vision.barcode.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.Preconditions;

/** Which barcode formats a detector looks for; 0 means every format. */
public final class BarcodeDetectorOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = Preconditions.validateObjectHeader(parcel);
            int barcodeFormats = 0;
            boolean extra = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (Preconditions.getFieldId(header)) {
                    case 2:
                        barcodeFormats = Preconditions.startIntRequest(parcel, header);
                        break;
                    case 3:
                        extra = Preconditions.checkIntRange(parcel, header);
                        break;
                    default:
                        Preconditions.validateParcel(parcel, header);
                        break;
                }
            }
            Preconditions.validateSignOutPacket(parcel, end);
            return new BarcodeDetectorOptions(barcodeFormats, extra);
        }

        @Override
        public Object[] newArray(int size) {
            return new BarcodeDetectorOptions[size];
        }
    };

    public final int barcodeFormats;
    public final boolean extra;

    public BarcodeDetectorOptions() {
        this(0, false);
    }

    public BarcodeDetectorOptions(int barcodeFormats, boolean extra) {
        this.barcodeFormats = barcodeFormats;
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeInt(parcel, 2, barcodeFormats);
        Preconditions.writeInt(parcel, 3, extra ? 1 : 0);
        Preconditions.finishObjectHeader(parcel, header);
    }
}
