/*
 * Three visibility states: visible, invisible and gone.
 */
package unnamed;

public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE;

    private Visibility() {
    }
}
