/*
 * Handler callback whose behavior is fixed by kind. Kind 0 drives DelayedSender's periodic
 * dispatch. Any other kind serves ConnectionSupervisor: message 0 unbinds and forgets an idle
 * service record, and message 1 handles a record whose connection callback timed out. Both
 * supervisor cases find the record by the message's ServiceKey while holding the connections lock.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class MessageHandler
  implements Handler.Callback
{
  private final int kind;
  final Object target;
  
  public MessageHandler(ConnectionSupervisor paramConnectionSupervisor, int paramInt)
  {
    this.kind = paramInt;
    this.target = paramConnectionSupervisor;
  }
  
  public MessageHandler(DelayedSender paramDelayedSender, int paramInt)
  {
    this.kind = paramInt;
    this.target = paramDelayedSender;
  }
  
  @Override
  public final boolean handleMessage(Message paramMessage)
  {
    int i = this.kind;
    boolean bool = true;
    switch (i)
    {
    case 0: 
      // Only message 1 carrying the shared token triggers work. Dispatch runs before the pause
      // check, so pausing stops further ticks but not the current one.
      if ((paramMessage.what == 1) && (DispatchManager.messageToken.equals(paramMessage.obj)))
      {
        ((DispatchManager)((DelayedSender)this.target).owner).dispatch();
        DelayedSender localDelayedSender = (DelayedSender)this.target;
        if (!((DispatchManager)localDelayedSender.owner).isPaused()) {
          localDelayedSender.rescheduleMessage();
        }
      }
      // Returns true for every message, matching or not, so the Handler itself never handles them.
      return true;
    default: 
      switch (paramMessage.what)
      {
      case 0: 
        // Locking the connections map makes the lookup, unbind and removal atomic with respect to
        // other code that synchronizes on the same map.
        synchronized (((ConnectionSupervisor)this.target).connections)
        {
          ServiceKey localServiceKey2 = (ServiceKey)paramMessage.obj;
          ServiceRecord localServiceRecord2 = (ServiceRecord)((ConnectionSupervisor)this.target).connections.get(localServiceKey2);
          // A record that is missing, or no longer idle when the message arrives, is left alone.
          if ((localServiceRecord2 != null) && (localServiceRecord2.isIdle()))
          {
            if (localServiceRecord2.bound)
            {
              // Any pending timeout message for this key is cancelled before unbinding, so it
              // cannot fire later for a record that is gone.
              localServiceRecord2.supervisor.handler.removeMessages(1, localServiceRecord2.key);
              ConnectionSupervisor localConnectionSupervisor2 = localServiceRecord2.supervisor;
              localConnectionSupervisor2.tracker.unbind(localConnectionSupervisor2.context, localServiceRecord2);
              localServiceRecord2.bound = false;
              localServiceRecord2.state = 2;
            }
            ((ConnectionSupervisor)this.target).connections.remove(localServiceKey2);
          }
          break;
        }
      case 1: 
        synchronized (((ConnectionSupervisor)this.target).connections)
        {
          ServiceKey localServiceKey1 = (ServiceKey)paramMessage.obj;
          ServiceRecord localServiceRecord1 = (ServiceRecord)((ConnectionSupervisor)this.target).connections.get(localServiceKey1);
          // Only a record still in state 3 when the message arrives is handled; a late timeout for
          // any other record is ignored.
          if ((localServiceRecord1 != null) && (localServiceRecord1.state == 3))
          {
            String str = String.valueOf(localServiceKey1);
            StringBuilder localStringBuilder = new StringBuilder(47 + String.valueOf(str).length());
            localStringBuilder.append("Timeout waiting for ServiceConnection callback ").append(str);
            // The new Exception attaches a stack trace to the log entry.
            Log.e("GmsClientSupervisor", localStringBuilder.toString(), new Exception());
            ComponentName localComponentName = localServiceRecord1.componentName;
            if (localComponentName == null) {
              localComponentName = null;
            }
            // Falls back to the key's package with class name "unknown", so onServiceDisconnected
            // always receives a non-null name.
            if (localComponentName == null) {
              localComponentName = new ComponentName(localServiceKey1.packageName, "unknown");
            }
            localServiceRecord1.onServiceDisconnected(localComponentName);
          }
          break;
        }
      default: 
        bool = false;
        break;
      }
      // Unknown message codes return false and are left to the Handler.
      return bool;
    }
  }
}
