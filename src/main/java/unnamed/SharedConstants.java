/*
 * Holds one shared ThreadProvider built with argument 9 when the class is first loaded.
 */
package unnamed;

public final class SharedConstants {
  public static final ThreadProvider defaultPool = new ThreadProvider(9);
}
