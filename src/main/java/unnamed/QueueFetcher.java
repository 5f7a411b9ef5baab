package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Fetches the items of a media queue in turns: one item-ids request and one items request may be
 * outstanding at a time (ResultCallback2 kinds 3 and other clear the slots when their results
 * arrive and call process() again while ids are pending).
 * The app holds no media client of the Cast framework, so nothing can be fetched here: process()
 * only drops the pending ids once no request is outstanding.
 */
public final class QueueFetcher {
    /** Error lines of the fetcher go to logcat under the tag "MediaQueue". */
    public final ErrorLog logger = new ErrorLog("MediaQueue");
    /** Item ids still to be fetched, oldest first. */
    public final Deque<Integer> pendingQueue = new ArrayDeque<>();
    /** Outstanding items request, null when the slot is free. */
    public Object itemsRequest;
    /** Outstanding item-ids request, null when the slot is free. */
    public Object itemIdsRequest;

    public final void process() {
        // A request still running is answered first; its callback calls process() again.
        if (itemsRequest != null || itemIdsRequest != null) {
            return;
        }
        if (!pendingQueue.isEmpty()) {
            logger.error("No media client to fetch " + pendingQueue.size() + " queue items, dropping them");
            pendingQueue.clear();
        }
    }

    /** Writes error lines under one tag. */
    public static final class ErrorLog {
        private final String tag;

        public ErrorLog(String tag) {
            this.tag = tag;
        }

        public final void error(String message) {
            Log.e(tag, message);
        }
    }
}
