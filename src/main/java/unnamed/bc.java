package unnamed;

import android.content.Context;

final class bc extends bd {
    private ccr e;
    private boolean d = false;
    private final boolean c_2;

    public bc(db source, to token, boolean flag) {
        super(source, token);
        this.c_2 = flag;
    }

    /** Loads the value on first use and returns the cached one afterwards. */
    final ccr a(Context context) {
        // A null result is cached too, because d, not e, records that loading happened.
        if (!d) {
            db current = this.a;
            e = c.f(context, current.a, current.e == 2, c_2);
            d = true;
            return e;
        }
        return e;
    }
}
