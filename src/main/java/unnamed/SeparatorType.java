/*
 * Two separator kinds, each holding its character: a space or a dash.
 */
package unnamed;

/**
 * Separator types.
 */
public enum SeparatorType {
    SPACE(' '),
    DASH('-');

    public final char separator;

    SeparatorType(char separator) {
        this.separator = separator;
    }
}
