/*
 * Shows a Bluetooth permission page with an animation and, when the primary button is pressed,
 * requests BLUETOOTH_CONNECT and BLUETOOTH_SCAN together, while the secondary button ends the
 * flow. The request's outcome comes back through the launcher registered in onCreate and is routed
 * through ResultDispatcher2. A value left in pendingResult is consumed by attachHost, which also
 * skips the page when DialogFactory reports nothing to request. A grant, or a denial when the "rp"
 * argument is false, advances the flow; otherwise a snackbar offers a way to the app settings.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.apps.wifisetup.R
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate
import com.google.android.material.snackbar.Snackbar

class BluetoothPermissionFragment : FragmentInjectionBaseOne() {

    lateinit var loggerFactory: BootstrapEventLogger
    lateinit var eventLogger: ScriptEnvironment

    private val permissions: List<String> = listOf(
        android.Manifest.permission.BLUETOOTH_CONNECT,
        android.Manifest.permission.BLUETOOTH_SCAN
    )

    // Assigned in onCreate.
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Permission outcome waiting for attachHost; null means none is pending, and attachHost clears
     * it before handling it so it is acted on once.
     */
    var pendingResult: Boolean? = null

    /**
     * Read from the "rp" argument in onCreate; when false, a denial advances the flow just like a
     * grant.
     */
    private var showDenialDialog: Boolean = false

    fun handlePermissionResult(host: WizardHost, granted: Boolean) {
        // Example: granted=false with showDenialDialog=true shows the snackbar, while
        // granted=false with showDenialDialog=false still advances.
        if (granted || !showDenialDialog) {
            host.advanceFlow()

        } else {
            // Tell the user that the permissions were denied.
            val snackbar = Snackbar.make(
                requireView(),
                R.string.bluetooth_permission_error,
                0
            )
            val listener = ClickListener(this, 8)
            // The snackbar above uses duration 0, which is Snackbar.LENGTH_LONG; the action label
            // is resolved through the snackbar's own context.
            snackbar.setAction(snackbar.context.getText(R.string.go_to_settings), listener)
            snackbar.show()
        }
    }

    override fun onPrimaryClicked() {
        super.onPrimaryClicked()
        logPageEvent(166)
        // The launcher takes an array, so the list is converted; the outcome arrives later through
        // the callback registered in onCreate, not in this call.
        permissionLauncher.launch(permissions.toTypedArray())
    }

    override fun onSecondaryClicked() {
        super.onSecondaryClicked()
        logPageEvent(167)
        // The secondary button ends the whole flow instead of moving to the next page.
        wizardHost().finishFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val homeTemplate = view.findViewById<HomeTemplate>(R.id.template)
        val builder: AnimationSequenceBuilder = AnimationSequence.builder(R.raw.ph_bluetooth)
        builder.intro = R.raw.ph_bluetooth_intro
        builder.outroPrimary = R.raw.ph_bluetooth_outro
        val sequence = builder.build()
        val animationController = AnimationController(sequence)
        animationController.playMain()
        // The non-null assertion throws if the inflated layout has no view with R.id.template;
        // playback starts before the controller is handed over.
        homeTemplate!!.setAnimationController(animationController)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        val view: View = layoutInflater.inflate(R.layout.bluetooth_permission_fragment, viewGroup, false)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing "rp" key reads as
        // false.
        showDenialDialog = requireArguments().getBoolean("rp")
        val resultDispatcher = ResultDispatcher2(this, 2)
        // registerForActivityResult must be called while the fragment is being created, before any
        // launch, so it is done here and not on click.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> resultDispatcher.onActivityResult(result) }
    }

    override fun onPause() {
        super.onPause()

        // Each pause logs event 707 for this page, paired with event 706 logged in attachHost.
        val event = loggerFactory.newEvent(707)
        event.setAriEvent(ChipPage.PAGE_BLUETOOTH_PERMISSIONS)
        eventLogger.logProto(event.build())
    }

    override fun attachHost(host: WizardHost) {
        super.attachHost(host)

        val event = loggerFactory.newEvent(706)
        event.setAriEvent(ChipPage.PAGE_BLUETOOTH_PERMISSIONS)
        eventLogger.logProto(event.build())

        val result = this.pendingResult
        // With nothing pending, the page advances at once when DialogFactory says no request is
        // needed; otherwise it stays and waits for a button.
        if (result == null) {
            if (!DialogFactory.shouldRequestPermissions(requireContext())) {
                wizardHost().advanceFlow()
            }
        } else {
            // Cleared before handling so that a later attach does not replay the same outcome.
            this.pendingResult = null
            handlePermissionResult(wizardHost(), result)
        }
    }

    override fun getIndex(): Int {
        // Logs user action 14, then returns 1 whatever the base implementation returns.
        logPageEvent(14)
        super.getIndex()
        return 1
    }

    /**
     * Every page event uses code 808 with the Bluetooth permissions page tag; only the user action
     * type varies (166 primary, 167 secondary, 14 from getIndex).
     */
    fun logPageEvent(userActionType: Int) {
        val event = loggerFactory.newEvent(808)
        event.setAriEvent(ChipPage.PAGE_BLUETOOTH_PERMISSIONS)
        event.userActionType = userActionType
        eventLogger.logProto(event.build())
    }

    fun openAppSettings() {
        // Opens the system details screen for this app's own package; if no activity handles that
        // intent, the error is logged and the page stays as it is.
        try {
            startActivity(
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.parse("package:" + requireContext().getPackageName()))
            )
        } catch (e: ActivityNotFoundException) {
            logger.atSevere()
                .withCause(e)
                .withInjectedLogSite(LogCodes.siteFor(253))
                .log("Failed to open application settings!")
        }
    }

    companion object {
        private val logger = Logger2.forEnclosingClass()
    }
}
