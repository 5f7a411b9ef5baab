/*
 * Pairs a session object with a start time. The second constructor wraps a BlobWriteRequest, which
 * requestKeys either submits to a BleConnection or runs inline.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.UUID;

public final class DrmSession {
  public final Object session;
  public final long startTimeMillis;

  public DrmSession(SessionOwner mediaDrmOwner, String retryDelayMillis) {
    this.session = retryDelayMillis;
    mediaDrmOwner.acquire();
    // elapsedRealtime is monotonic since boot, unlike wall-clock time.
    this.startTimeMillis = SystemClock.elapsedRealtime();
  }

  public DrmSession(Handler eventPoster, UUID keyRequest, byte[] initData, long startTimeMillis) {
    this.startTimeMillis = startTimeMillis;
    BlobWriteRequest task = new BlobWriteRequest(keyRequest, new DelayedRetryHandler(this, eventPoster), initData);
    this.session = task;
  }

  public final void requestKeys(BleConnection fileAccess) {
    // Both branches cast the session, so the instance must come from the second constructor.
    if (fileAccess != null) {
      fileAccess.submit((GattTask) this.session);
      return;
    }
    BlobWriteRequest fileAccess2 = (BlobWriteRequest) this.session;
    fileAccess2.run();
  }
}
