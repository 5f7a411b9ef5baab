/*
 * Callbacks for sharing with a bitmap, showing a help report, and showing an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public interface ShareHandler {
    void shareWithBitmap(Activity activity, Intent intent, Bitmap bitmap, String label, int code, String message, String tag);

    void showReport(HelpRequest request);

    void showError(ClassifierHolder holder);
}
