/*
 * Holds the device key and the Wi-Fi network callback for DeviceKeyWaitFragment, so they outlive
 * the fragment's view and configuration changes. networkRequested records whether networkCallback
 * is registered with connectivityManager. stopNetworkCallback unregisters the callback only while
 * that flag is set and then clears it, and onCleared calls it so the registration ends with the
 * view model. state exposes mutableState read-only to observers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class WifiNetworkViewModel(
    @JvmField val wifiManager: WifiManager,
    @JvmField val deviceRepository: CastDeviceManager2,
    private val application: Application
): ViewModel()
{
    companion object {
        @Deprecated("") @JvmField val logger = Logger2.forEnclosingClass()
    }

    // Whether the network callback is registered.
    var networkRequested = false

    /**
     * An empty key means none has been received; the fragment registers the network callback only
     * when this is non-empty.
     */
    @JvmField var deviceKey: String = ""

    /// The connectivity manager for the current context.
    val connectivityManager: ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /// Receives Wi-Fi network updates.
    val networkCallback = DeviceNetworkCallback(this)

    fun stopNetworkCallback() {
        if (networkRequested) {
            networkRequested = false
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * The writable form of state; observers see only the LiveData view below.
     */
    @JvmField val mutableState = MutableLiveData<Any?>()

    val state: LiveData<*> = mutableState

    override fun onCleared() {
        // Ends any registration still active when the view model is discarded; the flag check
        // makes this a no-op after an earlier stop.
        stopNetworkCallback()
    }
}
