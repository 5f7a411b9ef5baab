/*
 * Holds one Logger2 from Logger2.create, made when this class is first initialized.
 */
package unnamed;

public final class DefaultsHolder {
    public static final Logger2 defaults = Logger2.create();
}
