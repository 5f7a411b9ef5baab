/*
 * Detects media button taps below API level 27, returning true when the intent is consumed. A
 * first press with key code 79 or 85 and action 0 sets doubleTapPending and posts message 1 for
 * the double-tap timeout; a second such press while pending cancels both without calling any hook.
 * handlePendingTap settles a pending tap through onSingleTap or onDoubleTap, empty hooks for
 * subclasses to override. The session is held weakly and read with the handler under lock.
 */
package unnamed;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public class MediaButtonHelper {
    final MediaSession.Callback sessionCallback = new MediaSessionCallback(this);
    final Object lock = new Object();
    WeakReference sessionRef = new WeakReference<>(null);
    ReferenceHandler handler;

    private boolean doubleTapPending;

    /**
     * Does nothing unless a tap is pending, then clears it and its message. When field a is 3 it
     * calls onSingleTap if e shares a bit with 0x202, else onDoubleTap if e shares a bit with
     * 0x204. Example: e of 0x200 meets both masks, so a alone picks the hook; a null state calls
     * neither.
     */
    final void handlePendingTap(MediaSessionHost session, Handler handler) {
        if (!this.doubleTapPending) {
            return;
        }
        this.doubleTapPending = false;
        handler.removeMessages(1);
        PlaybackStateCompat playbackState = session.getPlaybackState();
        long actions = playbackState == null ? 0 : playbackState.e;
        boolean isPlaying = playbackState != null && playbackState.a == 3;
        boolean doubleTapped = (actions & 0x204) != 0;
        boolean singleTapped = (actions & 0x202) != 0;
        if (isPlaying) {
            if (singleTapped) {
                this.onSingleTap();
            }
        } else if (doubleTapped) {
            this.onDoubleTap();
        }
    }

    public boolean handleMediaKey(Intent intent) {
        if (Build.VERSION.SDK_INT >= 27) {
            return false;
        }
        Handler handler;
        MediaSessionHost sessionHost;
        Object object = this.lock;
        // Both are read under the lock so they come from the same update; the rest runs without
        // holding it.
        synchronized (object) {
            sessionHost = (MediaSessionHost)this.sessionRef.get();
            handler = this.handler;
        }
        if (sessionHost == null || handler == null) {
            return false;
        }
        KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        if (keyEvent == null || keyEvent.getAction() != 0) {
            return false;
        }
        RemoteUserInfo remoteUserInfo = sessionHost.getPlaybackSettings();
        switch (keyEvent.getKeyCode()) {
            case 79:
            case 85: {
                // A repeated event from a held key settles any pending tap instead of starting
                // one, and the key is still consumed.
                if (keyEvent.getRepeatCount() == 0) {
                    if (this.doubleTapPending) {
                        handler.removeMessages(1);
                        this.doubleTapPending = false;
                    } else {
                        this.doubleTapPending = true;
                        handler.sendMessageDelayed(handler.obtainMessage(1, remoteUserInfo), (long)ViewConfiguration.getDoubleTapTimeout());
                    }
                } else {
                    this.handlePendingTap(sessionHost, handler);
                }
                return true;
            }
            // Other keys first settle a pending tap so it is not left behind them, then pass
            // through unconsumed.
            default:
        }
        this.handlePendingTap(sessionHost, handler);
        return false;
    }

    public void onSingleTap() {
    }

    public void onDoubleTap() {
    }

    public void onSeek(long position) {
    }
}
