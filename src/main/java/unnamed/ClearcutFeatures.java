/*
 * Declares the CLIENT_TELEMETRY feature at version 1, plus an array holding it.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class ClearcutFeatures {
	public static final Feature CLIENT_TELEMETRY_FEATURE = new Feature("CLIENT_TELEMETRY", 1L);
	public static final Feature FEATURES[] = {
	        CLIENT_TELEMETRY_FEATURE
	};
}
