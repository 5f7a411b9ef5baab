package unnamed;

import android.os.Bundle;

/** Hears the result of a dialog the screen opened: the dialog's id and the values it returns. */
public interface OnDialogResultListener {
    void onDialogResult(int dialogId, Bundle result);
}
