package unnamed;

import java.util.List;
import java.util.function.Consumer;

final class ConnectionCallback extends dh {
   final CastSessionClient outer;

   public ConnectionCallback(CastSessionClient outer) {
      this.outer = outer;
   }

   // Runs the actions queued while the client was not connected.
   @Override
   public final void t() {
      // Holds the same lock runWhenConnected uses to enqueue. The list is cleared after the run,
      // so each queued action runs once and in enqueue order.
      synchronized (this.outer.pendingActions) {
         for (Consumer consumer : (List<Consumer>) this.outer.pendingActions) {
            consumer.accept(this.outer.client);
         }
         this.outer.pendingActions.clear();
      }
   }

   @Override
   public final void v(int reason) {
   }

   @Override
   public final void u(int errorCode) {
      ((LogBuilder) ((LogBuilder) CastSessionClient.LOGGER.atWarning()).withSiteId(276)).log("Connection to device failed: %d", errorCode);
   }
}
