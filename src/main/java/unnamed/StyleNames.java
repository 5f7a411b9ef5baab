package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.apps.wifisetup.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The layouts of the app's dialogs: 1 STANDARD, 2 CENTERED (icon and title centred on top), and the
 * dialog builders for them.
 */
public final class StyleNames {
    private StyleNames() {
    }

    /** The name a dialog style is parcelled under (ParcelCreators reads it back). */
    public static String nameOf(int style) {
        switch (style) {
            case 1:
                return "STANDARD";
            case 2:
                return "CENTERED";
            default:
                return "null";
        }
    }

    /** A builder for a standard dialog. */
    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return createBuilder(context, 1);
    }

    /** A builder for a dialog of the given layout (2: centered). */
    public static AlertDialog.Builder createBuilder(Context context, int style) {
        if (style == 2) {
            return new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered);
        }
        return new MaterialAlertDialogBuilder(context);
    }
}
