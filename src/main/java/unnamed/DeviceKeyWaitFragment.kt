/*
 * Shows a waiting page and watches for Wi-Fi networks once a device key handed over by the host is
 * known. On each attach, a non-empty "setupDeviceKey" in the host's app state is moved into the
 * view model and removed from the app state. When a key is present and no callback is registered
 * yet, a Wi-Fi network callback is registered through the view model's ConnectivityManager, and
 * onPause unregisters it again through the view model. The view model's state LiveData is observed
 * for the lifetime of the view, and two activity result launchers are registered in onCreate.
 */
package unnamed

import com.google.android.apps.wifisetup.R

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate
import java.util.Optional

class DeviceKeyWaitFragment: FragmentInjectionBaseTwo() {

    // Assigned in onCreate.
    lateinit var networkLauncher: ActivityResultLauncher<Intent>

    // Assigned in onCreate.
    lateinit var wifiLauncher: ActivityResultLauncher<Intent>

    /**
     * Must be injected before onCreate, which uses it to obtain the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Assigned in onCreate.
    private lateinit var viewModel: WifiNetworkViewModel

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
      // The cast throws if the layout's root is not a HomeTemplate.
      return layoutInflater.inflate(R.layout.device_key_wait_fragment, viewGroup, false) as HomeTemplate
    }

    override fun onPrimaryClicked() {
        super.onPrimaryClicked()
        wizardHost().advanceFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both launchers are registered in onCreate because registration is not allowed once the
        // fragment is past creation.
        this.networkLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultDispatcher2(this, 3) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )

        this.wifiLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultDispatcher2(this, 4) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )


        // Scoped to this fragment, so deviceKey and networkRequested survive configuration changes
        // while the fragment stays.
        this.viewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(WifiNetworkViewModel::class.java)
    }

    override fun onPause() {
        // Stop the network callback
        viewModel.stopNetworkCallback()
        super.onPause()
    }

    override fun attachHost(host: WizardHost) {
        super.attachHost(host)

        // Read the pending device key from the host.
        val string = host.appState.getString("setupDeviceKey")
        // A null or empty value leaves the key from an earlier attach in place.
        if (!string.isNullOrEmpty()) {
            viewModel.deviceKey = string
            // Removed after reading so the same key is not picked up twice.
            host.appState.remove("setupDeviceKey")
        }

        val viewModel = this.viewModel

        // Example: a first attach with a key registers the callback and sets the flag, a second
        // attach without a pause skips registration, and after onPause the next attach registers
        // again.
        if (!viewModel.networkRequested && viewModel.deviceKey.isNotEmpty()) {

            // Don't re request the network if it has already been requested
            viewModel.networkRequested = true

            // Make a request for the Wi-Fi network.
            val build = NetworkRequest.Builder().addTransportType(
                NetworkCapabilities.TRANSPORT_WIFI
            ).build()
            viewModel.connectivityManager.registerNetworkCallback(
                build,
                viewModel.networkCallback
            )
        }
    }

    lateinit var pendingDeviceInfo: Optional<*>

    companion object {
        @JvmField val logger: Logger2 = Logger2.forEnclosingClass()
    }
}
