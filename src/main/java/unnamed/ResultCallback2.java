/*
 * Dispatches a result to one of three owners, chosen by kind. Kinds 0 and 2 finish
 * AnnouncementManager's primary and secondary container loads. Kind 1 handles a CastRequest
 * status. Kind 3 finishes a QueueFetcher item-id request, and any other kind finishes a
 * queue-items request. The constructor used must match the kind, or the cast in onResult throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.common.api.Status;

public final class ResultCallback2 implements ResultCallback {
    /**
     * Chooses the branch in onResult; AnnouncementManager.refresh passes 0 for the primary load
     * and 2 for the secondary one.
     */
    private final int kind;
    public final Object target;

    public ResultCallback2(CastRequest castRequest, int i) {
        this.kind = i;
        this.target = castRequest;
    }

    public ResultCallback2(AnnouncementManager announcementManager, int i) {
        this.kind = i;
        this.target = announcementManager;
    }

    public ResultCallback2(QueueFetcher queueFetcher, int i) {
        this.kind = i;
        this.target = queueFetcher;
    }

    @Override
    public final void onResult(Result result) {
        int i = this.kind;
        Status status;
        if (i == 0) {
            AnnouncementManager announcementManager = (AnnouncementManager) this.target;
            ContainerResult containerResult = (ContainerResult) result;
            // Cleared before listeners are notified, so isActive reflects the finished load.
            // loadResult is left unchanged when status.isSuccess() is false.
            announcementManager.primaryContainer = null;
            if (containerResult.status.isSuccess()) {
                announcementManager.loadResult = containerResult.toAnnouncementStatus();
            }
            announcementManager.notifyListeners();
        } else if (i == 1) {
            CastRequest castRequest = (CastRequest) this.target;
            Status result2 = (Status) result;
            // Nothing happens here when isSuccess() holds. Otherwise the listener is removed before
            // errorCallback runs, so no later events reach the request.
            if (!result2.isSuccess()) {
                castRequest.recordResult();
                CastRequest.logResult(castRequest.clientMetrics, castRequest.connection, castRequest.requestType, result2, null);
                castRequest.connection.unregisterListener((EventListener2) castRequest);
                castRequest.errorCallback.accept(new CastRequestException(new Throwable()));
            }
        } else if (i == 2) {
            AnnouncementManager announcementManager2 = (AnnouncementManager) this.target;
            ContainerResult containerResult2 = (ContainerResult) result;
            // The secondary result is not stored: only the field is cleared and listeners are
            // told, whatever the status.
            announcementManager2.secondaryContainer = null;
            containerResult2.status.isSuccess();
            announcementManager2.notifyListeners();
        } else if (i != 3) {
            QueueFetcher queueFetcher = (QueueFetcher) this.target;
            status = ((com.google.android.gms.common.api.Result) result).getStatus();
            int i2 = status.getStatusCode();
            // Status code 0 counts as success; any other code is logged with its message, and the
            // request field is cleared either way.
            if (i2 != 0) {
                queueFetcher.logger.error(String.format("Error fetching queue items, statusCode=%s, statusMessage=%s", new Object[]{Integer.valueOf(i2), status.getStatusMessage()}));
            }
            queueFetcher.itemsRequest = null;
            // Fetching continues only while pendingQueue still holds work; an empty queue ends the
            // cycle.
            if (!queueFetcher.pendingQueue.isEmpty()) {
                queueFetcher.process();
            }
        } else {
            QueueFetcher queueFetcher2 = (QueueFetcher) this.target;
            status = ((com.google.android.gms.common.api.Result) result).getStatus();
            int i3 = status.getStatusCode();
            if (i3 != 0) {
                queueFetcher2.logger.error(String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s", new Object[]{Integer.valueOf(i3), status.getStatusMessage()}));
            }
            // Same handling as the items branch above, but for the item-ids request field.
            queueFetcher2.itemIdsRequest = null;
            if (!queueFetcher2.pendingQueue.isEmpty()) {
                queueFetcher2.process();
            }
        }
    }
}
