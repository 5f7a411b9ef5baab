/*
 * Spacer row of view type 2 with no data, so every instance equals every other.
 */
package unnamed;

public final class SpacerItem implements ListItem {

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SpacerItem;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
