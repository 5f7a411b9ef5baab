package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.widget.TextView;

import androidx.core.app.AppOpsManagerCompat;

import java.util.Locale;
import java.util.Objects;

public final class TextViewHelper {

    public static final void applyIntValue(int value, IntSink sink) {
        sink.accept(value);
    }

    static void setCompoundDrawablesRelativeWithBounds(
        TextView textView,
        Drawable start,
        Drawable top,
        Drawable end,
        Drawable bottom) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    static void applyTextLocale(TextView view, Locale locale) {
        view.setTextLocale(locale);
    }

    static Drawable[] getCompoundDrawablesRelativeOf(TextView textView) {
        return textView.getCompoundDrawablesRelative();
    }

    /**
     * Checks whether this process holds the given manifest permission and, where the permission
     * has an app op, whether that op is allowed.
     *
     * @param context The calling context
     * @param permission A permission to check.
     * @return 0 if granted, -1 if denied, -2 if the permission is held but its app op is not allowed.
     */
    public static int checkOpPermission(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        String op;
        // A plain permission denial returns at once, without consulting app ops.
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        if (checkPermission == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            // Default to granted in this case.
            return PackageManager.PERMISSION_GRANTED;
        }
        // With no package name on the context, the first package registered for this uid is used.
        // A uid with no packages counts as denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(myUid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packages[0];
        }

        int mode;

        // Only when the checked package is this process's own package on API 29+ is the op checked
        // twice: once for the Binder calling uid, then for this uid. Both checks must allow it.
        int myUid0 = Process.myUid();
        String packageName0 = context.getPackageName();
        if (myUid0 == myUid && Objects.equals(packageName0, packageName)) {
            mode = AppOpsManagerCompat.checkOrNoteProxyOp(context, myUid, op, packageName);
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
        }

        // Any mode other than MODE_ALLOWED maps to -2, which callers can tell apart from -1
        // (permission denied).
        return mode == AppOpsManager.MODE_ALLOWED
            ? PackageManager.PERMISSION_GRANTED
            : -2;
    }
}
