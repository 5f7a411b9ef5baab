/*
 * Shows a handoff page naming the device and, on the next action, hands setup to the app whose
 * package is PACKAGE_NAME. createNextEvent checks that the package is installed; if it is, it
 * launches that app's unlinked device setup screen with the BSSID argument, or falls back to the
 * app's launch intent, and then finishes this activity. If the app is missing, it opens the store
 * listing through the Play Store app, then any market handler, then the web page, without
 * finishing. getIndex logs a result of 0 and notifies the attached DimensionListener, while the
 * next action logs a result of 1; the event methods all return empty Optionals.
 */
package unnamed

import com.google.android.apps.wifisetup.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate
import androidx.lifecycle.ViewModelProvider
import java.util.Optional

/** Hands setup off to the Google Home app, or opens its store page when it is not installed. */
class ChromecastHandoffFragment : InjectedPageFragmentBase() {
    /**
     * Passed to getDisplayName when the device name for the subtitle is built.
     */
    lateinit var networkInfo: Lookup

    /**
     * The hosting context, set in onAttach and cleared in onDetach, so the safe call in getIndex
     * does nothing while the fragment is detached.
     */
    private var navigationListener: DimensionListener? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val template =
            layoutInflater.inflate(R.layout.chromecast_handoff_fragment, viewGroup, false) as HomeTemplate
        val label = template.label
        // The page's buttons are set through the activity's button view model: the primary one
        // shows the template's label, the secondary one is hidden (no text).
        val buttons = ViewModelProvider(requireActivity(), viewModelFactory).get(VisibilityViewModel::class.java)
        buttons.setTitle(label)
        buttons.setSubtitle(null)
        buttons.setVisibility(Visibility.VISIBLE)
        // The display name from this device info fills the R.string.sat_chromecast_ghz5 subtitle.
        val deviceInfo = getPageHost().getDeviceInfo()
        template.setSubtitle(getString(R.string.sat_chromecast_ghz5, deviceInfo.getDisplayName(requireContext(), networkInfo)))
        return template
    }

    override fun createEvent(): Optional<*> {
        return Optional.empty<Any>()
    }

    override fun createEventForRequest(action: Int): Optional<*> {
        // Only action 1 finishes the flow; every other value leaves it as is, and both paths
        // return an empty Optional.
        if (action == 1) {
            getPageHost().finishFlow()
        }
        return Optional.empty<Any>()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting context does not implement
        // DimensionListener.
        navigationListener = context as DimensionListener
    }

    override fun onDetach() {
        super.onDetach()
        navigationListener = null
    }

    override fun createNextEvent(): Optional<*> {
        val event = messageFactory.newEvent(1074)
        event.setResult(1)
        eventLogger.log(event)
        var intent: Intent? = null
        var unlinkedSetupIntent: Intent? = null
        try {
            // Used only as an install check: getPackageInfo throws NameNotFoundException when the
            // package is absent, the catch leaves unlinkedSetupIntent null, and the store branch
            // runs.
            requireContext().getPackageManager().getPackageInfo(PACKAGE_NAME, 0)

            // The BSSID is forwarded under the same key; it is null when there are no arguments or
            // the key is missing.
            val bssid = arguments?.getString(KEY_BSSID)
            // NEW_TASK together with CLEAR_TASK starts the other app in a fresh task and removes
            // any activities already in that task.
            unlinkedSetupIntent =
                Intent()
                    .setAction(UNLINKED_SETUP_ACTION)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(KEY_BSSID, bssid)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Taken only when the app is installed and either the setup action resolves or the package
        // has a launch intent. Example: an installed app without the setup screen but with a
        // launcher entry takes the fallback below.
        if (unlinkedSetupIntent != null &&
            (unlinkedSetupIntent.resolveActivity(requireContext().getPackageManager()) != null ||
                requireContext().getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME) != null)) {

            if (unlinkedSetupIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                startActivity(unlinkedSetupIntent)
                requireActivity().finish()
            } else {
                logger.atWarning()
                    .withInjectedLogSite(LogCodes.siteFor(438))
                    .log("Launch GHA home screen as unable to resolve UnlinkedDeviceSetup screen intent.")
                intent =
                    requireContext()
                        .getPackageManager()
                        .getLaunchIntentForPackage(PACKAGE_NAME)
                        ?.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The assertion relies on the condition above: when the setup intent does not
                // resolve, the launch intent must have been found there.
                startActivity(intent!!)
                requireActivity().finish()
            }
        } else {
            val activity: Activity = requireActivity()
            // Prefer the Play Store app, then any handler of the market link, then the web page.
            val marketUrl = MarketLinks.marketUri.buildUpon()
                .appendQueryParameter("id", PACKAGE_NAME).build().toString()
            val packageManager = activity.getPackageManager()
            var marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.setData(Uri.parse(marketUrl))
            // "com.android.vending" is the Play Store package; if it cannot handle the link, the
            // intent is rebuilt without a package so any market handler may take it.
            marketIntent.setPackage("com.android.vending")
            if (marketIntent.resolveActivity(packageManager) == null) {
                marketIntent = Intent(Intent.ACTION_VIEW)
                marketIntent.setData(Uri.parse(marketUrl))
            }
            if (marketIntent.resolveActivity(packageManager) != null) {
                activity.startActivity(marketIntent)
            } else {
                // Last resort when no market handler exists: the same id on the Play Store web
                // page.
                val webUri = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                    .appendQueryParameter("id", PACKAGE_NAME).build()
                val webIntent = Intent(Intent.ACTION_VIEW).setData(webUri)
                if (webIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(webIntent)
                } else {
                    // When nothing can open the listing, the failure is only logged; no activity
                    // starts and the page stays.
                    MarketLinks.logger.atSevere()
                        .withSiteId(673)
                        .log("Failed to launch Play Store for %s", PACKAGE_NAME)
                }
            }
        }
        return Optional.empty<Any>()
    }

    override fun clearIndex() {}

    /**
     * Logs a result of 0 for event 1074, the event that createNextEvent logs with a result of 1,
     * and always returns 1.
     */
    override fun getIndex(): Int {
        val event = messageFactory.newEvent(1074)
        event.setResult(0)
        eventLogger.log(event)
        navigationListener?.onDimensionsChanged(1, 2)
        return 1
    }

    override fun createBackEvent(): Optional<*> {
        return Optional.empty<Any>()
    }

    companion object {
        private val logger = Logger2.forEnclosingClass()

        private const val PACKAGE_NAME = "com.google.android.apps.chromecast.app"

        private const val KEY_BSSID = "com.google.android.apps.chromecast.app.extra.BSSID"

        private const val UNLINKED_SETUP_ACTION =
            "com.google.android.apps.chromecast.app.wifisetupapp.UNLINKED_DEVICE_SETUP"
    }
}
