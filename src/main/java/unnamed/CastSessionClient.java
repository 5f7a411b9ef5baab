package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Wraps one cag client. Commands run at once when connected, and otherwise they are queued and
 * replayed by ConnectionCallback on connect.
 */
public final class CastSessionClient {
   public static final Logger2 LOGGER;
   public final List pendingActions;
   public final cag client;
   private final dh connectionCallback;

   static {
      Logger2 logger = Logger2.forName("bip");
      LOGGER = logger;
   }

   /**
    * The listener and connection callback are registered and the queue is created before d() is
    * called. This way a connect that fires early finds a non-null queue.
    */
   public CastSessionClient(Context context, CastDevice device, dh receiver, dh listener, byte[] marker1, byte[] marker2, byte[] marker3) {
      cag session = caf.a(context, new cac(device, receiver, null, null, null).a());
      this.client = session;
      session.h(listener);
      cag registeredClient = this.client;
      dh connectionCallback = new ConnectionCallback(this);
      this.connectionCallback = connectionCallback;
      registeredClient.h(connectionCallback);
      List actions = new ArrayList();
      this.pendingActions = actions;
      this.client.d();
   }

   public final void runWhenConnected(Consumer consumer) {
      dmv.e();
      boolean connected = isConnected();
      if (connected) {
         consumer.accept(this.client);
      } else {
         List actions = this.pendingActions;
         synchronized (actions) {
            actions.add(consumer);
         }

         // d() is called again for every queued command, not just the first.
         this.client.d();
      }

   }

   public final void launchApplication(String first, String second, dcp callback, String third) {
      runWhenConnected(new SessionCommand(first, second, third, callback, 1));
   }

   public final void sendMessage(String namespace, cae receiver) {
      runWhenConnected(new ResponseConsumer(namespace, receiver, 1));
   }

   // State 2 means the client is connected.
   public final boolean isConnected() {
      int state = ((caq) this.client).q;
      boolean connected = state == 2;
      if (state == 0) {
         // State 0 throws a NullPointerException instead of returning false.
         throw null;
      }
      return connected;
   }
}
