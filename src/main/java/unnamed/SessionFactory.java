/*
 * Supplier whose get pulls a Session and a Handler from its two factories and casts each one, so a
 * wrong type throws ClassCastException; it then returns a new Preconditions2 built with two nulls.
 */
package unnamed;

import android.os.Handler;

public final class SessionFactory implements Supplier3 {
    private final Factory sessionProvider;
    private final Factory handlerProvider;

    @Override
    public final Preconditions2 get() {
        Session session = (Session) this.sessionProvider.get();
        Handler handler = (Handler) this.handlerProvider.get();
        return new Preconditions2(null, null);
    }

    public SessionFactory(Factory sessionProvider, Factory handlerProvider) {
        this.sessionProvider = sessionProvider;
        this.handlerProvider = handlerProvider;
    }
}
