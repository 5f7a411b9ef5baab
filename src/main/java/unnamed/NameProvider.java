/*
 * Supplies a name string through its single getName method.
 */
package unnamed;

public interface NameProvider {
    String getName();
}
