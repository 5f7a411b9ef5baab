/*
 * Adapts a bs activity to the fragment host interfaces by forwarding each call to it. View lookup
 * uses findViewById, the view check asks whether the window has a decor view, and the other
 * methods return the activity's own objects or call its methods.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

final class ActivityHostCallbacks extends bx implements abc, pm, pv, afi, cp {
    final bs activity;

    public ActivityHostCallbacks(bs activity) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(activity, activity, new Handler());
        this.activity = activity;
    }

    @Override
    public final afg O() {
        return this.activity.O();
    }

    @Override
    public final View a(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public final aom aE() {
        return this.activity.aE();
    }

    @Override
    public final boolean b() {
        Window window = this.activity.getWindow();
        // Returns true only once the window has made its decor view; peekDecorView does not force
        // it to be created.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final void d() {
        this.activity.g();
    }

    @Override
    public final void e(bq fragment) {
        this.activity.bA(fragment);
    }

    @Override
    public final zv L() {
        return this.activity.d;
    }

    @Override
    public final pu bP() {
        return this.activity.i;
    }
}
