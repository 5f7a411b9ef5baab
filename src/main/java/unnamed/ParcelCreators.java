/*
 * Builds objects from an Android Parcel for twenty-one target types, picked by the integer kind
 * fixed in the constructor, so one creator class backs many CREATOR fields, as SavedState's does
 * with kind 0. createFromParcel either hands the parcel to a type's own Parcel constructor, reads
 * fields positionally in a fixed order, or, for kind 18, kind 19 and the default, walks a stream
 * of header-tagged fields through Preconditions helpers. newArray must map each kind to the same
 * type as createFromParcel, so typed arrays match the objects produced.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class ParcelCreators implements Parcelable.Creator {

    /**
     * Selects the target type in both methods; 0 to 19 pick one type each, and any other value,
     * negative included, falls through to AdBreakInfo.
     */
    private final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int creatorKind = this.kind;
        // Declared before the switch only for case 5; every other branch returns without touching
        // it.
        DeviceType2 nullDeviceType = null;
        switch (creatorKind) {
            case 0:
                return new SavedState(parcel);
            case 1:
                return new ParcelledState(parcel);
            case 2: {
                // getClass on a null parcel throws NullPointerException before any read; most
                // positional cases open with the same check.
                parcel.getClass();
                String name = parcel.readString();
                // The value is rebuilt from one string through fromName; cases 3, 4 and 8 follow
                // the same one-string pattern for their own types.
                return SetupEntryPoint.fromName(name);
            }
            case 3: {
                parcel.getClass();
                String name = parcel.readString();
                return SetupPage.fromName(name);
            }
            case 4: {
                parcel.getClass();
                String name = parcel.readString();
                return TroubleshootingPage.fromName(name);
            }
            case 5: {
                // Fields are read purely by position, so these strings, ints, the float and the
                // flag must arrive in exactly this order; one read out of place shifts every later
                // value.
                parcel.getClass();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                // A nonzero marker means a device type name follows; on zero no string is consumed
                // and the type stays null.
                if (parcel.readInt() != 0) {
                    nullDeviceType = DeviceType2.valueOf(parcel.readString());
                }
                String readString5 = parcel.readString();
                float readFloat = parcel.readFloat();
                boolean flag = parcel.readInt() != 0;
                // The nested DeviceInfo is read last, using BootstrapHomeDevice's class loader so
                // readParcelable can resolve its class.
                return new BootstrapHomeDevice(readString, readString2, readInt, readInt2, readInt3, readString3, readString4, nullDeviceType, readString5, readFloat, flag, (DeviceInfo) parcel.readParcelable(BootstrapHomeDevice.class.getClassLoader()));
            }
            case 6:
                return new CastLogMetadata(parcel);
            case 7: {
                parcel.getClass();
                String readString8 = parcel.readString();
                return new HelpTopic(readString8);
            }
            case 8: {
                parcel.getClass();
                String name = parcel.readString();
                return WizardStep.fromName(name);
            }
            case 9:
                // The whole object comes back through Java serialization; a stored object of
                // another type fails the cast with ClassCastException.
                return (ConfirmDeviceMode) parcel.readSerializable();
            case 10:
                return new DeviceSession(parcel);
            case 11: {
                String name = parcel.readString();
                // Unlike the other one-string cases, the string is read first and then
                // null-checked, so a null name throws NullPointerException here.
                name.getClass();
                return MatchType.fromName(name);
            }
            case 12:
                return new CheckableFlipState(parcel);
            case 13: {
                parcel.getClass();
                // Any nonzero int reads as true.
                boolean flag = parcel.readInt() != 0;
                Integer lastInt = null;
                // Each optional value is preceded by a marker int: zero gives null and reads
                // nothing more, nonzero reads the value, e.g. markers 1 then 7 give 7, while
                // marker 0 gives null and leaves the next int for the following field.
                Integer firstInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer secondInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Float floatValue = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                CharSequence text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                Integer thirdInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // Same marker rule as above, written as an if, so lastInt keeps its initial null
                // when the marker is zero.
                if (parcel.readInt() != 0) {
                    lastInt = Integer.valueOf(parcel.readInt());
                }
                return new CloseIconConfig(flag, firstInt, secondInt, floatValue, text, thirdInt, lastInt);
            }
            case 14: {
                parcel.getClass();
                // Over thirty values are read strictly in order; the constructor call at the end
                // takes them in the same sequence.
                int readInt4 = parcel.readInt();
                CharSequence firstText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                int readInt5 = parcel.readInt();
                int readInt6 = parcel.readInt();
                CharSequence secondText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                int readInt7 = parcel.readInt();
                String readString6 = parcel.readString();
                int readInt8 = parcel.readInt();
                String readString7 = parcel.readString();
                int readInt9 = parcel.readInt();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                int readInt10 = parcel.readInt();
                int readInt11 = parcel.readInt();
                int readInt12 = parcel.readInt();
                boolean flag = parcel.readInt() != 0;
                int readInt13 = parcel.readInt();
                int mappedNumber;
                // readInt13 acts only as a marker: -1 means no number is stored and gives 0;
                // otherwise the next int is read and shifted up by one, e.g. a stored 4 becomes 5,
                // keeping 0 for the absent case. A stored -1 would also map to 0, and that path
                // throws NullPointerException through throw null instead.
                if (readInt13 != -1) {
                    mappedNumber = parcel.readInt() + 1;
                    if (mappedNumber == 0) {
                        throw null;
                    }
                } else {
                    mappedNumber = 0;
                }
                int readInt14 = parcel.readInt();
                int readInt15 = parcel.readInt();
                int readInt16 = parcel.readInt();
                int readInt17 = parcel.readInt();
                int readInt18 = parcel.readInt();
                int resultTarget;
                // A zero marker gives 0 with no string read; otherwise the name maps BROADCAST to
                // 1, ACTIVITY_RESULT to 2 and HOST to 3, and any other name throws
                // IllegalArgumentException. A null string throws NullPointerException, as
                // switching on a null String does.
                if (parcel.readInt() == 0) {
                    resultTarget = 0;
                } else {
                    switch (parcel.readString()) {
                        case "BROADCAST":
                            resultTarget = 1;
                            break;
                        case "ACTIVITY_RESULT":
                            resultTarget = 2;
                            break;
                        case "HOST":
                            resultTarget = 3;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                Bundle extras = parcel.readBundle();
                int readInt19 = parcel.readInt();
                ArrayList<String> stringList = parcel.createStringArrayList();
                int readInt20 = parcel.readInt();
                int layoutType;
                // Same marker-then-name scheme as resultTarget, with STANDARD as 1, CENTERED as 2
                // and 0 when no name is present.
                if (parcel.readInt() == 0) {
                    layoutType = 0;
                } else {
                    switch (parcel.readString()) {
                        case "STANDARD":
                            layoutType = 1;
                            break;
                        case "CENTERED":
                            layoutType = 2;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                int readInt21 = parcel.readInt();
                boolean secondFlag = parcel.readInt() != 0;
                int readInt22 = parcel.readInt();
                return new ActionableDialogData(readInt4, firstText, readInt5, readInt6, secondText, readInt7, readString6, readInt8, readString7, readInt9, readString8, readString9, readInt10, readInt11, readInt12, flag, mappedNumber, readInt14, readInt15, readInt16, readInt17, readInt18, resultTarget, extras, readInt19, stringList, readInt20, layoutType, readInt21, secondFlag, readInt22);
            }
            case 15: {
                // The first value is always read, with no marker in front, and boxed.
                Integer first = parcel.readInt();
                // The marker is inverted relative to case 13: zero means a value follows and any
                // other marker gives null, e.g. 0 then 5 gives 5, while 1 gives null and reads
                // nothing more.
                Integer second = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                // Only exactly 1 counts as true here; 2 would read as false, unlike the nonzero
                // tests in other cases.
                boolean flag = parcel.readInt() == 1;
                Integer third = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                Integer fourth = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                Integer fifth = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                Integer sixth = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                Integer seventh = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                Integer eighth = parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null;
                int readInt14 = parcel.readInt();
                int readInt15 = parcel.readInt();
                return new ParcelableAnimationSequence(first, second, flag, third, fourth, fifth, sixth, seventh, eighth, readInt14, readInt15);
            }
            case 16:
                return new ParcelledSnapshot(parcel);
            case 17:
                return new ParcelledSelection(parcel);
            case 18: {
                // validateObjectHeader returns the end position of this object's field stream; the
                // loop below keeps reading fields until dataPosition reaches it.
                int end = Preconditions.validateObjectHeader(parcel);
                // Each local keeps its default of 0 or null when its field id never appears, so
                // absent fields reach the constructor as defaults.
                long field8 = 0L;
                String field12 = null;
                Uri field6 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field7 = null;
                ArrayList field10 = null;
                String field9 = null;
                String field11 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    // Every field starts with a header int; getFieldId takes from it the id that
                    // picks the reader, and the same header is then passed to that reader.
                    int header = parcel.readInt();
                    switch (Preconditions.getFieldId(header)) {
                        case 1:
                            field1 = Preconditions.startIntRequest(parcel, header);
                            break;
                        case 2:
                            field2 = Preconditions.extractError(parcel, header);
                            break;
                        case 3:
                            field3 = Preconditions.extractError(parcel, header);
                            break;
                        case 4:
                            field4 = Preconditions.extractError(parcel, header);
                            break;
                        case 5:
                            field5 = Preconditions.extractError(parcel, header);
                            break;
                        case 6:
                            field6 = (Uri) Preconditions.parseParcel(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = Preconditions.extractError(parcel, header);
                            break;
                        case 8:
                            field8 = Preconditions.endWithMedia(parcel, header);
                            break;
                        case 9:
                            field9 = Preconditions.extractError(parcel, header);
                            break;
                        case 10:
                            field10 = Preconditions.parseList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = Preconditions.extractError(parcel, header);
                            break;
                        case 12:
                            field12 = Preconditions.extractError(parcel, header);
                            break;
                        default:
                            // Ids without a case go to validateParcel with their header. Fields
                            // may arrive in any order, and a repeated id overwrites the earlier
                            // value.
                            Preconditions.validateParcel(parcel, header);
                            break;
                    }
                }
                // Runs once after the loop, with the same end position the loop stopped at.
                Preconditions.validateSignOutPacket(parcel, end);
                // Arguments follow field ids 1 to 12 in order.
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 19: {
                // Same tagged loop as case 18, but id 1 has no case here, so a field with id 1
                // goes to validateParcel like any unknown id.
                int end = Preconditions.validateObjectHeader(parcel);
                long field4 = 0L;
                long field11 = 0L;
                String field2 = null;
                String field3 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field12 = null;
                // Id 13 is the one nested object, read through VastAdsRequest.CREATOR.
                VastAdsRequest vastAdsRequest = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (Preconditions.getFieldId(header)) {
                        case 2:
                            field2 = Preconditions.extractError(parcel, header);
                            break;
                        case 3:
                            field3 = Preconditions.extractError(parcel, header);
                            break;
                        case 4:
                            field4 = Preconditions.endWithMedia(parcel, header);
                            break;
                        case 5:
                            field5 = Preconditions.extractError(parcel, header);
                            break;
                        case 6:
                            field6 = Preconditions.extractError(parcel, header);
                            break;
                        case 7:
                            field7 = Preconditions.extractError(parcel, header);
                            break;
                        case 8:
                            field8 = Preconditions.extractError(parcel, header);
                            break;
                        case 9:
                            field9 = Preconditions.extractError(parcel, header);
                            break;
                        case 10:
                            field10 = Preconditions.extractError(parcel, header);
                            break;
                        case 11:
                            field11 = Preconditions.endWithMedia(parcel, header);
                            break;
                        case 12:
                            field12 = Preconditions.extractError(parcel, header);
                            break;
                        case 13:
                            vastAdsRequest = (VastAdsRequest) Preconditions.parseParcel(parcel, header, VastAdsRequest.CREATOR);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, header);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, end);
                // Arguments follow field ids 2 to 13 in order.
                return new AdBreakClipInfo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, vastAdsRequest);
            }
            default: {
                // Reached for kind 20 and every other unlisted value; it runs the same tagged loop
                // for ids 2 to 8.
                int end = Preconditions.validateObjectHeader(parcel);
                long field2 = 0L;
                long field4 = 0L;
                String[] field6 = null;
                String field3 = null;
                boolean field5 = false;
                boolean field7 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (Preconditions.getFieldId(header)) {
                        case 2:
                            field2 = Preconditions.endWithMedia(parcel, header);
                            break;
                        case 3:
                            field3 = Preconditions.extractError(parcel, header);
                            break;
                        case 4:
                            field4 = Preconditions.endWithMedia(parcel, header);
                            break;
                        case 5:
                            // Ids 5, 7 and 8 are read as booleans through checkIntRange.
                            field5 = Preconditions.checkIntRange(parcel, header);
                            break;
                        case 6:
                            field6 = Preconditions.parseStringArray(parcel, header);
                            break;
                        case 7:
                            field7 = Preconditions.checkIntRange(parcel, header);
                            break;
                        case 8:
                            field8 = Preconditions.checkIntRange(parcel, header);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, header);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, end);
                return new AdBreakInfo(field2, field3, field4, field5, field6, field7, field8);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must mirror createFromParcel kind for kind, e.g. kind 7 builds HelpTopic objects and
        // HelpTopic arrays, and any unlisted kind gives AdBreakInfo arrays.
        switch (this.kind) {
            case 0:
                return new SavedState[size];
            case 1:
                return new ParcelledState[size];
            case 2:
                return new SetupEntryPoint[size];
            case 3:
                return new SetupPage[size];
            case 4:
                return new TroubleshootingPage[size];
            case 5:
                return new BootstrapHomeDevice[size];
            case 6:
                return new CastLogMetadata[size];
            case 7:
                return new HelpTopic[size];
            case 8:
                return new WizardStep[size];
            case 9:
                return new ConfirmDeviceMode[size];
            case 10:
                return new DeviceSession[size];
            case 11:
                return new MatchType[size];
            case 12:
                return new CheckableFlipState[size];
            case 13:
                return new CloseIconConfig[size];
            case 14:
                return new ActionableDialogData[size];
            case 15:
                return new ParcelableAnimationSequence[size];
            case 16:
                return new ParcelledSnapshot[size];
            case 17:
                return new ParcelledSelection[size];
            case 18:
                return new GoogleSignInAccount[size];
            case 19:
                return new AdBreakClipInfo[size];
            default:
                return new AdBreakInfo[size];
        }
    }

    /**
     * The kind stays fixed for the creator's lifetime; SavedState's CREATOR, for one, passes 0.
     */
    public ParcelCreators(int kind) {
        this.kind = kind;
    }
}
