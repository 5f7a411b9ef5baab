// Stand-in for the Tag Manager container load (closed host code): only the members the app calls.
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

/**
 * A tag container being loaded; isReady tells whether its load has finished, and the callback
 * gets the result once it has.
 */
public interface Container {
    boolean isReady();

    void setCallback(ResultCallback callback);
}
