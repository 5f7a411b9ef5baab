/*
 * Tracks network state through a connectivity manager network callback instead of broadcasts:
 * startListening registers a single listener owned by this tracker, stopListening unregisters that
 * same listener, and getCurrentState reads the current state on demand.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

class NetworkCallbackTracker(context: Context, api: Api) :
    ConnectivityTracker(context, api) {

    val connectivityManager: ConnectivityManager

    /**
     * The same instance must be passed to register and unregister, since the connectivity manager
     * identifies the callback by object.
     */
    private val networkCallback = NetworkCallbackListener(this)

    init {
        connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun getCurrentState(): Any? {
        return NetworkUtils.getNetworkState(connectivityManager)
    }

    override fun startListening() {
        try {
            AppLog.ensureInitialized()
            val str = NetworkUtils.TAG
            NetworkCallbackRegistrar.register(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            AppLog.ensureInitialized()
            Log.e(NetworkUtils.TAG, "Received exception while registering network callback", e)
        } catch (e: SecurityException) {
            AppLog.ensureInitialized()
            Log.e(NetworkUtils.TAG, "Received exception while registering network callback", e)
        }

    }

    override fun stopListening() {
        try {
            AppLog.ensureInitialized()
            val str = NetworkUtils.TAG
            NetworkCallbackUnregistrar.unregister(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            AppLog.ensureInitialized()
            Log.e(NetworkUtils.TAG, "Received exception while unregistering network callback", e)
        } catch (e: SecurityException) {
            AppLog.ensureInitialized()
            Log.e(NetworkUtils.TAG, "Received exception while unregistering network callback", e)
        }

    }
}
