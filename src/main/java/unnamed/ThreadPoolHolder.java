/*
 * Holds one shared ThreadProvider, built with argument 6 when the class initializes.
 */
package unnamed;

public final class ThreadPoolHolder {
   public static final ThreadProvider EXECUTOR;

   static {
      ThreadProvider executor = new ThreadProvider(6);
      EXECUTOR = executor;
   }
}
