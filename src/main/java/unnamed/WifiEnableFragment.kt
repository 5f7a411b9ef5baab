/*
 * Gets Wi-Fi turned on and advances the flow once it is on. The primary button advances at once if
 * Wi-Fi is already on. Otherwise it freezes the UI and, on Android Q and above, opens the system
 * Wi-Fi panel through settingsPanelLauncher, while below Q it turns Wi-Fi on directly and posts a
 * five-second timeout. On each attach while the panel is not showing, initComponentContext either
 * advances or registers a Wi-Fi network callback, and it re-posts the timeout if the button
 * switched Wi-Fi on. onPause unregisters the callback and cancels the timeout, and both flags are
 * kept in the saved state across recreation.
 */
package unnamed

import com.google.android.apps.wifisetup.R
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate
import java.time.Duration

/** Asks the user to turn on Wi-Fi. */
class WifiEnableFragment : InjectedWifiFragment() {
    lateinit var application: Application
    lateinit var wifiManager: WifiManager

    private lateinit var connectivityManager: ConnectivityManager
    /**
     * Keeps registration and unregistration paired: ConnectivityManager rejects registering the
     * same callback twice and unregistering one that is not registered.
     */
    private var networkCallbackRegistered: Boolean = false
    private lateinit var templateController: AnimationController
    private lateinit var settingsPanelLauncher: ActivityResultLauncher<Intent>

    /**
     * Set just before the panel is launched; while it is true, attachHost skips the Wi-Fi check.
     */
    var settingsPanelShowing = false
    /**
     * Set when the pre-Q path switched Wi-Fi on, so that initComponentContext re-posts the timeout
     * after a pause.
     */
    var enabledViaButton = false

    /**
     * Posted with WIFI_ENABLE_TIMEOUT_MS and removed in onWifiEnabled and onPause.
     */
    private val timeoutRunnable: Runnable = SwitchRunnable(this, 9)

    private val networkCallback = WifiNetworkCallback2(this)

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: HomeTemplate = layoutInflater.inflate(
            R.layout.wifi_enable_fragment, viewGroup, false
        ) as HomeTemplate
        val builder: AnimationSequenceBuilder = AnimationSequence.builder(R.raw.ph_wifi_enable)
        // The animation is built at 1080 by 1080 dp, with the main clip not looping.
        builder.setWidthDp(1080)
        builder.setHeightDp(1080)
        builder.setMainLoops(false)
        val sequence = builder.build()
        templateController = AnimationController(sequence)
        view.setAnimationController(templateController)
        templateController.playMain()
        return view
    }

    override fun onDestroy() {
        templateController.pause()
        super.onDestroy()
    }

    override fun onPrimaryClicked() {
        super.onPrimaryClicked()

        val isWifiEnabled = WifiUtils.isWifiEnabled(application)
        if (!isWifiEnabled) {
            // The UI stays frozen until onWifiEnabled unfreezes it.
            wizardHost().freezeUi()
            val sdkVersion = Build.VERSION.SDK_INT
            // On Q and above, show the Wi-Fi panel to turn
            // on Wi-Fi.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                // Set before launching so that an attach while the panel is open does not run the
                // check again.
                settingsPanelShowing = true
                settingsPanelLauncher.launch(
                    Intent(Settings.Panel.ACTION_WIFI)
                )
                return
            }
            // Below Q, turn on Wi-Fi programmatically
            // and show a toast.
            enabledViaButton = true
            Toast.makeText(requireContext(), R.string.wifi_toast, Toast.LENGTH_SHORT).show()
            // The toast is shown first, then Wi-Fi is switched on and the 5000 ms timeout is
            // posted.
            wifiManager.setWifiEnabled(true)
            Scheduler.postDelayed(timeoutRunnable, WIFI_ENABLE_TIMEOUT_MS)
        } else {
            onWifiEnabled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel launcher is registered in onCreate because registration is not allowed once
        // the fragment is past creation.
        val dispatcher = ResultDispatcher2(this, 5)
        this.settingsPanelLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> dispatcher.onActivityResult(result) }
        // Restoring both flags lets a recreated fragment keep skipping the check while the panel
        // is open and keep re-posting the timeout.
        if (savedInstanceState != null) {
            enabledViaButton = savedInstanceState.getBoolean("enabled_via_button")
            settingsPanelShowing = savedInstanceState.getBoolean("settings_panel_showing")
        }
        // Taken from the application, so the manager does not hold on to this fragment's context.
        connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putBoolean("enabled_via_button", enabledViaButton)
        bundle.putBoolean("settings_panel_showing", settingsPanelShowing)
    }

    override fun onPause() {
        // The flag is cleared as the callback is removed, so the next attach registers it again.
        if (networkCallbackRegistered) {
            networkCallbackRegistered = false
            connectivityManager.unregisterNetworkCallback(
                networkCallback
            )
        }
        // Cancels a timeout that is still waiting; initComponentContext posts it again if the
        // button had switched Wi-Fi on.
        Scheduler.removeCallbacks(timeoutRunnable)
        super.onPause()
    }

    override fun attachHost(host: WizardHost) {
        super.attachHost(host)
        if (settingsPanelShowing) {
            return
        }

        initComponentContext()
    }

    fun initComponentContext() {
        if (WifiUtils.isWifiEnabled(application)) {
            // Wifi is already enabled.
            onWifiEnabled()
        } else {
            // Example: the button switched Wi-Fi on below Q, the page paused and was attached
            // again with Wi-Fi still off, so the 5000 ms timeout starts over.
            if (enabledViaButton) {
                // If the app enabled Wifi via button then restart the timeout runnable.
                Scheduler.postDelayed(timeoutRunnable, WIFI_ENABLE_TIMEOUT_MS)
            }
            // Repeated calls leave one registration of the callback.
            if (networkCallbackRegistered) {
                // Wifi network callback is already registered.
                return
            }
            networkCallbackRegistered = true
            // Make a request for the Wi-Fi network.
            val build = NetworkRequest.Builder().addTransportType(
                NetworkCapabilities.TRANSPORT_WIFI
            ).build()
            connectivityManager.registerNetworkCallback(build, networkCallback)
        }
    }

    /**
     * Called directly by onPrimaryClicked and initComponentContext when Wi-Fi is already on; it
     * cancels the timeout so that it cannot fire after the flow has moved on.
     */
    fun onWifiEnabled() {
        if (!isAdded) {
            // Discard any late notifications after fragment has been detached.
            return
        }
        wizardHost().unfreezeUi()
        Scheduler.removeCallbacks(timeoutRunnable)
        wizardHost().advanceFlow()
    }

    companion object {
        /**
         * Five seconds, or 5000 ms.
         */
        private val WIFI_ENABLE_TIMEOUT_MS = Duration.ofSeconds(5L).toMillis()
        val INITIAL_STATE: Int = 0
    }
}
