package unnamed;

import android.content.Context;

/**
 * Small callback over one target. Over the application it is the supplier of the app's
 * component: get() builds the AppComponent over the application context, once per holder (the
 * holder keeps it). Over an endpoint scanner it is the SSDP scanner's callback (its target takes
 * the answers).
 */
public final class CallbackAdapter implements Factory {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object get() {
        return new AppComponent(new CastSession2((Context) this.target), null);
    }

    /**
     * Over a group CastSession (its route manager's callbacks): the group's route list changed.
     * The session keeps no route list of its own (it reads its manager's), and the caller tells
     * the session's SessionListeners itself, so there is nothing more to do here.
     */
    public final void notifyChanged() {
    }
}
