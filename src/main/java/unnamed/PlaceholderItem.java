/*
 * List row that the adapter casts to when binding a view type 3 row.
 */
package unnamed;

public final class PlaceholderItem implements ListItem {
    @Override
    public final int getType() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
