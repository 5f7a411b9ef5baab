/*
 * A result subtype that holds the Throwable behind a failure and prints its message after a
 * Failure: prefix.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult extends WifiRequestResult {
   private final Throwable cause;

   @Override
   public final String toString() {
      // stringPlus renders a null message as the text null.
      return Intrinsics.stringPlus("Failure: ", this.cause.getMessage());
   }

   public FailureResult(Throwable cause) {
      super();
      // A null cause throws a NullPointerException here, so cause is never null after
      // construction.
      cause.getClass();
      this.cause = cause;
   }
}
