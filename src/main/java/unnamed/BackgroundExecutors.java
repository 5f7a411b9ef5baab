/*
 * Exposes one static ThreadProvider fixed to case 0, the FileLogger executor branch.
 */
package unnamed;

public final class BackgroundExecutors {
   public static final ThreadProvider backgroundProvider = new ThreadProvider(0);
}
