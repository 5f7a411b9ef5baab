/*
 * Keyed string lookup whose default refresh simply calls reset.
 */
package unnamed;

public interface Lookup {

    String lookup(String key);

    void reset();

    default void refresh() {
        reset();
    }
}
