package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackStateBuilder {
    /**
     * -1 is PlaybackStateCompat's unknown id, meaning no active queue item.
     */
    private long activeQueueItemId = -1L;
    private final List customActions = new ArrayList();
    private Bundle extras;
    private int errorCode;
    private CharSequence errorMessage;
    private float playbackSpeed;
    private long position;
    private long updateTime;
    private int state;
    /**
     * Passed to PlaybackStateCompat as the actions bitmask, not as a buffered position.
     */
    public long bufferedPositionActions;
    private long bufferedPosition;

    public PlaybackStateBuilder() {
    }

    public final PlaybackStateCompat build() {
        return new PlaybackStateCompat(this.state, this.position, this.bufferedPosition, this.playbackSpeed, this.bufferedPositionActions, this.errorCode, this.errorMessage, this.updateTime, this.customActions, this.activeQueueItemId, this.extras);
    }

    /**
     * Assumes normal speed and stamps the update time now, so position j counts as current.
     */
    public final void setState(int i, long j) {
        setStateAndSpeed(i, j, 1.0f, SystemClock.elapsedRealtime());
    }

    /**
     * j2 uses the same clock that setState passes, SystemClock.elapsedRealtime.
     */
    public final void setStateAndSpeed(int i, long j, float f, long j2) {
        this.state = i;
        this.position = j;
        this.updateTime = j2;
        this.playbackSpeed = f;
    }

    public PlaybackStateBuilder(PlaybackStateCompat playbackStateCompat) {
        this.state = playbackStateCompat.mState;
        this.position = playbackStateCompat.mPosition;
        this.playbackSpeed = playbackStateCompat.mSpeed;
        this.updateTime = playbackStateCompat.mUpdateTime;
        this.bufferedPosition = playbackStateCompat.mBufferedPosition;
        this.bufferedPositionActions = playbackStateCompat.mActions;
        this.errorCode = playbackStateCompat.mErrorCode;
        this.errorMessage = playbackStateCompat.mErrorMessage;
        List list = playbackStateCompat.mCustomActions;
        // Custom actions go into this builder's own list; a null list leaves it empty.
        if (list != null) {
            this.customActions.addAll(list);
        }
        this.activeQueueItemId = playbackStateCompat.mActiveItemId;
        this.extras = playbackStateCompat.mExtras;
    }
}
