/*
 * Registered on the application context by QueueHolder, it clears the holder's trimmable cache
 * when the system reports trim level 20 (TRIM_MEMORY_UI_HIDDEN). The memory and configuration
 * callbacks do nothing.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class MemoryTrimListener
  implements ComponentCallbacks2
{
  final QueueHolder queue;
  
  public MemoryTrimListener(QueueHolder paramQueueHolder)
  {
    this.queue = paramQueueHolder;
  }
  
  @Override
  public final void onConfigurationChanged(Configuration paramConfiguration) {}
  
  @Override
  public final void onLowMemory() {}
  
  @Override
  public final void onTrimMemory(int paramInt)
  {
    if (paramInt == 20) {
      ((TrimmableCache)this.queue.head).clear();
    }
  }
}
