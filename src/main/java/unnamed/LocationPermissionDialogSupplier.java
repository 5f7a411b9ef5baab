package unnamed;

/**
 * Supplier of the dialog that explains why location is needed, for a host that installs one in
 * {@link #instance}. With none installed the permission screen opens the app's system settings.
 */
public abstract class LocationPermissionDialogSupplier {
    public static LocationPermissionDialogSupplier instance;

    /** The dialog fragment to show, or null for none. */
    public abstract Object get();
}
