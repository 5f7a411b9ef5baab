/*
 * Exposes one static ThreadProvider fixed to case 1, which yields a TextViewHelper.
 */
package unnamed;

public final class MiscExecutors {
   public static final ThreadProvider miscProvider = new ThreadProvider(1);
}
