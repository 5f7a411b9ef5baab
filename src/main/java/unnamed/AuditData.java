/*
 * Immutable, parcelable record of an audit event with its consent choices and target identifiers;
 * equals, hashCode, toString and writeToParcel each read all sixteen fields. eventName, contextId
 * and personalizedResultsState hold a value one above the number that is printed or written, and a
 * personalizedResultsState of 0 means unset. Nullable boxed values go to the parcel behind a 0/1
 * presence flag, so anything reading the parcel must consume fields in exactly the write order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AuditData implements Parcelable {
   /**
    * Rebuilds instances from a parcel; its read order has to match writeToParcel.
    */
   public static final Parcelable.Creator CREATOR = new AuditDataCreator();
   private final int eventName;
   private final int contextId;
   /**
    * Must be non-null: the constructor dereferences it, and hashCode, toString and writeToParcel
    * call methods on it.
    */
   private final TriState enabled;
   /**
    * writeToParcel treats each element as a Number and flattens the list to an int array.
    */
   private final List textIds;
   private final String targetCastDeviceId;
   private final String targetHgsId;
   private final String targetStructureId;
   private final String meshGroupId;
   private final String knowledgeGraphMid;
   /**
    * 0 means unset; 1 to 4 map to named states in writeToParcel, and any other nonzero value gets
    * the last name.
    */
   private final int personalizedResultsState;
   private final Long nestTosAgreementTimeMs;
   private final Long wwnRemovalAgreementTimeMillis;
   private final String wwnClientId;
   /**
    * Keys are EmailTopic and values are TriState or null; each entry is written as the topic
    * number plus the value's name.
    */
   private final ImmutableMap emailTopicConsents;
   private final Boolean locationChoice;
   private final Boolean dataCollectionChoice;

   public AuditData(int eventName, int contextId, TriState enabled, List textIds, String targetCastDeviceId,
                    String targetHgsId, String targetStructureId, String meshGroupId, String knowledgeGraphMid, int personalizedResultsState,
                    Long nestTosAgreementTimeMs, Long wwnRemovalAgreementTimeMillis, String wwnClientId, ImmutableMap emailTopicConsents, Boolean locationChoice,
                    Boolean dataCollectionChoice) {
      // Throws NullPointerException for a null enabled before any field is assigned.
      enabled.getClass();
      this.eventName = eventName;
      this.contextId = contextId;
      this.enabled = enabled;
      this.textIds = textIds;
      this.targetCastDeviceId = targetCastDeviceId;
      this.targetHgsId = targetHgsId;
      this.targetStructureId = targetStructureId;
      this.meshGroupId = meshGroupId;
      this.knowledgeGraphMid = knowledgeGraphMid;
      this.personalizedResultsState = personalizedResultsState;
      this.nestTosAgreementTimeMs = nestTosAgreementTimeMs;
      this.wwnRemovalAgreementTimeMillis = wwnRemovalAgreementTimeMillis;
      this.wwnClientId = wwnClientId;
      this.emailTopicConsents = emailTopicConsents;
      this.locationChoice = locationChoice;
      this.dataCollectionChoice = dataCollectionChoice;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof AuditData) {
            int eventName = this.eventName;
            AuditData that = (AuditData)other;
            // enabled is compared by identity since it is an enum; the nullable fields go through
            // Objects.equals.
            if (eventName == that.eventName && this.contextId == that.contextId
                && this.enabled == that.enabled
                && Objects.equals(this.textIds, that.textIds)
                && Objects.equals(this.targetCastDeviceId, that.targetCastDeviceId)
                && Objects.equals(this.targetHgsId, that.targetHgsId)
                && Objects.equals(this.targetStructureId, that.targetStructureId)
                && Objects.equals(this.meshGroupId, that.meshGroupId)
                && Objects.equals(this.knowledgeGraphMid, that.knowledgeGraphMid)
                && this.personalizedResultsState == that.personalizedResultsState
                && Objects.equals(this.nestTosAgreementTimeMs, that.nestTosAgreementTimeMs)
                && Objects.equals(this.wwnRemovalAgreementTimeMillis, that.wwnRemovalAgreementTimeMillis)
                && Objects.equals(this.wwnClientId, that.wwnClientId)
                && Objects.equals(this.emailTopicConsents, that.emailTopicConsents)
                && Objects.equals(this.locationChoice, that.locationChoice)
                && Objects.equals(this.dataCollectionChoice, that.dataCollectionChoice)) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Sums per-field hashes, with null nullable fields adding 0, so equal objects give equal
      // terms and the same total; overflow simply wraps.
      int result = this.eventName + this.contextId + this.enabled.hashCode() + this.textIds.hashCode();
      String text = this.targetCastDeviceId;
      result += text != null ? text.hashCode() : 0;
      text = this.targetHgsId;
      result += text != null ? text.hashCode() : 0;
      text = this.targetStructureId;
      result += text != null ? text.hashCode() : 0;
      text = this.meshGroupId;
      result += text != null ? text.hashCode() : 0;
      text = this.knowledgeGraphMid;
      result += text != null ? text.hashCode() : 0;
      result += this.personalizedResultsState;
      Long time = this.nestTosAgreementTimeMs;
      result += time != null ? time.hashCode() : 0;
      time = this.wwnRemovalAgreementTimeMillis;
      result += time != null ? time.hashCode() : 0;
      text = this.wwnClientId;
      result += (text != null ? text.hashCode() : 0) + this.emailTopicConsents.hashCode();
      Boolean choice = this.locationChoice;
      result += choice != null ? choice.hashCode() : 0;
      choice = this.dataCollectionChoice;
      return result + (choice != null ? choice.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Both ints are printed minus one, e.g. a stored eventName of 3 prints as 2.
      StringBuilder builder = (new StringBuilder()).append("AuditData(eventName=")
         .append(Integer.toString(this.eventName - 1)).append(", contextId=")
         .append(Integer.toString(this.contextId - 1));
      String state;

      builder = builder.append(", enabled=").append(this.enabled).append(", textIds=")
         .append(this.textIds).append(", targetCastDeviceId=").append(this.targetCastDeviceId)
         .append(", targetHgsId=").append(this.targetHgsId).append(", targetStructureId=")
         .append(this.targetStructureId).append(", meshGroupId=").append(this.meshGroupId)
         .append(", knowledgeGraphMid=").append(this.knowledgeGraphMid)
         .append(", personalizedResultsState=");
      int resultsState = this.personalizedResultsState;
      // 0 prints as null; otherwise the value minus one, e.g. a stored 4 prints as 3.
      if (resultsState != 0) {
         state = Integer.toString(resultsState - 1);
      } else {
         state = "null";
      }

      builder = builder.append(state).append(", nestTosAgreementTimeMs=").append(this.nestTosAgreementTimeMs)
         .append(", wwnRemovalAgreementTimeMillis=").append(this.wwnRemovalAgreementTimeMillis)
         .append(", wwnClientId=").append(this.wwnClientId).append(", emailTopicConsents=")
         .append(this.emailTopicConsents).append(", locationChoice=").append(this.locationChoice)
         .append(", dataCollectionChoice=").append(this.dataCollectionChoice).append(')');
      return builder.toString();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // A null parcel throws NullPointerException before anything is written.
      parcel.getClass();
      // Written minus one, matching toString.
      parcel.writeInt(this.eventName - 1);
      parcel.writeInt(this.contextId - 1);
      parcel.writeString(this.enabled.name());
      // Copies the ids into an int array sized up front and writes it in one call; a non-Number
      // element throws ClassCastException.
      Collection ids = this.textIds;
      int[] idArray = new int[ids.size()];
      Iterator iterator = ids.iterator();

      for (int index = 0; iterator.hasNext(); ++index) {
         idArray[index] = ((Number)iterator.next()).intValue();
      }

      parcel.writeIntArray(idArray);
      parcel.writeString(this.targetCastDeviceId);
      parcel.writeString(this.targetHgsId);
      parcel.writeString(this.targetStructureId);
      parcel.writeString(this.meshGroupId);
      parcel.writeString(this.knowledgeGraphMid);
      // An unset state is a lone 0 flag; otherwise a 1 flag is followed by the state's name rather
      // than its number.
      if (this.personalizedResultsState == 0) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         String stateName;
         // E.g. a stored 3 is written as ENABLED_WITHOUT_PROACTIVE, and a stored 7 falls to the
         // default name.
         switch(this.personalizedResultsState) {
         case 1:
            stateName = "PERSONALIZED_RESULTS_STATE_UNSPECIFIED";
            break;
         case 2:
            stateName = "DISABLED";
            break;
         case 3:
            stateName = "ENABLED_WITHOUT_PROACTIVE";
            break;
         case 4:
            stateName = "ENABLED_WITH_PROACTIVE";
            break;
         default:
            stateName = "ENABLED_WITH_PROACTIVE_FACE_MATCH";
         }

         parcel.writeString(stateName);
      }

      // Each nullable Long is either a lone 0 flag or a 1 followed by the value.
      Long time = this.nestTosAgreementTimeMs;
      if (time == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeLong(time);
      }

      time = this.wwnRemovalAgreementTimeMillis;
      if (time == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeLong(time);
      }

      parcel.writeString(this.wwnClientId);
      ImmutableMap consents = this.emailTopicConsents;
      // The entry count is written before the pairs, in the map's order.
      parcel.writeInt(consents.size());
      Iterator entries = consents.entrySet().iterator();

      // Each entry is written as the topic's number and then the consent's enum name, with a null
      // consent written as a null string.
      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         EmailTopic topic = (EmailTopic)entry.getKey();
         TriState consent = (TriState)entry.getValue();
         parcel.writeInt(topic.number);
         String consentName;
         if (consent == null) {
            consentName = null;
         } else {
            consentName = consent.name();
         }

         parcel.writeString(consentName);
      }

      // Booleans use the same presence flag, then 1 for true or 0 for false, e.g. false becomes 1,
      // 0.
      Boolean choice = this.locationChoice;
      if (choice == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeInt(choice ? 1 : 0);
      }

      choice = this.dataCollectionChoice;
      if (choice == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         parcel.writeInt(choice ? 1 : 0);
      }

   }
}
