/*
 * Rebuilds one of twenty-one parcelable types from a Parcel, chosen by the int fixed when the
 * creator is built: codes 0 to 19 each name one class and any other code gives
 * FrameMetadataParcel. Every branch of createFromParcel follows one pattern. It asks
 * Preconditions.validateObjectHeader for an end bound, then reads one int header per field until
 * dataPosition reaches that bound. The value getFieldId returns for each header picks a typed
 * reader, and headers with ids the branch does not list go to validateParcel. After the loop it
 * calls validateSignOutPacket with the bound and builds the object. newArray uses the same
 * code-to-class mapping to allocate arrays.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverride;
import com.google.android.gms.phenotype.FlagOverrides;
import com.google.android.gms.phenotype.GenericDimension;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.signin.internal.RecordConsentByConsentResultResponse;
import com.google.android.gms.signin.internal.SignInRequest;
import com.google.android.gms.signin.internal.SignInResponse;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.internal.client.BarcodeDetectorOptions;
import com.google.android.gms.vision.internal.client.FrameMetadataParcel;

import java.util.ArrayList;

/** Shared creator; {@code type} selects which parcelable class is read or allocated. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Final and read by both createFromParcel and newArray, so one instance always reads and
     * allocates the same class; values outside 0 to 19 are not rejected and select
     * FrameMetadataParcel in both methods.
     */
    private final int type;

    /**
     * No range check is done; any int is accepted, and negatives or values above 19 fall to the
     * default branches.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;

        // Declared before the switch but used only by case 6.
        ConnectionResult connectionResult;
        ResolveAccountResponse resolveAccountResponse;
        // All case labels share the switch block's scope, so each case declares its locals under
        // distinct names such as validateObjectHeader2 and validateObjectHeader3; a new case needs
        // fresh names or it will not compile. Every case ends in a return, so none falls through
        // into the next.
        switch (type) {
            case 0:
                // The returned value is the end position of this object's fields; the loop below
                // reads headers until dataPosition reaches it.
                int validateObjectHeader = Preconditions.validateObjectHeader(parcel);
                ArrayList parseList2 = null;

                // The loop ends only when the position reaches the bound, so every branch,
                // validateParcel included, must move the position forward or the loop never exits.
                // If the bound already equals the position, the body never runs and the object
                // gets only the defaults set above.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // Each field starts with an int header; the value getFieldId returns for it
                    // picks the branch, and the same header is then handed to that branch's
                    // reader.
                    int header = parcel.readInt();
                    // Only id 2 is read in this case; any other id, including 1, goes to
                    // validateParcel.
                    if (Preconditions.getFieldId(header) != 2) {
                        // Ids this case does not list land here, so extra fields in the parcel do
                        // not end parsing as long as validateParcel moves past them.
                        Preconditions.validateParcel(parcel, header);
                    } else {
                        // If id 2 appears twice the later list replaces the earlier one, because
                        // the variable is simply reassigned; with no id 2 FlagOverrides receives
                        // null.
                        parseList2 = Preconditions.parseList(parcel, header, FlagOverride.CREATOR);
                    }
                }

                // Called with the same bound once the field loop ends and before the object is
                // built; every case repeats this step in this order.
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader);

                return new FlagOverrides(parseList2);
            case 1:
                int validateObjectHeader2 = Preconditions.validateObjectHeader(parcel);
                String startByValidObjectHeader = null;
                Flag flag = null;
                // Fields that are absent keep these defaults: null for both strings and the Flag,
                // false for the boolean.
                boolean startBoolRequest = false;

                String startIntParcelInvalid = null;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    // Each pass reads exactly one header before dispatch; the chosen reader is
                    // given that header for the rest of the field.
                    int j = parcel.readInt();
                    // Ids map to constructor slots as follows: id 2 is the first argument, id 3
                    // the second, the Flag from id 4 the third and the boolean from id 5 the last,
                    // although the variables are declared in a different order.
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            startByValidObjectHeader = Preconditions.extractError(parcel, j);
                            break;
                        case 3:
                            startIntParcelInvalid = Preconditions.extractError(parcel, j);
                            break;
                        case 4:
                            // The nested Flag is rebuilt with Flag.CREATOR; the cast needs that
                            // creator to return a Flag, or it throws ClassCastException.
                            flag = (Flag) Preconditions.parseParcel(parcel, j, Flag.CREATOR);
                            break;
                        case 5:
                            startBoolRequest = Preconditions.checkIntRange(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;

                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader2);
                // Example: a parcel holding only id 5, read by checkIntRange as true, produces
                // FlagOverride(null, null, null, true).
                return new FlagOverride(startByValidObjectHeader, startIntParcelInvalid, flag, startBoolRequest);
            case 2:
                int validateObjectHeader3 = Preconditions.validateObjectHeader(parcel);
                // Absent fields stay 0. For example, a parcel holding only id 2 with value 7
                // yields GenericDimension(0, 7).
                int startRangeReport = 0;
                int requestSubject = 0;

                while (parcel.dataPosition() < validateObjectHeader3) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 1:
                            // Id 1 feeds the first constructor argument even though its variable
                            // is declared second.
                            requestSubject = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 2:
                            startRangeReport = Preconditions.startIntRequest(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader3);
                return new GenericDimension(requestSubject, startRangeReport);
            case 3:
                int validateObjectHeader4 = Preconditions.validateObjectHeader(parcel);
                int checkUnrequestedEvent = 0;
                int validateMethodResult = 0;
                // If id 3 is absent AuthAccountResult gets a null Intent, and the two ints default
                // to 0.
                Intent parentActivityIntent = null;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 1:
                            checkUnrequestedEvent = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 2:
                            validateMethodResult = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 3:
                            // Intent.CREATOR rebuilds the Intent stored under id 3.
                            parentActivityIntent = (Intent) Preconditions.parseParcel(parcel, j, Intent.CREATOR);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader4);
                // Arguments follow ids 1, 2 and 3 in that order.
                return new AuthAccountResult(checkUnrequestedEvent, validateMethodResult, parentActivityIntent);
            case 4:
                int validateObjectHeader5 = Preconditions.validateObjectHeader(parcel);
                ArrayList parseList = null;
                String parseAccount = null;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 1:
                            // Id 1 is read as a list of strings and id 2 through extractError into
                            // a String; both stay null when absent.
                            parseList = Preconditions.parseStringList(parcel, j);
                            break;
                        case 2:
                            parseAccount = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader5);
                return new RecordConsentByConsentResultResponse(parseList, parseAccount);
            case 5:
                int validateObjectHeader6 = Preconditions.validateObjectHeader(parcel);
                int validateMethodResult2 = 0;
                ResolveAccountRequest parseAccountRequest = null;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 1:
                            // Id 1's int defaults to 0 when missing and becomes the first
                            // constructor argument.
                            validateMethodResult2 = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 2:
                            // The nested request is rebuilt with ResolveAccountRequest.CREATOR and
                            // cast; it stays null when id 2 is absent.
                            parseAccountRequest = (ResolveAccountRequest) Preconditions.parseParcel(parcel, j, ResolveAccountRequest.CREATOR);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader6);
                return new SignInRequest(validateMethodResult2, parseAccountRequest);
            case 6:
                int validateObjectHeader7 = Preconditions.validateObjectHeader(parcel);
                int startIntRequest = 0;
                // These two must be assigned before the loop because Java requires definite
                // assignment before the constructor call below reads them; declaring them outside
                // the switch does not give them a value.
                connectionResult = null;
                resolveAccountResponse = null;
                while (parcel.dataPosition() < validateObjectHeader7) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 1:
                            startIntRequest = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 2:
                            // Ids 2 and 3 are two nested objects, each rebuilt with its own
                            // creator; either may be absent and passed as null.
                            connectionResult = (ConnectionResult) Preconditions.parseParcel(parcel, j, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            resolveAccountResponse = (ResolveAccountResponse) Preconditions.parseParcel(parcel, j, ResolveAccountResponse.CREATOR);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader7);
                // With an empty field region the loop never runs and SignInResponse(0, null, null)
                // is built.
                return new SignInResponse(startIntRequest, connectionResult, resolveAccountResponse);
            case 7:
                int validateObjectHeader8 = Preconditions.validateObjectHeader(parcel);
                int startIntRequest2 = 0;
                // Id 1 is not read here; only id 2's int and id 3's string array reach
                // Barcode.Address, and anything else goes to validateParcel.
                String[] addressLines = null;
                while (parcel.dataPosition() < validateObjectHeader8) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            startIntRequest2 = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 3:
                            addressLines = Preconditions.parseStringArray(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader8);
                // With no fields present this builds Barcode.Address(0, null).
                return new Barcode.Address(startIntRequest2, addressLines);
            case 8:
                int validateObjectHeader9 = Preconditions.validateObjectHeader(parcel);
                // Eight fields: ids 2 to 7 are ints passed in that order, id 8 is a boolean, and
                // id 9 is a String passed last even though it is declared first.
                String DATE_FORMAT = null;
                int startIntRequest3 = 0;
                int validateSignOutPacket = 0;
                int startRangeReport2 = 0;
                int validateParcelHeader = 0;
                int startIntParcelInvalid2 = 0;
                int startPackets = 0;
                boolean checkIntRangeRequest = false;
                while (parcel.dataPosition() < validateObjectHeader9) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            startIntRequest3 = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 3:
                            validateSignOutPacket = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 4:
                            startRangeReport2 = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 5:
                            validateParcelHeader = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 6:
                            startIntParcelInvalid2 = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 7:
                            startPackets = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 8:
                            // The boolean comes from checkIntRange, the same reader cases 1 and 19
                            // use for their boolean fields.
                            checkIntRangeRequest = Preconditions.checkIntRange(parcel, j);
                            break;
                        case 9:
                            DATE_FORMAT = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader9);
                // Example: ids 2 and 3 holding 2020 and 5 with nothing else give
                // CalendarDateTime(2020, 5, 0, 0, 0, 0, false, null).
                return new Barcode.CalendarDateTime(startIntRequest3, validateSignOutPacket, startRangeReport2, validateParcelHeader, startIntParcelInvalid2, startPackets, checkIntRangeRequest, DATE_FORMAT);
            case 9:
                int validateObjectHeader10 = Preconditions.validateObjectHeader(parcel);
                String checkIntRangeReport = null;
                String requestCall = null;
                String sendRequest = null;
                String requestByType = null;
                String requestVersion = null;
                // Ids 2 to 6 fill the five String arguments in order, and ids 7 and 8 each carry a
                // nested CalendarDateTime rebuilt with that class's CREATOR.
                Barcode.CalendarDateTime handleCallback = null;
                Barcode.CalendarDateTime traceIf = null;
                while (parcel.dataPosition() < validateObjectHeader10) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            checkIntRangeReport = Preconditions.extractError(parcel, j);
                            break;
                        case 3:
                            requestCall = Preconditions.extractError(parcel, j);
                            break;
                        case 4:
                            sendRequest = Preconditions.extractError(parcel, j);
                            break;
                        case 5:
                            requestByType = Preconditions.extractError(parcel, j);
                            break;
                        case 6:
                            requestVersion = Preconditions.extractError(parcel, j);
                            break;
                        case 7:
                            // The two date-time fields are parsed independently; if only id 8 is
                            // present the sixth argument is null and the seventh holds the parsed
                            // value.
                            handleCallback = (Barcode.CalendarDateTime) Preconditions.parseParcel(parcel, j, Barcode.CalendarDateTime.CREATOR);
                            break;
                        case 8:
                            traceIf = (Barcode.CalendarDateTime) Preconditions.parseParcel(parcel, j, Barcode.CalendarDateTime.CREATOR);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader10);
                return new Barcode.CalendarEvent(checkIntRangeReport, requestCall, sendRequest, requestByType, requestVersion, handleCallback, traceIf);
            case 10:
                int validateObjectHeader11 = Preconditions.validateObjectHeader(parcel);
                Barcode.PersonName infoLevel = null;
                String checkMethodSubscription = null;
                String requestHandle = null;
                // The three typed arrays depend on parseArray returning arrays whose runtime type
                // matches the cast, such as Barcode.Phone[]; otherwise the casts below throw
                // ClassCastException.
                Barcode.Phone[] requestChannel = null;
                Barcode.Email[] requestOptions = null;
                String[] handleUrl = null;
                Barcode.Address[] addressArray = null;
                while (parcel.dataPosition() < validateObjectHeader11) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            // The nested name is rebuilt with Barcode.PersonName.CREATOR and cast;
                            // it stays null when id 2 is absent.
                            infoLevel = (Barcode.PersonName) Preconditions.parseParcel(parcel, j, Barcode.PersonName.CREATOR);
                            break;
                        case 3:
                            checkMethodSubscription = Preconditions.extractError(parcel, j);
                            break;
                        case 4:
                            requestHandle = Preconditions.extractError(parcel, j);
                            break;
                        case 5:
                            requestChannel = (Barcode.Phone[]) Preconditions.parseArray(parcel, j, Barcode.Phone.CREATOR);
                            break;
                        case 6:
                            requestOptions = (Barcode.Email[]) Preconditions.parseArray(parcel, j, Barcode.Email.CREATOR);
                            break;
                        case 7:
                            // Id 7 is a plain string array read with parseStringArray rather than
                            // through a creator.
                            handleUrl = Preconditions.parseStringArray(parcel, j);
                            break;
                        case 8:
                            addressArray = (Barcode.Address[]) Preconditions.parseArray(parcel, j, Barcode.Address.CREATOR);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader11);
                // Arguments follow id order 2 through 8; any absent field is passed as null.
                return new Barcode.ContactInfo(infoLevel, checkMethodSubscription, requestHandle, requestChannel, requestOptions, handleUrl, addressArray);
            case 11:
                int validateObjectHeader12 = Preconditions.validateObjectHeader(parcel);
                // Fourteen String fields with ids 2 through 15 map one to one, in order, onto the
                // DriverLicense constructor; for example id 9 fills the eighth argument. Ids 1 and
                // 16 or higher go to validateParcel.
                String stringArray2 = null;
                String stringArray3 = null;
                String stringArray4 = null;
                String stringArray5 = null;
                String stringArray6 = null;
                String stringArray7 = null;
                String stringArray8 = null;
                String stringArray9 = null;
                String stringArray10 = null;
                String stringArray11 = null;
                String stringArray12 = null;
                String stringArray13 = null;
                String stringArray14 = null;
                String stringArray15 = null;
                while (parcel.dataPosition() < validateObjectHeader12) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            stringArray2 = Preconditions.extractError(parcel, j);
                            break;
                        case 3:
                            stringArray3 = Preconditions.extractError(parcel, j);
                            break;
                        case 4:
                            stringArray4 = Preconditions.extractError(parcel, j);
                            break;
                        case 5:
                            stringArray5 = Preconditions.extractError(parcel, j);
                            break;
                        case 6:
                            stringArray6 = Preconditions.extractError(parcel, j);
                            break;
                        case 7:
                            stringArray7 = Preconditions.extractError(parcel, j);
                            break;
                        case 8:
                            stringArray8 = Preconditions.extractError(parcel, j);
                            break;
                        case 9:
                            stringArray9 = Preconditions.extractError(parcel, j);
                            break;
                        case 10:
                            stringArray10 = Preconditions.extractError(parcel, j);
                            break;
                        case 11:
                            stringArray11 = Preconditions.extractError(parcel, j);
                            break;
                        case 12:
                            stringArray12 = Preconditions.extractError(parcel, j);
                            break;
                        case 13:
                            stringArray13 = Preconditions.extractError(parcel, j);
                            break;
                        case 14:
                            stringArray14 = Preconditions.extractError(parcel, j);
                            break;
                        case 15:
                            stringArray15 = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader12);
                return new Barcode.DriverLicense(stringArray2, stringArray3, stringArray4, stringArray5, stringArray6, stringArray7, stringArray8, stringArray9, stringArray10, stringArray11, stringArray12, stringArray13, stringArray14, stringArray15);
            case 12:
                int validateObjectHeader13 = Preconditions.validateObjectHeader(parcel);
                String stringArray16 = null;
                String stringArray17 = null;
                String stringArray18 = null;
                // Id 2's int is the first constructor argument although its variable is declared
                // after the three strings from ids 3 to 5.
                int requestVersion2 = 0;
                while (parcel.dataPosition() < validateObjectHeader13) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            requestVersion2 = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 3:
                            stringArray16 = Preconditions.extractError(parcel, j);
                            break;
                        case 4:
                            stringArray17 = Preconditions.extractError(parcel, j);
                            break;
                        case 5:
                            stringArray18 = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader13);
                // Argument order is ids 2, 3, 4, 5, which follows the ids even though the
                // declarations do not.
                return new Barcode.Email(requestVersion2, stringArray16, stringArray17, stringArray18);
            case 13:
                int validateObjectHeader14 = Preconditions.validateObjectHeader(parcel);
                // Both values default to 0.0 and are read with startDoubleRequest; id 2 becomes
                // the first constructor argument and id 3 the second.
                double startDoubleRequest = 0.0;
                double checkDoubleRange = 0.0;
                while (parcel.dataPosition() < validateObjectHeader14) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            startDoubleRequest = Preconditions.startDoubleRequest(parcel, j);
                            break;
                        case 3:
                            checkDoubleRange = Preconditions.startDoubleRequest(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader14);
                // Example: id 3 holding 1.5 and no id 2 gives GeoPoint(0.0, 1.5).
                return new Barcode.GeoPoint(startDoubleRequest, checkDoubleRange);
            case 14:
                int validateObjectHeader15 = Preconditions.validateObjectHeader(parcel);
                // Seven String fields, ids 2 to 8, are passed to Barcode.PersonName in id order;
                // absent ones stay null.
                String requestDevelopment = null;
                String handleResponse = null;
                String startErrorTransaction = null;
                String startErrorUrl = null;
                String startStartTransaction = null;
                String startStartUrl = null;
                String startIntRequestFinding = null;
                while (parcel.dataPosition() < validateObjectHeader15) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            requestDevelopment = Preconditions.extractError(parcel, j);
                            break;
                        case 3:
                            handleResponse = Preconditions.extractError(parcel, j);
                            break;
                        case 4:
                            startErrorTransaction = Preconditions.extractError(parcel, j);
                            break;
                        case 5:
                            startErrorUrl = Preconditions.extractError(parcel, j);
                            break;
                        case 6:
                            startStartTransaction = Preconditions.extractError(parcel, j);
                            break;
                        case 7:
                            startStartUrl = Preconditions.extractError(parcel, j);
                            break;
                        case 8:
                            startIntRequestFinding = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader15);
                return new Barcode.PersonName(requestDevelopment, handleResponse, startErrorTransaction, startErrorUrl, startStartTransaction, startStartUrl, startIntRequestFinding);
            case 15:
                int validateObjectHeader16 = Preconditions.validateObjectHeader(parcel);
                // Id 2 is an int and id 3 a String, passed in that order; the int defaults to 0.
                int requestState = 0;
                String requestCapability = null;
                while (parcel.dataPosition() < validateObjectHeader16) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            requestState = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 3:
                            requestCapability = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader16);
                return new Barcode.Phone(requestState, requestCapability);
            case 16:
                int validateObjectHeader17 = Preconditions.validateObjectHeader(parcel);
                // Two Strings, ids 2 and 3, are passed in id order and stay null when absent.
                String requestCapability2 = null;
                String requestAuthorization = null;
                while (parcel.dataPosition() < validateObjectHeader17) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            requestCapability2 = Preconditions.extractError(parcel, j);
                            break;
                        case 3:
                            requestAuthorization = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader17);
                return new Barcode.Sms(requestCapability2, requestAuthorization);
            case 17:
                int validateObjectHeader18 = Preconditions.validateObjectHeader(parcel);
                // Same two-String layout as the previous case, ids 2 and 3 in order.
                String requestConnection = null;
                String prepare = null;
                while (parcel.dataPosition() < validateObjectHeader18) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            requestConnection = Preconditions.extractError(parcel, j);
                            break;
                        case 3:
                            prepare = Preconditions.extractError(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader18);
                return new Barcode.UrlBookmark(requestConnection, prepare);
            case 18:
                int validateObjectHeader19 = Preconditions.validateObjectHeader(parcel);
                String handleStateChange = null;
                String handleBinaryResponse = null;
                // The int from id 4 comes last in the WiFi constructor, after the Strings from ids
                // 2 and 3.
                int parseCall = 0;
                while (parcel.dataPosition() < validateObjectHeader19) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            handleStateChange = Preconditions.extractError(parcel, j);
                            break;
                        case 3:
                            handleBinaryResponse = Preconditions.extractError(parcel, j);
                            break;
                        case 4:
                            parseCall = Preconditions.startIntRequest(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader19);
                // Example: only id 4 holding 3 gives WiFi(null, null, 3).
                return new Barcode.WiFi(handleStateChange, handleBinaryResponse, parseCall);
            case 19:
                int validateObjectHeader20 = Preconditions.validateObjectHeader(parcel);
                // Id 2 gives the int and id 3 the boolean, read with checkIntRange; the defaults
                // are 0 and false.
                int handleUrl2 = 0;
                boolean isStartParcelInvalid2 = false;
                while (parcel.dataPosition() < validateObjectHeader20) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            handleUrl2 = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 3:
                            isStartParcelInvalid2 = Preconditions.checkIntRange(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader20);
                return new BarcodeDetectorOptions(handleUrl2, isStartParcelInvalid2);
            default:
                // Reached for every type code outside 0 to 19, so an unexpected code still yields
                // a FrameMetadataParcel and is not reported as an error.
                int validateObjectHeader21 = Preconditions.validateObjectHeader(parcel);
                int i = 0;
                // Id 5 is the only 64-bit field and is read with endWithMedia into this long.
                long endWithMedia = 0;
                int initMessage = 0;
                int finishRequest = 0;
                int startErrorRequest = 0;
                while (parcel.dataPosition() < validateObjectHeader21) {
                    int j = parcel.readInt();
                    switch (Preconditions.getFieldId(j)) {
                        case 2:
                            i = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 3:
                            initMessage = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 4:
                            finishRequest = Preconditions.startIntRequest(parcel, j);
                            break;
                        case 5:
                            endWithMedia = Preconditions.endWithMedia(parcel, j);
                            break;
                        case 6:
                            startErrorRequest = Preconditions.startIntRequest(parcel, j);
                            break;
                        default:
                            Preconditions.validateParcel(parcel, j);
                            break;
                    }
                }
                Preconditions.validateSignOutPacket(parcel, validateObjectHeader21);
                // Constructor order differs from id order: the ints from ids 2, 3 and 4 come
                // first, then the long from id 5, then the int from id 6.
                return new FrameMetadataParcel(i, initMessage, finishRequest, endWithMedia, startErrorRequest);
        }
    }

    /**
     * Each code must map to the same class here as in createFromParcel so that arrays match the
     * objects this creator builds; a negative size throws NegativeArraySizeException when the
     * array is created.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new FlagOverrides[size];
            case 1:
                return new FlagOverride[size];
            case 2:
                return new GenericDimension[size];
            case 3:
                return new AuthAccountResult[size];
            case 4:
                return new RecordConsentByConsentResultResponse[size];
            case 5:
                return new SignInRequest[size];
            case 6:
                return new SignInResponse[size];
            case 7:
                return new Barcode.Address[size];
            case 8:
                return new Barcode.CalendarDateTime[size];
            case 9:
                return new Barcode.CalendarEvent[size];
            case 10:
                return new Barcode.ContactInfo[size];
            case 11:
                return new Barcode.DriverLicense[size];
            case 12:
                return new Barcode.Email[size];
            case 13:
                return new Barcode.GeoPoint[size];
            case 14:
                return new Barcode.PersonName[size];
            case 15:
                return new Barcode.Phone[size];
            case 16:
                return new Barcode.Sms[size];
            case 17:
                return new Barcode.UrlBookmark[size];
            case 18:
                return new Barcode.WiFi[size];
            case 19:
                return new BarcodeDetectorOptions[size];
            default:
                return new FrameMetadataParcel[size];
        }
    }
}
