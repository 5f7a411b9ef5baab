package unnamed;

import android.text.TextUtils;

import com.google.android.gms.cast.ApplicationMetadata;

/**
 * Data about an app: its id, name and icon url.
 */
public final class AppData {

    /**
     * Safe EMPTY value to use when an AppData is needed but none is applicable. The values are never null
     * but are empty.
     */
    public static final AppData EMPTY;

    static {
        // EMPTY gets its empty icon url from the newBuilder default, not from a setter here.
        AppDataBuilder builder = newBuilder();
        builder.setName("");
        builder.setId("");
        EMPTY = builder.build();
    }

    /**
     * The id of the app.
     */
    public String id;

    /**
     * The name of the app to display.
     */
    private String name;

    /**
     * The url of the app's icon.
     */
    private String iconUrl;

    /**
     * This constructor leaves all fields null. equals and hashCode then throw, while toString
     * prints "null".
     */
    public AppData() {
    }

    public AppData(String id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    /**
     * Return an appData object, populated with the information from the given metadata
     * from a cast device, including the icon url if present.
     *
     * @param metadata A metadata, retrieved from the ApplicationMetadata bundle.
     * @return An appData object
     */
    public static AppData fromMetadata(ApplicationMetadata metadata) {
        // Both the id and the name must be non-empty. If either is empty, or metadata is null, the shared
        // EMPTY instance is returned. Its id is public, so writing EMPTY.id would change it for
        // every caller.
        boolean nonEmpty = metadata != null && !TextUtils.isEmpty(metadata.getName()) && !TextUtils.isEmpty(metadata.getApplicationId());
        if (!nonEmpty) {
            // Here, the metadata is not complete enough to build a proper AppData element,
            // we will just return an empty value
            return EMPTY;
        }

        AppDataBuilder builder = AppData.newBuilder();
        builder.setId(metadata.getApplicationId());
        builder.setName(metadata.getName());
        // An empty icon url leaves the builder's default empty string.
        if (!TextUtils.isEmpty(metadata.getIconUrl())) {
            String icon = metadata.getIconUrl();
            builder.setIconUrl(icon);
        }

        return builder.build();
    }

    /**
     * Create a new AppDataBuilder with default values set for optional fields.
     */
    public static AppDataBuilder newBuilder() {
        AppDataBuilder builder = new AppDataBuilder();
        builder.setIconUrl("");
        return builder;
    }

    /**
     * Returns true if the id is {@link #TEST_APP_ID}.
     */
    public final boolean isTestApp() {
        // The comparison is exact and case-sensitive, and a null id gives false.
        return TEST_APP_ID.equals(id);
    }

    /**
     * Returns true if the id is {@link #EMPTY_APP_ID}.
     */
    public final boolean isEmptyId() {
        return EMPTY_APP_ID.equals(id);
    }

    /**
     * A null field on this object throws, while a null field on the other object just gives false.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof AppData) {
            AppData that = (AppData) object;
            return (this.id.equals(that.id)
                    && this.name.equals(that.name)
                    && this.iconUrl.equals(that.iconUrl));

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-then-XOR scheme over the three fields that equals compares. A
        // null field throws.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.iconUrl.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String iconUrl = this.iconUrl;
        // 29 is the length of the fixed text: 11 for "AppData{id=", 7 for ", name=", 10 for ",
        // iconUrl=" and 1 for "}". String.valueOf sizes a null field as the four characters of
        // "null".
        StringBuilder sb = new StringBuilder(29 + String.valueOf(id).length() + String.valueOf(name).length() + String.valueOf(iconUrl).length());
        sb.append("AppData{id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", iconUrl=");
        sb.append(iconUrl);
        sb.append("}");
        return sb.toString();
    }


    /**
     * The id checked by {@link #isTestApp()}.
     */
    static final String TEST_APP_ID = "E8C28D3C";

    /**
     * The all-zero id checked by {@link #isEmptyId()}.
     */
    static final String EMPTY_APP_ID = "00000000-0000-0000-0000-000000000000";

}
