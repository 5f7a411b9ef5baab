package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Wraps one Cast client (connection). Commands run at once when connected, and otherwise they are queued and
 * replayed by ConnectionCallback on connect.
 */
public final class CastSessionClient {
   public static final Logger2 LOGGER;
   public final List pendingRequests;
   public final CastClient connection;
   private final CastClientListener connectionCallback;

   static {
      Logger2 logger = Logger2.forName("bip");
      LOGGER = logger;
   }

   /**
    * The listener and connection callback are registered and the queue is created before d() is
    * called. This way a connect that fires early finds a non-null queue.
    */
   public CastSessionClient(Context context, CastDevice device, CastClientListener receiver, CastClientListener listener, byte[] marker1, byte[] marker2, byte[] marker3) {
      CastClient session = CastClient.getClient(context, device, receiver);
      this.connection = session;
      session.addListener(listener);
      CastClient registeredClient = this.connection;
      CastClientListener connectionCallback = new ConnectionCallback(this);
      this.connectionCallback = connectionCallback;
      registeredClient.addListener(connectionCallback);
      List actions = new ArrayList();
      this.pendingRequests = actions;
      this.connection.connect();
   }

   public final void runWhenConnected(Consumer consumer) {
      Scheduler.checkMainThread();
      boolean connected = isConnected();
      if (connected) {
         consumer.accept(this.connection);
      } else {
         List actions = this.pendingRequests;
         synchronized (actions) {
            actions.add(consumer);
         }

         // d() is called again for every queued command, not just the first.
         this.connection.connect();
      }

   }

   /** third is kept for the callers' signature; the client's launch takes no such value. */
   public final void launchApplication(String first, String second, OnCompleteListener callback, String third) {
      runWhenConnected(client -> ((CastClient) client).launchApplication(first, second, null).addOnCompleteListener(callback));
   }

   /** Registers the receiver for the namespace's messages once connected. */
   public final void sendMessage(String namespace, CastMessageListener receiver) {
      runWhenConnected(client -> ((CastClient) client).setMessageReceivedCallbacks(namespace, receiver));
   }

   // State 2 means the client is connected.
   public final boolean isConnected() {
      int state = this.connection.connectionState;
      boolean connected = state == 2;
      if (state == 0) {
         // State 0 throws a NullPointerException instead of returning false.
         throw null;
      }
      return connected;
   }
}
