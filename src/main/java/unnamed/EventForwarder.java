/*
 * Forwards the "event" value of each storage-client map, as a string, to every container handle in
 * the QueueHolder's stash map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

final class EventForwarder
  implements DataListener
{
  final QueueHolder queue;
  
  public EventForwarder(QueueHolder paramQueueHolder)
  {
    this.queue = paramQueueHolder;
  }
  
  @Override
  public final void onEvent(Map paramMap)
  {
    Object localObject = paramMap.get("event");
    if (localObject != null)
    {
      QueueHolder localQueueHolder = this.queue;
      String str = localObject.toString();
      // ConcurrentMap iteration tolerates concurrent changes, so a handle added meanwhile may or
      // may not be reached.
      for (ContainerHandle localContainerHandle : (Collection<ContainerHandle>)((ConcurrentMap)localQueueHolder.stash).values()) {
        localContainerHandle.handleEvent(str);
      }
    }
  }
}
