package com.google.android.apps.wifisetup.app.setup

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import unnamed.Logger2
import androidx.lifecycle.ViewModel
import unnamed.ConnectionResult2
import unnamed.ConnectionState
import unnamed.LogCodes
import androidx.lifecycle.MutableLiveData
import unnamed.NetworkAvailableCallback
import androidx.lifecycle.LiveData
import unnamed.Scheduler
import unnamed.WifiUtils

/** Helps connect / reconnect with WiFi. */
class WifiConnectionHelperViewModel(
  private val wifiManager: WifiManager,
  private val application: Application
) : ViewModel() {

  /** Local data */
  @JvmField var timeoutPending = false
  /**
   * Unregistering a callback that is not registered throws, so this flag makes
   * unregisterNetworkCallback run at most once per registration.
   */
  @JvmField var networkCallbackRegistered = false

  // Target SSID the phone should be connected to.
  @JvmField var targetSsid = ""

  @JvmField val connectivityManager: ConnectivityManager =
    application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  val legacyNetworkCallback: NetworkAvailableCallback by lazy { NetworkAvailableCallback(this) }

  /**
   * Used on Android S and later; unregisterNetworkCallback picks this or legacyNetworkCallback by
   * the same SDK check, so registration must use that check too.
   */
  val networkCallback: NetworkCallback by lazy {
    object : NetworkCallback() {
      override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
      ) {
        val wifiInfo = capabilities.transportInfo as WifiInfo
        // The first capabilities change settles the result, then the callback removes itself, so
        // at most one result is published per registration.
        publishResultForSsid(wifiInfo.ssid)
        // We should stop listening to network changes as soon as we have a connection result
        unregisterNetworkCallback()
      }
    }
  }

  @JvmField val mutableResult = MutableLiveData<ConnectionResult2>()
  @JvmField val result: LiveData<ConnectionResult2> = mutableResult

  private val mutableWifiState = MutableLiveData<ConnectionState>()
  @JvmField val wifiState: LiveData<ConnectionState> = mutableWifiState

  /** Update WiFi state  */
  fun updateWifiState(checkTimeout: Boolean) {
    // Wi-Fi off is checked before the connected check, so off wins when both would apply.
    if (!wifiManager.isWifiEnabled) {
      mutableWifiState.setValue(ConnectionState.FAILURE_WIFI_OFF)
      return
    }
    if (WifiUtils.isWifiConnected(application)) {
      mutableWifiState.setValue(ConnectionState.FAILURE_WIFI_CONNECTED)
      return
    }
    // While a timeout is pending, further calls leave the state alone. Once it fires, Wi-Fi on but
    // not connected is reported as SUCCESS.
    if (checkTimeout && !timeoutPending) {
      mutableWifiState.setValue(ConnectionState.IN_PROGRESS)
      // Check the state again once the 7 second timeout has passed.
      Scheduler.postDelayed(timeoutRunnable, 7000L)
      timeoutPending = true
    } else if (!timeoutPending) {
      mutableWifiState.setValue(ConnectionState.SUCCESS)
    }
  }

  /** Unregister network callback */
  fun unregisterNetworkCallback() {
    if (networkCallbackRegistered) {
      networkCallbackRegistered = false
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
      } else {
        connectivityManager.unregisterNetworkCallback(legacyNetworkCallback)
      }
    }
  }

  /** Checks if the connected network is same as targeted network.  */
  fun isConnectedToTarget(ssid: String?): Boolean {
    if (!wifiManager.isWifiEnabled) {
      return false
    }
    val wifiConnected = WifiUtils.isWifiConnected(application)

    // With a blank target, any Wi-Fi connection counts as connected to the target.
    if (targetSsid.isBlank()) {
      logger.newEntry().withSite(LogCodes.site(498)).log("Target SSID provided is null.")
      return wifiConnected
    }

    // An SSID passed in takes precedence over the one queried from WifiManager.
    val currentWifiSsid = ssid ?: WifiUtils.getConnectedSsid(wifiManager)
    return (WifiUtils.isSameSsid(targetSsid, currentWifiSsid)
        && wifiConnected)
  }

  /** The given network callbacks receives changes to Wi-Fi. This determines the result to
   * emit to [result].  */
  fun publishResultForSsid(ssid: String?) {
    if (isConnectedToTarget(ssid)) {
      mutableResult.setValue(ConnectionResult2.SUCCESS)
    } else {
      mutableResult.setValue(ConnectionResult2.FAILURE)
    }
  }

  /** A timer to wait for the phone to be connected to the target network.  */
  private val timeoutRunnable =
    Runnable {
      // This is cleared before the re-check, because updateWifiState skips every branch while it
      // is set.
      timeoutPending = false
      updateWifiState( /* checkTimeout= */false)
    }

  companion object {
    @Deprecated("")
    private val logger: Logger2 = Logger2.create()
  }
}
