/*
 * Lets one request per cache key go ahead and parks later ones with that key in a list, keyed in a
 * map shared by two synchronized methods. deferRequest admits or parks a request;
 * releaseNextRequest, given a request of that key, moves the oldest parked one onto the blocking
 * queue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * The request-merging part of the HTTP cache dispatcher that was merged into ScriptEnvironment:
 * requests with the same cache key wait for the first one. Nothing in the app builds it.
 */
public final class WaitingRequestManager {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public WaitingRequestManager(avu requestQueue, BlockingQueue blockingQueue,
                             ModuleRegistry execution, byte[] bytes, byte[] bytes1) {
        // A key mapped to null means one request is under way with none parked; a list holds the
        // parked ones in arrival order.
        this.lockedNames = new HashMap();
        this.variables = execution;
        this.parent = requestQueue;
        this.interpreter = blockingQueue;
    }

    /**
     * Returns false for a new key, so the caller goes on, and true when the request was parked;
     * three requests with key K give false, true, true.
     */
    public final synchronized boolean deferRequest(awd request) {
        final String cacheKey = request.d();
        if (!((Map) lockedNames).containsKey(cacheKey)) {

            ((Map) lockedNames).put(cacheKey, null);
            request.r(this);
            final String tag = awp.a;
            return false;
        }
        List list = (List) ((Map) lockedNames).get(cacheKey);
        if (list == null) {
            list = new ArrayList();
        }
        final int requestId = awo.a;
        list.add(request);
        ((Map) lockedNames).put(cacheKey, list);
        final String tag = awp.a;
        return true;
    }

    public final synchronized void releaseNextRequest(awd request)
    {
        String name = request.d();
        // Re-putting the rest keeps K busy while the promoted request runs; with none parked the
        // key stays removed, so the next arrival goes straight through.
        List list = (List) ((Map) lockedNames).remove(name);
        if(list != null && !list.isEmpty()) {
            String tag = awp.a;
            awd request1 = (awd) list.remove(0);
            ((Map) lockedNames).put(name, list);
            request1.r(this);
            try {
                ((BlockingQueue) interpreter).put(request1);
            }
            catch(InterruptedException interruptedexception)
            {
                awp.b("Couldn't add request to queue. %s", new Object[] {
                        interruptedexception.toString()
                });
                // Restores the interrupt flag so callers can still see the interruption.
                Thread.currentThread().interrupt();
                ((avu) parent).a();
            }
        }
    }
}
