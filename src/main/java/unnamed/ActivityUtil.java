package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Static helpers of the screens that open help and feedback: the screenshot they attach and the
 * lists of their attachments.
 */
public final class ActivityUtil {
    /** The file, in the app's private files, that holds the screenshot of the last help request. */
    private static final String SCREENSHOT_FILE = "help_screenshot.png";

    private ActivityUtil() {
    }

    /**
     * Saves a screenshot of the host's window to the app's private files and returns the file's
     * name, which the feedback screen opens; null when there is nothing to capture or it cannot
     * be saved.
     */
    public static String getScreenName(Object host) {
        Activity activity = null;
        if (host instanceof Activity) {
            activity = (Activity) host;
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).getActivity();
        } else if (host instanceof FeedbackHost) {
            activity = ((FeedbackHost) host).getActivity();
        }
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = activity.openFileOutput(SCREENSHOT_FILE, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return SCREENSHOT_FILE;
    }

    public static String getActivityTitle(Activity activity) {
        return getScreenName(activity);
    }

    public static String getTitle(Object host) {
        return getScreenName(host);
    }

    public static String getName(Object host) {
        return getScreenName(host);
    }

    public static String titleFor(Object host) {
        return getScreenName(host);
    }

    public static String helpTitle(Object host) {
        return getScreenName(host);
    }

    public static String resolveTitle(Object host) {
        return getScreenName(host);
    }

    /** A new, empty attachment list. */
    public static ArrayList newAttachmentList() {
        return new ArrayList();
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static ArrayList emptyAttachments() {
        return new ArrayList();
    }

    public static ArrayList getAttachments() {
        return new ArrayList();
    }

    public static ArrayList helpAttachments() {
        return new ArrayList();
    }

    /** The log attachment of one device. */
    public static CastLogMetadata createAttachment(DeviceInfo device) {
        return new CastLogMetadata(device);
    }

    public static CastLogMetadata toDeviceEntry(DeviceInfo device) {
        return createAttachment(device);
    }
}
