/*
 * Interface over a media session: it exposes the session token, callback, media id, playback state
 * and settings, and accepts activity and media-button PendingIntents, a queue, metadata, playback
 * state, rating type and settings. release shuts it down, and setActive turns it on or off.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;

public interface MediaSessionHost {

    MediaSessionCompat$Token getSessionToken();

    MediaButtonHelper getSessionCallback();

    void release();

    void setActive(boolean active);

    void setCallback(MediaButtonHelper callback, Handler handler);

    void setSessionActivity(PendingIntent sessionActivity);

    void setMediaButtonReceiver(PendingIntent mbr);

    void setQueue(SessionQueue queue);

    String getMediaId();

    void setSettings(SessionUserInfo rui);

    void setMetadata(MediaMetadataCompat metadata);

    void setPlaybackState(PlaybackStateCompat state);

    void setRatingType(int type);

    PlaybackStateCompat getPlaybackState();

    SessionUserInfo getPlaybackSettings();
}
