/*
 * Forwards each result Bundle to the session's handleResult; the constructor keeps the session but
 * none of its three byte arrays.
 */
package unnamed;

import android.os.Bundle;

public final class ResultCallbackA extends ResultCallback4 {
    final CastSession2 session;

    public ResultCallbackA(CastSession2 castSession, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        this.session = castSession;
    }

    @Override
    public final void onResult(Bundle bundle) {
        this.session.handleResult(bundle);
    }
}
