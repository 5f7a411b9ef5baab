/*
 * Shows a page with an animation and an options menu of legal, help, license and share entries.
 * onCreateView builds the animation controller and hands it to the template, onViewCreated starts
 * playback and turns the options menu on, and onDestroyView pauses playback. A menu choice opens a
 * URL in a viewing activity, starts the license list activity, or passes a share request to
 * navigator. The HelpRequest members supply the topic, title and attachments for help requests.
 */
package unnamed

import com.google.android.apps.wifisetup.R
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.internal.view.SupportMenu
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate
import com.google.android.libraries.social.licenses.LicenseMenuActivity
import java.util.ArrayList

/** Fragment containing the settings menu. */
class SettingsMenuFragment : InjectedDeviceFragment(), HelpRequest
{
    // Receives the request built for the share entry through showError.
    lateinit var navigator: ShareHandler

    // The template controller is null until onCreateView is called.
    private var templateController: AnimationController? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val builder: AnimationSequenceBuilder = AnimationSequence.builder(R.raw.ph_main_loop)
        // The main animation is built with looping turned off.
        builder.setMainLoops(false)
        val sequence = builder.build()
        templateController = AnimationController(sequence)

        val template =
            layoutInflater.inflate(R.layout.settings_menu_fragment, viewGroup, false) as HomeTemplate
        template.setAnimationController(templateController)
        return template
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps repeated calls from adding the menu items twice, since inflate
        // appends to the menu.
        menu.clear()
        menuInflater.inflate(R.menu.hub_settings_menu, menu)

        // Group dividers are set through SupportMenu when the menu is one, or else through the
        // platform method, which exists from Android P; below P, a platform menu gets no dividers.
        if (menu is SupportMenu) {
            val typedMenu: SupportMenu = menu
            typedMenu.setGroupDividerEnabled(true)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            menu.setGroupDividerEnabled(true)
            return
        }
    }

    override fun onPrimaryClicked() {
        super.onPrimaryClicked()
        wizardHost().advanceFlow()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Playback starts only once the view exists; the controller is null if onCreateView has
        // not run.
        templateController?.playMain()
        // Enabling the options menu here is what makes the system call onCreateOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId

        if (itemId == R.id.SETTINGS_MENU_PRIVACY_POLICY) {
            val url = DrawableUtil.getMessageText(context)
            openUrl(url)
        } else if (itemId == R.id.SETTINGS_MENU_TERMS_OF_SERVICE) {
            val url = LegalFlags.INSTANCE.get().termsOfServiceUrl()
            openUrl(url)
        } else if (itemId == R.id.SETTINGS_MENU_MOBILE_SETTINGS) {
            val url = LegalFlags.INSTANCE.get().mobileSettingsUrl()
            openUrl(url)
        } else if (itemId == R.id.SETTINGS_MENU_HELP_AND_FEEDBACK) {
            val url = DrawableUtil.getTitleText(context)
            openUrl(url)
        } else if (itemId == R.id.SETTINGS_MENU_OPEN_SOURCE_LICENSES) {
            val intent: Intent = Intent(activity, LicenseMenuActivity::class.java)
            startActivity(intent)
        } else if (itemId == R.id.SETTINGS_MENU_SHARE) {
            navigator.showError(
                ClassifierHolder.create(this)
            )
        }

        // Returns false for every item, handled or not.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is only paused; the next onCreateView replaces the controller.
        templateController?.pause()
    }

    private fun openUrl(url: String) {
        // ACTION_VIEW with the parsed URL leaves the choice of app to the system, based on the
        // URL's scheme.
        startActivity(
            Intent(Intent.ACTION_VIEW).setData(
                Uri.parse(url)
            )
        )
    }

    // The three help members feed the HelpRequest: a fixed default topic, plus a title and
    // attachments built by ActivityUtil.
    override fun getTopic(): HelpTopic = HelpTopic.defaultAndroid


    override fun getTitle2(): String = ActivityUtil.helpTitle(this)

    override fun getAttachments(): ArrayList<Any> = ActivityUtil.helpAttachments()
}
