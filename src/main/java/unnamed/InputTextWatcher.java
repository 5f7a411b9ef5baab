package unnamed;

import android.text.Editable;

import com.google.android.apps.wifisetup.app.qr.ScanQrFragment;

public final class InputTextWatcher extends SimpleTextWatcher {
    final ScanQrFragment fragment;

    public InputTextWatcher(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Any edit clears the error shown on the pairing code field.
        this.fragment.pairingCodeLayout.setErrorEnabled(false);
    }
}
