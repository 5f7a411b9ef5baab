/*
 * Pairs a display label with an ErrorReason; toString returns the label, which is the text an
 * ArrayAdapter shows.
 */
package unnamed;

public final class SecurityTypeItem {
   private final CharSequence label;
   public final ErrorReason securityType;

   @Override
   public final String toString() {
      return this.label.toString();
   }

   public SecurityTypeItem(CharSequence label, ErrorReason securityType) {
      this.label = label;
      this.securityType = securityType;
   }
}
