/*
 * Keeps a repeating dispatch timer on the main thread. rescheduleMessage queues message 1 tagged
 * with DispatchManager.messageToken, and MessageHandler kind 0 runs the manager's dispatch when
 * that message arrives, then reschedules it while the manager is not paused.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DelayedSender
{
  public final Object handler;
  public final Object owner;
  
  public DelayedSender(DispatchManager paramDispatchManager)
  {
    this.owner = paramDispatchManager;
    this.handler = new MainThreadHandler(paramDispatchManager.context.getMainLooper(), new MessageHandler(this, 0));
  }
  
  public DelayedSender(AppMeasurementDynamiteService paramService, MeasurementListener paramMeasurementListener)
  {
    this.owner = paramService;
    this.handler = paramMeasurementListener;
  }
  
  public final Message createMessage()
  {
    return ((Handler)this.handler).obtainMessage(1, DispatchManager.messageToken);
  }
  
  public final void rescheduleMessage()
  {
    ((Handler)this.handler).removeMessages(1, DispatchManager.messageToken);
    ((Handler)this.handler).sendMessageDelayed(createMessage(), 1800000L);
  }
}
