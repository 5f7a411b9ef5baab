package unnamed;

import android.content.Context;

/** The context the device-certificate validator is installed for. */
public final class ValidatorConfig {
    public final Context context;

    public ValidatorConfig(Context context) {
        this.context = context;
    }
}
