package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;

public final class LocationPermissions
{
	private static final Logger2 logger = Logger2.forName("bsa");

	public static String getLocationPermission()
	{
		return PermissionChecks.resolvePermission("android.permission.ACCESS_FINE_LOCATION");
	}

	/**
	 * Whether or not the ACCESS_FINE_LOCATION permission has been denied.
	 *
	 * @param context The context to check with.
	 * @return True if location permission is denied.
	 */
	public static boolean shouldRequestPermission(Context context)
	{
		return isLocationPermissionDenied(context);
	}

	public static boolean shouldEnableServices(Context context)
	{
		return isLocationDisabled(context);
	}

	public static boolean isLocationPermissionDenied(Context context)
	{
		// Denied is the negation of hasPermission.
		return !PermissionChecks.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
	}

	/**
	 * Whether or not location is disabled, either by a user restriction or by the location setting.
	 *
	 * @param context The context to check with.
	 * @return True if location is disabled.
	 */
	public static boolean isLocationDisabled(Context context)
	{
		// Check if location sharing has been disabled by device administrator
		if (hasLocationShareRestriction(context))
		{
			return true;
		}

		// else check if location has been disabled by user
		if (Build.VERSION.SDK_INT >= 28)
		{
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// A missing LocationManager counts as disabled.
			return locationManager == null || !locationManager.isLocationEnabled();
		}
		else
		{
			try
			{
				return Settings.Secure.getInt(context.getContentResolver(), "location_mode") == 0;
			}
			catch (Settings.SettingNotFoundException e)
			{
				Log2.log(logger.atWarning(), "Location mode setting wasn't found",
					   '\u029f');
			}
		}
		// Reached only when the setting is missing, so an unreadable setting counts as disabled.
		return true;
	}

	public static boolean isLocationRestricted(Context context)
	{
		// isLocationDisabled already checks the restriction first, so the result equals
		// isLocationDisabled.
		return isLocationDisabled(context) || hasLocationShareRestriction(context);
	}

	/**
	 * Check whether the "no_share_location" user restriction is set.
	 */
	private static boolean hasLocationShareRestriction(Context context)
	{
		UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
		// A missing UserManager counts as no restriction.
		return userManager != null && userManager.hasUserRestriction("no_share_location");
	}
}
