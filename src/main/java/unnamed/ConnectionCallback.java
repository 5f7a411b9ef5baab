/*
 * Connection listener that CastSessionClient registers on its own client. On connect it replays
 * every queued action against the connection, in the order added, and then empties the queue.
 * Suspension is ignored and failure is only logged with its error code.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

final class ConnectionCallback extends CastClientListener {
   final CastSessionClient outer;

   public ConnectionCallback(CastSessionClient outer) {
      this.outer = outer;
   }

   // Runs the actions queued while the client was not connected.
   @Override
   public final void onConnected() {
      // Uses the same lock as runWhenConnected, so no action can be added between the replay and
      // the clear.
      synchronized (this.outer.pendingRequests) {
         for (Consumer consumer : (List<Consumer>) this.outer.pendingRequests) {
            consumer.accept(this.outer.connection);
         }
         this.outer.pendingRequests.clear();
      }
   }

   @Override
   public final void onConnectionSuspended(int reason) {
   }

   @Override
   public final void onConnectionFailed(int errorCode) {
      ((LogBuilder) ((LogBuilder) CastSessionClient.LOGGER.atWarning()).withSiteId(276)).log("Connection to device failed: %d", errorCode);
   }
}
