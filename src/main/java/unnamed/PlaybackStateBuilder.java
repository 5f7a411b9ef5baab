/*
 * Mutable builder that collects playback fields and produces a PlaybackStateCompat. It can start
 * empty or be seeded from an existing state, so a caller can copy a state, change some fields and
 * build a new one. build hands every field to the library builder and then appends each custom
 * action in list order.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackStateBuilder {
    /**
     * -1 is the value PlaybackStateCompat uses for no active queue item.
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
     * Despite its name, this holds the action bitmask passed to setActions, not a buffered
     * position.
     */
    public long bufferedPositionActions;
    private long bufferedPosition;

    public PlaybackStateBuilder() {
    }

    public final PlaybackStateCompat build() {
        // Without a seed, state, position, speed and update time are zero, and the error message
        // and extras are null.
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setState(this.state, this.position, this.playbackSpeed, this.updateTime)
                .setBufferedPosition(this.bufferedPosition)
                .setActions(this.bufferedPositionActions)
                .setErrorMessage(this.errorCode, this.errorMessage)
                .setActiveQueueItemId(this.activeQueueItemId)
                .setExtras(this.extras);
        for (Object action : this.customActions) {
            builder.addCustomAction((PlaybackStateCompat.CustomAction) action);
        }
        return builder.build();
    }

    public final void setState(int i, long j) {
        // Uses normal speed 1.0 and stamps the update with SystemClock.elapsedRealtime, the clock
        // PlaybackStateCompat uses to extrapolate position from the last update.
        setStateAndSpeed(i, j, 1.0f, SystemClock.elapsedRealtime());
    }

    /**
     * All four values are set together, so position, speed and update time always describe the
     * same moment.
     */
    public final void setStateAndSpeed(int i, long j, float f, long j2) {
        this.state = i;
        this.position = j;
        this.updateTime = j2;
        this.playbackSpeed = f;
    }

    public PlaybackStateBuilder(PlaybackStateCompat playbackStateCompat) {
        this.state = playbackStateCompat.getState();
        this.position = playbackStateCompat.getPosition();
        this.playbackSpeed = playbackStateCompat.getPlaybackSpeed();
        this.updateTime = playbackStateCompat.getLastPositionUpdateTime();
        this.bufferedPosition = playbackStateCompat.getBufferedPosition();
        this.bufferedPositionActions = playbackStateCompat.getActions();
        this.errorCode = playbackStateCompat.getErrorCode();
        this.errorMessage = playbackStateCompat.getErrorMessage();
        List list = playbackStateCompat.getCustomActions();
        // A state without custom actions leaves the list empty.
        if (list != null) {
            this.customActions.addAll(list);
        }
        this.activeQueueItemId = playbackStateCompat.getActiveQueueItemId();
        this.extras = playbackStateCompat.getExtras();
    }
}
