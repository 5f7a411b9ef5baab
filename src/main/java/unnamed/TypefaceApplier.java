package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A posted action chosen by kind. Kind 1 applies a loaded typeface to its text view. Kind 4 is the
 * timeout of DeviceSetupFragment2's playback test: the Wi-Fi scan ends and the listener hears the
 * test's request code without the captive-portal SSID that a found network would carry.
 */
public final class TypefaceApplier implements Runnable {
    private final Object target;
    private final Object argument;
    private final int value;
    private final int kind;

    public TypefaceApplier(TextView textView, Typeface typeface, int style, int kind) {
        this.target = textView;
        this.argument = typeface;
        this.value = style;
        this.kind = kind;
    }

    public TypefaceApplier(DeviceSetupFragment2 presenter, ScanCallback2 scanner, int requestCode, int kind) {
        this.target = presenter;
        this.argument = scanner;
        this.value = requestCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((TextView) target).setTypeface((Typeface) argument, value);
                return;
            case 4:
                ((ScanCallback2) argument).onStart();
                ((DeviceSetupFragment2) target).notifyListener(value, (Bundle) null);
                return;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
