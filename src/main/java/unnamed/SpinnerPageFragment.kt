/*
 * Shows a page with a spinner animation and an error banner while a host is attached. The first
 * attachHost after a view is created builds the animation controller, hands it to the template and
 * plays it; onDestroyView pauses it and drops it so that the next view gets a fresh one. Each
 * attachHost shows the "failed to advance" banner, onPause hides it, and the primary button
 * advances the flow.
 */
package unnamed

import com.google.android.apps.wifisetup.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate

/** Fragment containing the template with spinning animation. */
class SpinnerPageFragment : FragmentInjectionBaseNine() {

    // Assigned in onCreateView.
    private lateinit var template: HomeTemplate

    /**
     * Null means the current view has no controller yet; attachHost uses this to build one only
     * once per view.
     */
    private var templateController: AnimationController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        template = inflater.inflate(R.layout.spinner_page_fragment, container, false) as HomeTemplate
        return template
    }

    override fun onPrimaryClicked() {
        super.onPrimaryClicked()
        wizardHost().advanceFlow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        templateController?.pause()
        templateController = null
    }

    override fun attachHost(host: WizardHost) {
        super.attachHost(host)
        // The template must already be inflated: if attachHost runs before onCreateView, reading
        // the lateinit template throws.
        if (templateController == null) {
            val builder: AnimationSequenceBuilder = AnimationSequence.builder(R.raw.ph_hub_spinner_idle)
            // The transition clip plays once before the idle loop.
            builder.intro = R.raw.ph_hub_spinner_trans
            val sequence = builder.build()
            val animationController = AnimationController(sequence)
            template.setAnimationController(animationController)
            animationController.playMain()
            templateController = animationController
        }
        // Shown again on every attach, since onPause hides it.
        wizardHost().showErrorBanner(getString(R.string.ntl_failed_to_advance))
    }

    override fun onPause() {
        wizardHost().hideErrorBanner()
        super.onPause()
    }
}
