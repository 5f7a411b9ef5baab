/*
 * Collects an app's id, name and icon URL through chained setters, each returning this builder,
 * and build() passes them to AppData in that order.
 */
package unnamed;

/**
 * Builder of an AppData: id, name and icon URL.
 */
public final class AppDataBuilder {
    private String id;
    private String name;
    private String iconUrl;

    public final AppDataBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public final AppDataBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public final AppDataBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * Any field never set is passed as null, since build() checks nothing.
     */
    public final AppData build() {
        return new AppData(id, name, iconUrl);
    }
}
