/*
 * Reads and writes safe-parcelable objects for twenty-one types, from location and orientation
 * requests, map coordinates and measurement events to contact-backup entities and phenotype flags.
 * A creator instance is bound to one type index when it is built. createFromParcel and newArray
 * both switch on that same index: 0 through 19 each pick one type, and any other value falls
 * through to Flag. Every reader finds the object's end from its header, loops over field headers
 * dispatching on the field id, skips ids it does not handle, checks the end position and then
 * calls the type's constructor. The two static writers emit the matching layout for EventParcel
 * and UserAttributeParcel.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.internal.DeviceOrientationRequestInternal;
import com.google.android.gms.location.internal.DeviceOrientationRequestUpdateData;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.measurement.api.internal.InitializationParams;
import com.google.android.gms.measurement.internal.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.internal.EventParams;
import com.google.android.gms.measurement.internal.EventParcel;
import com.google.android.gms.measurement.internal.UserAttributeParcel;
import com.google.android.gms.people.protomodel.BackedUpContactsPerDeviceEntity;
import com.google.android.gms.people.protomodel.DeviceVersionEntity;
import com.google.android.gms.people.protomodel.FetchBackUpDeviceContactInfoResponseEntity;
import com.google.android.gms.people.protomodel.SourceStatsEntity;
import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;

import java.util.ArrayList;
import java.util.List;

/** Parcelable creator for several safe-parcelable types, selected by the type index. */
public final class MultiTypeParcelableCreator implements Parcelable.Creator {
    /**
     * Selects which of the types this creator builds and which array type newArray returns. It is
     * fixed at construction, so one instance always produces one type, and it must agree with
     * whatever writer produced the parcel.
     */
    private final int creatorType;

    /**
     * Accepts any int without a range check. A value outside 0..19, including a negative one,
     * reaches the default branch of both switches and makes this a Flag creator.
     */
    public MultiTypeParcelableCreator(int i) {
        this.creatorType = i;
    }

    /**
     * Writes an EventParcel in the layout that createFromParcel reads under index 10. The field
     * ids used here, 2 through 5, are the ones that reader handles, and it skips field 1 in any
     * case. beginObjectHeader returns a start position that must be handed back to
     * finishObjectHeader once every field is written.
     */
    public static void writeEventParcel(EventParcel event, Parcel dest, int flags) {
        int start = SafeParcelHelper.beginObjectHeader(dest);
        // Field ids, not write order, tie each value to its reader slot. The reader for index 10
        // takes id 2 as the name string, 3 as an EventParams, 4 as the origin string and 5 as the
        // timestamp long.
        SafeParcelHelper.writeString(dest, 2, event.a);
        // The caller's flags are passed through unchanged to the nested parcelable. The reader for
        // index 10 reads id 3 back through EventParams.CREATOR.
        SafeParcelHelper.writeParcelable(dest, 3, event.b, flags);
        SafeParcelHelper.writeString(dest, 4, event.c);
        SafeParcelHelper.writeLong(dest, 5, event.d);
        SafeParcelHelper.finishObjectHeader(dest, start);
    }

    /**
     * Writes a UserAttributeParcel for the reader under index 11, using field ids 1, 2, 3, 4, 6, 7
     * and 8. It takes no flags argument because none of these fields is a nested parcelable.
     */
    public static void writeUserAttributeParcel(UserAttributeParcel attribute, Parcel dest) {
        int start = SafeParcelHelper.beginObjectHeader(dest);
        SafeParcelHelper.writeInt(dest, 1, attribute.a);
        SafeParcelHelper.writeString(dest, 2, attribute.b);
        SafeParcelHelper.writeLong(dest, 3, attribute.c);
        // Writes a nullable Long under id 4. The reader for index 11 reads id 4 with
        // readLongObject into its Long slot.
        SafeParcelHelper.writeLongObject(dest, 4, attribute.d);
        SafeParcelHelper.writeString(dest, 6, attribute.e);
        SafeParcelHelper.writeString(dest, 7, attribute.f);
        // The double is written by hand instead of through a helper. When the value is null
        // nothing at all is emitted for id 8, so the reader never enters its case 8 and keeps its
        // own null default. When it is present, a header for id 8 with size 8 is followed by the
        // raw double, which passes the reader's checkSize test against 8.
        Double doubleValue = attribute.g;
        if (doubleValue != null) {
            // field 8 holds a double of 8 bytes
            SafeParcelHelper.writeHeader(dest, 8, 8);
            dest.writeDouble(doubleValue);
        }
        SafeParcelHelper.finishObjectHeader(dest, start);
    }

    /**
     * Builds one object of the type selected by creatorType. Every branch reads only inside the
     * object's bounds and leaves the parcel positioned for whatever follows. A field that appears
     * twice takes the later value, because each case simply overwrites its local. A field that
     * never appears keeps the initial value set before the loop.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.creatorType) {
            case 0: {
                // end is the position where this object's data stops. The loop below compares
                // dataPosition against it, so fields belonging to the next object in the parcel
                // are never consumed.
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                // The request and the client list start from static values held on
                // DeviceOrientationRequestInternal, not from null. A parcel that omits field 1 or
                // field 2 therefore still yields those values.
                DeviceOrientationRequest deviceOrientationRequest = DeviceOrientationRequestInternal.b;
                List clients = DeviceOrientationRequestInternal.a;
                String tag = null;
                // Each pass reads one int header, and getFieldId selects the slot. The helper that
                // reads the payload moves the position forward, which is what lets the loop reach
                // end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                            deviceOrientationRequest = (DeviceOrientationRequest) SafeParcelHelper.createParcelable(parcel, header, DeviceOrientationRequest.CREATOR);
                            break;
                        case 2:
                            clients = SafeParcelHelper.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 3:
                            tag = SafeParcelHelper.createString(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so a parcel carrying
                            // extra fields still decodes into the known ones.
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Checked once after the loop against the same end, before any object is
                // constructed from the collected fields.
                SafeParcelHelper.ensureAtEnd(parcel, end);
                return new DeviceOrientationRequestInternal(deviceOrientationRequest, clients, tag);
            }
            case 1: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                // Defaults for a LocationRequest whose fields are absent: priority 102, numUpdates
                // and expirationTime at their type's maximum, interval 3600000, fastestInterval
                // 600000, and zero or false for the rest. Each is replaced only if its field id
                // appears.
                int priority = 102;
                int numUpdates = Integer.MAX_VALUE;
                long interval = 3600000;
                long fastestInterval = 600000;
                long expirationTime = Long.MAX_VALUE;
                float smallestDisplacement = 0.0f;
                long maxWaitTime = 0;
                boolean explicitFastestInterval = false;
                boolean waitForAccurateLocation = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                            priority = SafeParcelHelper.readInt(parcel, header);
                            break;
                        case 2:
                            interval = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 3:
                            fastestInterval = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 4:
                            explicitFastestInterval = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 5:
                            expirationTime = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 6:
                            numUpdates = SafeParcelHelper.readInt(parcel, header);
                            break;
                        case 7:
                            smallestDisplacement = SafeParcelHelper.readFloat(parcel, header);
                            break;
                        case 8:
                            maxWaitTime = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 9:
                            waitForAccurateLocation = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                return new LocationRequest(priority, interval, fastestInterval, explicitFastestInterval, expirationTime, numUpdates, smallestDisplacement, maxWaitTime, waitForAccurateLocation);
            }
            case 2: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                // operation defaults to 1 here, while the index-4 reader defaults its own
                // operation to 0.
                int operation = 1;
                IBinder listenerBinder = null;
                IBinder callbackBinder = null;
                // Only the request has a nested reader. Fields 3 and 4 come back as raw IBinder
                // objects without any interface wrapping.
                DeviceOrientationRequestInternal deviceOrientationRequestInternal = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                            operation = SafeParcelHelper.readInt(parcel, header);
                            break;
                        case 2:
                            deviceOrientationRequestInternal = (DeviceOrientationRequestInternal) SafeParcelHelper.createParcelable(parcel, header, DeviceOrientationRequestInternal.CREATOR);
                            break;
                        case 3:
                            listenerBinder = SafeParcelHelper.readIBinder(parcel, header);
                            break;
                        case 4:
                            callbackBinder = SafeParcelHelper.readIBinder(parcel, header);
                            break;
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments match field-id order: operation (1), request (2), and the binders from
                // fields 3 and 4.
                return new DeviceOrientationRequestUpdateData(operation, deviceOrientationRequestInternal, listenerBinder, callbackBinder);
            }
            case 3: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                LocationRequest locationRequest = null;
                // clients starts from a static value on LocationRequestInternal, while
                // locationRequest starts at null. An omitted field 1 therefore reaches the
                // constructor as null.
                List clients = LocationRequestInternal.a;
                String tag = null;
                String moduleId = null;
                String contextAttributionTag = null;
                boolean hideFromAppOps = false;
                boolean forceCoarseLocation = false;
                boolean exemptFromThrottle = false;
                boolean locationSettingsIgnored = false;
                boolean inaccurateLocationsDelayed = false;
                // maxLocationAge stays at Long.MAX_VALUE unless field 14 is present.
                long maxLocationAge = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                            locationRequest = (LocationRequest) SafeParcelHelper.createParcelable(parcel, header, LocationRequest.CREATOR);
                            break;
                        // Ids 2, 3 and 4 have no case, so they go to the default branch and are
                        // skipped. The handled ids are 1 and then 5 through 14.
                        case 5:
                            clients = SafeParcelHelper.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 6:
                            tag = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 7:
                            hideFromAppOps = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 8:
                            forceCoarseLocation = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 9:
                            exemptFromThrottle = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 10:
                            moduleId = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 11:
                            locationSettingsIgnored = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 12:
                            inaccurateLocationsDelayed = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 13:
                            contextAttributionTag = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 14:
                            maxLocationAge = SafeParcelHelper.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 1, 5, 6 and then 7 through 14. Keep to that
                // order when adding a field.
                return new LocationRequestInternal(locationRequest, clients, tag, hideFromAppOps, forceCoarseLocation, exemptFromThrottle, moduleId, locationSettingsIgnored, inaccurateLocationsDelayed, contextAttributionTag, maxLocationAge);
            }
            case 4: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                IBinder listenerBinder = null;
                IBinder callbackBinder = null;
                IBinder resultBinder = null;
                String tag = null;
                LocationRequestInternal locationRequestInternal = null;
                // operation defaults to 0 for this type, unlike the index-2 reader.
                int operation = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                            operation = SafeParcelHelper.readInt(parcel, header);
                            break;
                        case 2:
                            locationRequestInternal = (LocationRequestInternal) SafeParcelHelper.createParcelable(parcel, header, LocationRequestInternal.CREATOR);
                            break;
                        case 3:
                            listenerBinder = SafeParcelHelper.readIBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) SafeParcelHelper.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            callbackBinder = SafeParcelHelper.readIBinder(parcel, header);
                            break;
                        case 6:
                            resultBinder = SafeParcelHelper.readIBinder(parcel, header);
                            break;
                        // Field 7 shares the default branch and is skipped like an unknown id. A
                        // Java switch matches by label, so case 8 below the default is still
                        // reached for id 8.
                        case 7:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 8:
                            tag = SafeParcelHelper.createString(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments are not in field-id order. The callback binder (field 5) comes before
                // the PendingIntent (field 4), followed by the result binder (6) and the tag (8).
                return new LocationRequestUpdateData(operation, locationRequestInternal, listenerBinder, callbackBinder, pendingIntent, resultBinder, tag);
            }
            case 5: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        // Field 1 shares the default branch and is ignored. Only ids 2 and 3 are
                        // read, each through LatLng.CREATOR, which is the creator for index 6 in
                        // this scheme's type list.
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            southwest = (LatLng) SafeParcelHelper.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            northeast = (LatLng) SafeParcelHelper.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // A missing corner is passed to the constructor as null. This reader itself never
                // rejects it.
                return new LatLngBounds(southwest, northeast);
            }
            case 6: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                // An absent coordinate stays at 0.0. A parcel holding only field 2 with 51.5
                // therefore yields LatLng(51.5, 0.0).
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        // Field 1 is skipped. Latitude is id 2 and longitude is id 3.
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            latitude = SafeParcelHelper.readDouble(parcel, header);
                            break;
                        case 3:
                            longitude = SafeParcelHelper.readDouble(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                return new LatLng(latitude, longitude);
            }
            case 7: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                String origin = null;
                boolean enabled = false;
                String appId = null;
                String appVersion = null;
                Bundle extras = null;
                String packageName = null;
                long id = 0;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        // This reader does handle field 1, as the id. The long ids 1 and 2 default
                        // to 0 and the strings and extras default to null.
                        case 1:
                            id = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 2:
                            timestamp = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 3:
                            enabled = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 4:
                            origin = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 5:
                            appId = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 6:
                            appVersion = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 7:
                            extras = SafeParcelHelper.createBundle(parcel, header);
                            break;
                        case 8:
                            packageName = SafeParcelHelper.createString(parcel, header);
                            break;
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 1 through 8.
                return new InitializationParams(id, timestamp, enabled, origin, appId, appVersion, extras, packageName);
            }
            case 8: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                long creationTimestamp = 0;
                long triggerTimeout = 0;
                String appId = null;
                String origin = null;
                UserAttributeParcel userAttributeParcel = null;
                String triggerEventName = null;
                EventParcel timedOutEvent = null;
                EventParcel triggeredEvent = null;
                EventParcel expiredEvent = null;
                long timeToLive = 0;
                boolean active = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        // Field 1 is skipped. Ids 2 through 12 alternate between strings, longs, a
                        // boolean and nested parcelables read through the UserAttributeParcel and
                        // EventParcel creators.
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            appId = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            origin = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 4:
                            userAttributeParcel = (UserAttributeParcel) SafeParcelHelper.createParcelable(parcel, header, UserAttributeParcel.CREATOR);
                            break;
                        case 5:
                            creationTimestamp = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 6:
                            active = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 7:
                            triggerEventName = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 8:
                            timedOutEvent = (EventParcel) SafeParcelHelper.createParcelable(parcel, header, EventParcel.CREATOR);
                            break;
                        case 9:
                            triggerTimeout = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 10:
                            triggeredEvent = (EventParcel) SafeParcelHelper.createParcelable(parcel, header, EventParcel.CREATOR);
                            break;
                        case 11:
                            timeToLive = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 12:
                            expiredEvent = (EventParcel) SafeParcelHelper.createParcelable(parcel, header, EventParcel.CREATOR);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2 through 12, not the order in which the locals
                // are declared above.
                return new ConditionalUserPropertyParcel(appId, origin, userAttributeParcel, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            case 9: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Readers with a single field use an if instead of a switch. Only id 2 is
                    // kept, and every other id, including 1, is skipped.
                    if (SafeParcelHelper.getFieldId(header) != 2) {
                        SafeParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelHelper.createBundle(parcel, header);
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // If id 2 is absent the bundle passed to the constructor is null.
                return new EventParams(bundle);
            }
            case 10: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                EventParams eventParams = null;
                String origin = null;
                long timestamp = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        // Field 1 is skipped. Ids 2 through 5 are the ones that writeEventParcel
                        // emits.
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            name = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            eventParams = (EventParams) SafeParcelHelper.createParcelable(parcel, header, EventParams.CREATOR);
                            break;
                        case 4:
                            origin = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 5:
                            timestamp = SafeParcelHelper.readLong(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2, 3, 4, 5, matching writeEventParcel's layout.
                return new EventParcel(name, eventParams, origin, timestamp);
            }
            case 11: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                String name = null;
                String stringValue = null;
                String origin = null;
                Long longValue = null;
                Float floatValue = null;
                Double doubleValue = null;
                int versionCode = 0;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                            // Unlike most readers here, id 1 is read, as an int version code, and
                            // it defaults to 0 when absent.
                            versionCode = SafeParcelHelper.readInt(parcel, header);
                            break;
                        case 2:
                            name = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            timestamp = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 4:
                            // Kept as a Long object, so an absent or null field stays null instead
                            // of 0.
                            longValue = SafeParcelHelper.readLongObject(parcel, header);
                            break;
                        case 5:
                            // The float has no object helper and is read by hand. readSize gives
                            // the payload size from the header. Size 0 means null. Any other size
                            // is checked against 4 before exactly one float is read, so a size of
                            // 4 holding 2.5f yields Float 2.5.
                            int floatSize = SafeParcelHelper.readSize(parcel, header);
                            if (floatSize == 0) {
                                floatValue = null;
                                // This break, and the one in the else branch, leaves the switch.
                                // It does not leave the loop.
                                break;
                            } else {
                                SafeParcelHelper.checkSize(parcel, floatSize, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 6:
                            stringValue = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 7:
                            origin = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 8:
                            // Same pattern as the float with a width of 8. This is the form
                            // writeUserAttributeParcel produces for a non-null double.
                            int doubleSize = SafeParcelHelper.readSize(parcel, header);
                            if (doubleSize == 0) {
                                doubleValue = null;
                                break;
                            } else {
                                SafeParcelHelper.checkSize(parcel, doubleSize, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 1 through 8.
                return new UserAttributeParcel(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
            }
            case 12: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                String deviceId = null;
                String deviceName = null;
                ArrayList sourceStats = null;
                Long contactsCount = null;
                Long rawContactsCount = null;
                Long lastBackupTime = null;
                DeviceVersionEntity deviceVersionEntity = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        // Field 1 is skipped. The three Long fields use readLongObject, so each
                        // stays null when absent instead of becoming 0.
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            deviceId = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            // Each list element is built through SourceStatsEntity.CREATOR. The
                            // list stays null if id 3 never appears.
                            sourceStats = SafeParcelHelper.createTypedList(parcel, header, SourceStatsEntity.CREATOR);
                            break;
                        case 4:
                            deviceName = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 5:
                            contactsCount = SafeParcelHelper.readLongObject(parcel, header);
                            break;
                        case 6:
                            rawContactsCount = SafeParcelHelper.readLongObject(parcel, header);
                            break;
                        case 7:
                            lastBackupTime = SafeParcelHelper.readLongObject(parcel, header);
                            break;
                        case 8:
                            deviceVersionEntity = (DeviceVersionEntity) SafeParcelHelper.createParcelable(parcel, header, DeviceVersionEntity.CREATOR);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments are not in field-id order. lastBackupTime (id 7) is passed second,
                // ahead of sourceStats (3), deviceName (4) and the two counts (5, 6), and the
                // version entity (8) comes last.
                return new BackedUpContactsPerDeviceEntity(deviceId, lastBackupTime, sourceStats, deviceName, contactsCount, rawContactsCount, deviceVersionEntity);
            }
            case 13: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                Integer version = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (SafeParcelHelper.getFieldId(header) != 2) {
                        SafeParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        // An Integer object, so a missing id 2 leaves version null.
                        version = SafeParcelHelper.readIntegerObject(parcel, header);
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                return new DeviceVersionEntity(version);
            }
            case 14: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                List devices = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (SafeParcelHelper.getFieldId(header) != 2) {
                        SafeParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        // Elements are read through BackedUpContactsPerDeviceEntity.CREATOR. When
                        // id 2 is missing the list reaching the constructor is null, not empty.
                        devices = SafeParcelHelper.createTypedList(parcel, header, BackedUpContactsPerDeviceEntity.CREATOR);
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                return new FetchBackUpDeviceContactInfoResponseEntity(devices);
            }
            case 15: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                String source = null;
                Integer contactCount = null;
                Integer rawContactCount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            source = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            // The two counts are Integer objects and stay null when absent.
                            contactCount = SafeParcelHelper.readIntegerObject(parcel, header);
                            break;
                        case 4:
                            rawContactCount = SafeParcelHelper.readIntegerObject(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2, 3, 4.
                return new SourceStatsEntity(source, contactCount, rawContactCount);
            }
            case 16: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                int flagType = 0;
                String[] deletedFlags = null;
                Flag[] flags = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            // flagType defaults to 0, and both arrays default to null when their
                            // ids are missing.
                            flagType = SafeParcelHelper.readInt(parcel, header);
                            break;
                        case 3:
                            flags = (Flag[]) SafeParcelHelper.createTypedArray(parcel, header, Flag.CREATOR);
                            break;
                        case 4:
                            deletedFlags = SafeParcelHelper.createStringArray(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2, 3, 4. Each element of the id-3 array is built
                // through Flag.CREATOR.
                return new Configuration(flagType, flags, deletedFlags);
            }
            case 17: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                long configHash = 0;
                String snapshotToken = null;
                String serverToken = null;
                Configuration[] configurations = null;
                byte[] experimentToken = null;
                boolean isDelta = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            snapshotToken = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            serverToken = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 4:
                            // Each Configuration in the array is decoded through
                            // Configuration.CREATOR.
                            configurations = (Configuration[]) SafeParcelHelper.createTypedArray(parcel, header, Configuration.CREATOR);
                            break;
                        case 5:
                            isDelta = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 6:
                            experimentToken = SafeParcelHelper.createByteArray(parcel, header);
                            break;
                        case 7:
                            configHash = SafeParcelHelper.readLong(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2 through 7. configHash defaults to 0 and
                // isDelta to false.
                return new Configurations(snapshotToken, serverToken, configurations, isDelta, experimentToken, configHash);
            }
            case 18: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                byte[] token = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (SafeParcelHelper.getFieldId(header) != 2) {
                        SafeParcelHelper.skipUnknownField(parcel, header);
                    } else {
                        // Only id 2 is read. The byte array is null if that id is missing.
                        token = SafeParcelHelper.createByteArray(parcel, header);
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                return new DogfoodsToken(token);
            }
            case 19: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                // All nine slots start null. The five byte-array-array fields and the two
                // int-array fields each stay null when their id is absent.
                byte[][] additionalDirectTokens = null;
                int[] additionalWeakIds = null;
                byte[][] otherTokens = null;
                byte[][] alwaysTokens = null;
                int[] weakIds = null;
                byte[][] pseudonymousTokens = null;
                byte[][] gaiaTokens = null;
                byte[] directToken = null;
                String user = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            user = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            directToken = SafeParcelHelper.createByteArray(parcel, header);
                            break;
                        case 4:
                            gaiaTokens = SafeParcelHelper.createByteArrayArray(parcel, header);
                            break;
                        case 5:
                            pseudonymousTokens = SafeParcelHelper.createByteArrayArray(parcel, header);
                            break;
                        case 6:
                            alwaysTokens = SafeParcelHelper.createByteArrayArray(parcel, header);
                            break;
                        case 7:
                            otherTokens = SafeParcelHelper.createByteArrayArray(parcel, header);
                            break;
                        case 8:
                            weakIds = SafeParcelHelper.createIntArray(parcel, header);
                            break;
                        case 9:
                            additionalDirectTokens = SafeParcelHelper.createByteArrayArray(parcel, header);
                            break;
                        case 10:
                            additionalWeakIds = SafeParcelHelper.createIntArray(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2 through 10.
                return new ExperimentTokens(user, directToken, gaiaTokens, pseudonymousTokens, alwaysTokens, otherTokens, weakIds, additionalDirectTokens, additionalWeakIds);
            }
            // Handles every index other than 0..19 and decodes a Flag. newArray uses the same
            // fallback, so the two switches stay paired.
            default: {
                int end = SafeParcelHelper.validateObjectHeader(parcel);
                byte[] bytesValue = null;
                String name = null;
                String stringValue = null;
                // Scalar values default to 0, 0.0 or false and the references default to null.
                // Each is replaced only if its id, from 2 through 9, appears.
                double doubleValue = 0.0d;
                long longValue = 0;
                boolean booleanValue = false;
                int valueType = 0;
                int storageType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelHelper.getFieldId(header)) {
                        case 1:
                        default:
                            SafeParcelHelper.skipUnknownField(parcel, header);
                            break;
                        case 2:
                            name = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 3:
                            longValue = SafeParcelHelper.readLong(parcel, header);
                            break;
                        case 4:
                            booleanValue = SafeParcelHelper.readBoolean(parcel, header);
                            break;
                        case 5:
                            doubleValue = SafeParcelHelper.readDouble(parcel, header);
                            break;
                        case 6:
                            stringValue = SafeParcelHelper.createString(parcel, header);
                            break;
                        case 7:
                            bytesValue = SafeParcelHelper.createByteArray(parcel, header);
                            break;
                        case 8:
                            valueType = SafeParcelHelper.readInt(parcel, header);
                            break;
                        case 9:
                            storageType = SafeParcelHelper.readInt(parcel, header);
                            break;
                    }
                }
                SafeParcelHelper.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 2 through 9.
                return new Flag(name, longValue, booleanValue, doubleValue, stringValue, bytesValue, valueType, storageType);
            }
        }
    }

    /**
     * Returns an array of the element type that matches createFromParcel's branch for the same
     * index, so arrays built by the platform hold exactly the objects this creator produces. Any
     * index added to createFromParcel needs a matching case here.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.creatorType) {
            case 0:
                return new DeviceOrientationRequestInternal[i];
            case 1:
                return new LocationRequest[i];
            case 2:
                return new DeviceOrientationRequestUpdateData[i];
            case 3:
                return new LocationRequestInternal[i];
            case 4:
                return new LocationRequestUpdateData[i];
            case 5:
                return new LatLngBounds[i];
            case 6:
                return new LatLng[i];
            case 7:
                return new InitializationParams[i];
            case 8:
                return new ConditionalUserPropertyParcel[i];
            case 9:
                return new EventParams[i];
            case 10:
                return new EventParcel[i];
            case 11:
                return new UserAttributeParcel[i];
            case 12:
                return new BackedUpContactsPerDeviceEntity[i];
            case 13:
                return new DeviceVersionEntity[i];
            case 14:
                return new FetchBackUpDeviceContactInfoResponseEntity[i];
            case 15:
                return new SourceStatsEntity[i];
            case 16:
                return new Configuration[i];
            case 17:
                return new Configurations[i];
            case 18:
                return new DogfoodsToken[i];
            case 19:
                return new ExperimentTokens[i];
            // Mirrors the Flag fallback in createFromParcel for any index outside 0..19.
            default:
                return new Flag[i];
        }
    }

    /**
     * Returns true only for exactly 0.
     */
    public static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Returns true only when the reference is null.
     */
    public static boolean isNull(Object o) {
        return o == null;
    }
}
