/*
 * Tracks network connectivity by listening for the connectivity broadcast and reporting the
 * connectivity manager's network state, both on request and whenever a matching broadcast arrives.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class ConnectivityBroadcastTracker(context: Context, api: Api) :
    BroadcastTracker(context, api) {

    private val connectivityManager: ConnectivityManager

    init {
        connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun getCurrentState(): Any? {
        return NetworkUtils.getNetworkState(connectivityManager)
    }

    override fun handleIntent(intent: Intent) {
        // Broadcasts with any other action are ignored; the new state is read fresh from the
        // manager, not from the intent.
        if (ConnectivityManager.CONNECTIVITY_ACTION != intent.action) {
            return
        }

        AppLog.ensureInitialized()
        val str = NetworkUtils.TAG
        updateState(NetworkUtils.getNetworkState(connectivityManager))
    }
}
