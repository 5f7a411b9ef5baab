/*
 * Rebuilds an AuditData from a Parcel by reading each field in a fixed order and passing all
 * sixteen to the AuditData constructor. Optional numbers and booleans carry an int presence flag
 * before them. Enum-like values travel as names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Reads an AuditData in the order AuditData.writeToParcel writes it.
 */
final class AuditDataCreator implements Parcelable.Creator {
    /**
     * The position matters: a matching name's index plus one becomes the stored state, so
     * reordering these names changes every decoded state.
     */
    private static final String[] RESULTS_STATES = {
        "PERSONALIZED_RESULTS_STATE_UNSPECIFIED", "DISABLED", "ENABLED_WITHOUT_PROACTIVE",
        "ENABLED_WITH_PROACTIVE", "ENABLED_WITH_PROACTIVE_FACE_MATCH"};

    /**
     * A flag of 0 means absent: null is returned and no long is read. Any other flag means a long
     * follows.
     */
    private static Long readOptionalLong(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
    }

    /**
     * Same flag scheme; the boolean itself is stored as an int, and any nonzero value reads as
     * true.
     */
    private static Boolean readOptionalBoolean(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The parcel holds the stored values minus one.
        int eventName = parcel.readInt() + 1;
        int contextId = parcel.readInt() + 1;
        TriState enabled = TriState.valueOf(parcel.readString());
        // The ids keep their order, boxed into an immutable list.
        int[] ids = parcel.createIntArray();
        ImmutableList.Builder textIds = ImmutableList.builder();
        for (int id : ids) {
            textIds.add(Integer.valueOf(id));
        }
        String targetCastDeviceId = parcel.readString();
        String targetHgsId = parcel.readString();
        String targetStructureId = parcel.readString();
        String meshGroupId = parcel.readString();
        String knowledgeGraphMid = parcel.readString();
        // Stays 0 when the presence flag is 0 or the name matches no entry. For example,
        // "ENABLED_WITH_PROACTIVE" sits at index 3, so the state is 4.
        int personalizedResultsState = 0;
        if (parcel.readInt() != 0) {
            String stateName = parcel.readString();
            for (int i = 0; i < RESULTS_STATES.length; i++) {
                if (RESULTS_STATES[i].equals(stateName)) {
                    personalizedResultsState = i + 1;
                    break;
                }
            }
        }
        Long nestTosAgreementTimeMs = readOptionalLong(parcel);
        Long wwnRemovalAgreementTimeMillis = readOptionalLong(parcel);
        String wwnClientId = parcel.readString();
        // A count comes first, then one topic number and one consent name for each entry.
        int consentCount = parcel.readInt();
        ImmutableMap.Builder consents = ImmutableMap.builder();
        for (int i = 0; i < consentCount; i++) {
            EmailTopic topic = EmailTopic.forNumber(parcel.readInt());
            String consentName = parcel.readString();
            // ImmutableMap takes no null values; a topic without a consent is left out.
            if (consentName != null) {
                // A topic that appears twice makes consents.build() throw, since ImmutableMap
                // rejects duplicate keys.
                consents.put(topic, TriState.valueOf(consentName));
            }
        }
        Boolean locationChoice = readOptionalBoolean(parcel);
        Boolean dataCollectionChoice = readOptionalBoolean(parcel);
        return new AuditData(eventName, contextId, enabled, textIds.build(), targetCastDeviceId, targetHgsId,
                targetStructureId, meshGroupId, knowledgeGraphMid, personalizedResultsState, nestTosAgreementTimeMs,
                wwnRemovalAgreementTimeMillis, wwnClientId, consents.build(), locationChoice, dataCollectionChoice);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuditData[size];
    }
}
