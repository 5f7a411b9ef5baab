package unnamed;

/**
 * Shared instance for launches whose result needs no handling.
 */
final class EmptyResultCallback implements pq {
   public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

   // The activity result is ignored.
   @Override
   public final void a(Object arg) {
      pp result = (pp) arg;
   }

   public EmptyResultCallback() {
   }
}
