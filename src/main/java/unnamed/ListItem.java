/*
 * A row in the toggle list; getType gives the adapter's view type for it.
 */
package unnamed;

public interface ListItem {
    int getType();
}
