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
        // Any edit clears the loading state of the pairing code field.
        this.fragment.pairingCodeLayout.setLoading(false);
    }
}
