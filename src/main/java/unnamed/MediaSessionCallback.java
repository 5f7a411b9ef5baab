/*
 * Maps media session input onto the owner's transport. Single and double taps both toggle
 * playback, seeks turn the raw long into a PlaybackPosition first, and media key intents toggle
 * playback only for the play or pause key codes.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;

public final class MediaSessionCallback extends MediaButtonHelper
{
    final PlaybackController owner;

    public MediaSessionCallback(final PlaybackController owner) {
        this.owner = owner;
    }

    @Override
    public final void onSingleTap() {
        this.owner.transport.togglePlayback();
    }

    @Override
    public final void onDoubleTap() {
        this.owner.transport.togglePlayback();
    }

    @Override
    public final void onSeek(long val) {
        PlaybackPosition position = CastCompat.toPosition(val);
        this.owner.transport.seekTo(position);
    }

    @Override
    public final boolean handleMediaKey(final Intent intent) {
        final KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        if (keyEvent != null && ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) || (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY))) {
            this.owner.transport.togglePlayback();
        }
        // Returns true for every intent, including those with no key event, so keys other than
        // play and pause are reported as handled without any action.
        return true;
    }
}
