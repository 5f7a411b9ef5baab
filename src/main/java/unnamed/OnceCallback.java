/*
 * Forwards a result only while the shared flag is true, clearing it atomically so at most one
 * caller forwards each time it is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceCallback implements Callback {
   public final Callback delegate;
   public final AtomicBoolean fired;

   @Override
   public final void onResult(Object result) {
      if (this.fired.compareAndSet(true, false)) {
         this.delegate.onResult(result);
      }
   }

    public OnceCallback(Callback delegate, AtomicBoolean fired) {
        this.delegate = delegate;
        this.fired = fired;
    }
}
