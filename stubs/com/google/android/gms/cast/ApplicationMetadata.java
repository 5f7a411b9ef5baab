// Stand-in for the Play services Cast ApplicationMetadata (closed host code): only the members the app calls.
package com.google.android.gms.cast;

/** The app running on a Cast device: its id, name and icon. */
public class ApplicationMetadata {
    private final String applicationId;
    private final String name;
    private final String iconUrl;

    public ApplicationMetadata(String applicationId, String name, String iconUrl) {
        this.applicationId = applicationId;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getName() {
        return name;
    }

    /** The URL of the app's icon, or null. */
    public String getIconUrl() {
        return iconUrl;
    }
}
