/*
 * Static helpers used across the app: thin one-line wrappers over PlaybackState, its builder and
 * its custom actions; a MediaQueueItem check that throws IllegalArgumentException on bad fields; a
 * hint lookup that copies a hint from an enclosing view into EditorInfo; and factories for a
 * SQLite open helper, a WifiRequestInfo and a TimestampValue. The wrappers add no logic, so their
 * results and exceptions are those of the platform calls. None of the methods keep state between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.firstparty.WifiRequestInfo;
import androidx.lifecycle.ViewModel;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.List;

public final class CastCompat {
    public static void setViewTag(View view, ViewModel viewModel) {
        // Stores the view model under a fixed resource id used as the tag key, so later reads must
        // use that same key.
        view.setTag(2131362886, viewModel);
    }

    // MediaQueueItem validation.
    public static final void validateQueueItem(MediaQueueItem item) {
        // Checks run in order and stop at the first failure, so a null media wins over bad times.
        // A NaN start time passes, since only a negative number is rejected; playback duration may
        // be any non-NaN value, even negative; preload time must be a number of zero or more. For
        // example d = NaN, e = -1, f = 0 passes, while f = -0.5 throws.
        if (item.a == null) {
            throw new IllegalArgumentException("media cannot be null.");
        } else {
            if (!Double.isNaN(item.d) && item.d < 0.0d) {
                throw new IllegalArgumentException("startTime cannot be negative or NaN.");
            } else if (Double.isNaN(item.e)) {
                throw new IllegalArgumentException("playbackDuration cannot be NaN.");
            } else if (Double.isNaN(item.f) || item.f < 0.0d) {
                throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
            }
        }
    }

    /**
     * Each wrapper below forwards straight to the PlaybackState or builder method of the same
     * meaning and returns its result unchanged.
     */
    static float getPlaybackSpeed(PlaybackState playbackState) {
        return playbackState.getPlaybackSpeed();
    }

    static int getCustomActionIcon(PlaybackState.CustomAction customAction) {
        return customAction.getIcon();
    }

    static int getState(PlaybackState playbackState) {
        return playbackState.getState();
    }

    static long getActions(PlaybackState playbackState) {
        return playbackState.getActions();
    }

    static long getActiveQueueItemId(PlaybackState playbackState) {
        return playbackState.getActiveQueueItemId();
    }

    static long getBufferedPosition(PlaybackState playbackState) {
        return playbackState.getBufferedPosition();
    }

    static long getLastPositionUpdateTime(PlaybackState playbackState) {
        return playbackState.getLastPositionUpdateTime();
    }

    static long getPosition(PlaybackState playbackState) {
        return playbackState.getPosition();
    }

    static PlaybackState.Builder newPlaybackStateBuilder() {
        return new PlaybackState.Builder();
    }

    /**
     * A custom action needs its action string, display name and icon resource up front; extras can
     * be added later through setCustomActionExtras before building.
     */
    static PlaybackState.CustomAction.Builder newCustomActionBuilder(String action, CharSequence name, int icon) {
        return new PlaybackState.CustomAction.Builder(action, name, icon);
    }

    static PlaybackState.CustomAction buildCustomAction(PlaybackState.CustomAction.Builder builder) {
        return builder.build();
    }

    static PlaybackState buildPlaybackState(PlaybackState.Builder builder) {
        return builder.build();
    }

    static Bundle getCustomActionExtras(PlaybackState.CustomAction customAction) {
        return customAction.getExtras();
    }

    static CharSequence getErrorMessage(PlaybackState playbackState) {
        return playbackState.getErrorMessage();
    }

    static CharSequence getCustomActionName(PlaybackState.CustomAction customAction) {
        return customAction.getName();
    }

    static String getCustomActionAction(PlaybackState.CustomAction customAction) {
        return customAction.getAction();
    }

    static List getCustomActions(PlaybackState playbackState) {
        return playbackState.getCustomActions();
    }

    static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction customAction) {
        builder.addCustomAction(customAction);
    }

    static void setActions(PlaybackState.Builder builder, long j) {
        builder.setActions(j);
    }

    static void setActiveQueueItemId(PlaybackState.Builder builder, long j) {
        builder.setActiveQueueItemId(j);
    }

    static void setBufferedPosition(PlaybackState.Builder builder, long j) {
        builder.setBufferedPosition(j);
    }

    static void setErrorMessage(PlaybackState.Builder builder, CharSequence charSequence) {
        builder.setErrorMessage(charSequence);
    }

    static void setCustomActionExtras(PlaybackState.CustomAction.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * Argument order follows PlaybackState.Builder.setState: state, position, playback speed, then
     * the time of that position update.
     */
    static void setState(PlaybackState.Builder builder, int state, long position, float playbackSpeed, long updateTime) {
        builder.setState(state, position, playbackSpeed, updateTime);
    }

    public static void setHintTextFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // Runs only when there is an input connection and the editor has no hint yet, so an
        // existing hint is never replaced.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            // The walk stops at the first ancestor that is not a View, so only the view hierarchy
            // is searched, and the first WithHint ancestor found wins even if its hint is null.
            while (parent instanceof View) {
                if (parent instanceof androidx.appcompat.widget.WithHint) {
                    editorInfo.hintText = ((androidx.appcompat.widget.WithHint) parent).getHint();
                    return;
                }
                // If no ancestor supplies a hint, hintText stays null.
                parent = parent.getParent();
            }
        }
    }

    public static final SupportSQLiteOpenHelper createDatabase(Context context, String name, SupportSQLiteOpenHelper.Callback config, boolean useNoBackupDir) {
        // TextUtils.isEmpty treats null and the empty string alike, so either throws here, but
        // only when the no-backup directory is asked for.
        if (useNoBackupDir && TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkSQLiteOpenHelper(context, name, config, useNoBackupDir);
    }

    public static final WifiRequestInfo createWifiRequestInfo(String ssid, String password) {
        // The third constructor argument is fixed at 1 for every request.
        return new WifiRequestInfo(ssid, password, 1);
    }

    public static final TimestampValue newTimestampValue(long value) {
        // Wraps the given long in a new TimestampValue on each call.
        return new TimestampValue(value);
    }
}
