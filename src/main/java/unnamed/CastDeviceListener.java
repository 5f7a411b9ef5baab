/*
 * Receives Cast device callbacks and relays them to one CastSessionController held in an atomic
 * reference. Each callback first reads the reference and returns early once it is null, so
 * detaching stops further updates. Some callbacks change controller fields directly on the calling
 * thread, while listener-facing work is posted as runnables to a handler on the controller's
 * looper. A failed connection detaches the controller and, for a nonzero code, also disconnects
 * it.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.ApplicationStatus;
import com.google.android.gms.cast.internal.DeviceStatus;

import java.util.concurrent.atomic.AtomicReference;

final class CastDeviceListener extends CastDeviceStub {
    /**
     * getAndSet in detachSession clears this atomically, so only one caller receives the
     * controller and release runs at most once per attach.
     */
    private final AtomicReference sessionRef;
    private final Handler handler;

    public CastDeviceListener(CastSessionController castSessionController) {
        this.sessionRef = new AtomicReference(castSessionController);
        // Runnables posted here run on the controller's looper rather than on the thread that
        // delivered the callback.
        this.handler = new MainThreadHandler(castSessionController.looper);
    }

    /**
     * Returns the controller that was attached, or null if it was already detached; only the
     * caller that wins the swap calls release.
     */
    public final CastSessionController detachSession() {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.getAndSet(null);
        if (castSessionController == null) {
            return null;
        }
        castSessionController.release();
        return castSessionController;
    }

    @Override
    public final void onApplicationDisconnected(int i) {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.get();
        if (castSessionController == null) {
            return;
        }
        // Both ids are cleared before the state reset and before any callback is posted, so later
        // reads of the controller see them as null.
        castSessionController.applicationId = null;
        castSessionController.sessionId = null;
        CastSessionController.resetState();
        // The disconnect callback is posted only when a listener is registered; with none, only
        // the state is cleared.
        if (castSessionController.castListener != null) {
            this.handler.post(new CallbackRunnable(castSessionController, i, 10));
        }
    }

    @Override
    public final void onApplicationStatusChanged(ApplicationStatus applicationStatus) {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.get();
        if (castSessionController == null) {
            return;
        }
        // Status changes are posted to the handler instead of being applied on the delivering
        // thread.
        this.handler.post(new StatusRunnable(castSessionController, applicationStatus, 14));
    }

    @Override
    public final void onConnectionFailed(int i) {
        // Detaching first makes every later callback on this listener a no-op, whatever the code.
        CastSessionController detachSession = detachSession();
        if (detachSession == null) {
            return;
        }
        // A code of 0 only detaches; any other code also calls disconnect(2) on the detached
        // controller.
        if (i != 0) {
            detachSession.disconnect(2);
        }
    }

    @Override
    public final void onConnectionResumed(int i) {
        // Suspension and resumption both reset the controller's state, and only while a controller
        // is still attached.
        if (((CastSessionController) this.sessionRef.get()) == null) {
            return;
        }
        CastSessionController.resetState();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        if (((CastSessionController) this.sessionRef.get()) == null) {
            return;
        }
        CastSessionController.resetState();
    }

    @Override
    public final void onDeviceStatusChanged(DeviceStatus deviceStatus) {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.get();
        if (castSessionController == null) {
            return;
        }
        this.handler.post(new StatusRunnable(castSessionController, deviceStatus, 13));
    }

    @Override
    public final void onMessageReceived(byte[] bArr) {
        if (((CastSessionController) this.sessionRef.get()) == null) {
            return;
        }
        Object lock = CastSessionController.LOCK;
        int length = bArr.length;
    }

    @Override
    public final void onRequestStatus(int i) {
    }

    @Override
    public final void onApplicationConnectionFailed(int i) {
        if (((CastSessionController) this.sessionRef.get()) != null) {
            synchronized (CastSessionController.LOCK) {
                return;
            }
        }
    }

    @Override
    public final void onSessionStatus(int i) {
    }

    @Override
    public final void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata, String str, String str2, boolean z) {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.get();
        if (castSessionController == null) {
            return;
        }
        // Unlike the status callbacks, these four fields are set on the calling thread rather than
        // posted to the handler.
        castSessionController.applicationMetadata = applicationMetadata;
        castSessionController.applicationId = applicationMetadata.a;
        castSessionController.sessionId = str2;
        castSessionController.statusText = str;
        synchronized (CastSessionController.LOCK) {
            return;
        }
    }

    @Override
    public final void onVolumeChanged(long j) {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.get();
        if (castSessionController == null) {
            return;
        }
        // Always passes 0 as the second argument, whereas onPlaybackPositionChanged forwards its
        // own int.
        castSessionController.completeRequest(j, 0);
    }

    @Override
    public final void onPlaybackPositionChanged(long j, int i) {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.get();
        if (castSessionController == null) {
            return;
        }
        castSessionController.completeRequest(j, i);
    }

    @Override
    public final void onRemoteClosed() {
        Object lock = CastSessionController.LOCK;
    }

    @Override
    public final void onRemoteSubscribed(String str, String str2) {
        CastSessionController castSessionController = (CastSessionController) this.sessionRef.get();
        if (castSessionController == null) {
            return;
        }
        // Both strings are handed to the posted task unchanged, so subscription handling runs on
        // the controller's looper.
        this.handler.post(new SubscribeTask(castSessionController, str, str2, 4));
    }
}
