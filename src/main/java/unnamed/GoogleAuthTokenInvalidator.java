/*
 * Token invalidator that calls AccountManager.invalidateAuthToken for the "com.google" account
 * type with a null token, using the context it was given at construction.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;

public final class GoogleAuthTokenInvalidator implements AuthTokenInvalidator {
    private final Context context;

    @Override
    public final void invalidateToken() {
        AccountManager.get(this.context).invalidateAuthToken("com.google", null);
    }

    public GoogleAuthTokenInvalidator(Context context) {
        this.context = context;
    }
}
