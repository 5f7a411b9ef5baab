/*
 * Builds a screen from a HomeTemplate layout: onCreateView inflates it and starts an animation
 * with an intro. onViewCreated passes the template's title and subtitle text to the
 * activity-scoped VisibilityViewModel. onActivityCreated sets the title and an optional linked
 * description from strings chosen by the device type of the activity-scoped SetupViewModel.
 * viewModelFactory and stringProvider are set by TroubleshootingFragmentBase during attach, before
 * these callbacks run. onDestroyView pauses the animation.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class TroubleshootingStartFragment extends TroubleshootingFragmentBase {
    /**
     * Injected on attach. Both ViewModelProvider lookups use it with the activity as owner, so the
     * models are shared with other fragments of that activity.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public SetupStringProvider stringProvider;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private AnimationController animationController;
    private HomeTemplate templateLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.templateLayout = (HomeTemplate) layoutInflater.inflate(2131558451, viewGroup, false);
        AnimationSequenceBuilder builder = AnimationSequence.builder(2131886124);
        // Adds an intro animation to the sequence before it is built.
        builder.intro = 2131886123;
        AnimationSequence build = builder.build();
        // onDestroyView() pauses this controller and then drops it.
        this.animationController = new AnimationController(build);
        templateLayout.setAnimationController(animationController);
        animationController.playMain();
        return this.templateLayout;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Because the activity is the owner, this is the same SetupViewModel instance the
        // activity's other fragments get.
        SetupViewModel scanController = (SetupViewModel) new ViewModelProvider(requireActivity(), viewModelFactory).get(SetupViewModel.class);
        templateLayout.setTitle(stringProvider.getSetupString(requireContext(), scanController.getDeviceType(), SetupStringKey.SETUP_TROUBLESHOOTING_START_TITLE));
        String linkText = getString(2131952847);
        String description = stringProvider.getSetupString(requireContext(), scanController.getDeviceType(), SetupStringKey.SETUP_TROUBLESHOOTING_START_DESCRIPTION);
        // An empty description leaves the template's description unset. Otherwise the link text is
        // formatted in and made clickable.
        if (description.length() > 0) {
            // description is a format string taking the link text as its argument; for example
            // "Try %s" with link "help" yields "Try help".
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(description, linkText));
            FragmentActivity activity = requireActivity();
            // A tap on the link runs ClickActionListener action 0, which starts a help intent from
            // this activity.
            ActivityUtils2.setLinkSpan(spannableStringBuilder, linkText, new ClickActionListener(activity, 0));
            templateLayout.setDescription(spannableStringBuilder);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Uses templateLayout, which onCreateView has already assigned because the fragment
        // lifecycle calls it before onViewCreated.
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel) new ViewModelProvider(requireActivity(), viewModelFactory).get(VisibilityViewModel.class);
        visibilityViewModel.setTitle(templateLayout.titleText);
        visibilityViewModel.setSubtitle(templateLayout.subtitleText);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated call harmless, since the reference is cleared after
        // pausing.
        AnimationController animationController = this.animationController;
        if (animationController != null) {
            animationController.pause();
            this.animationController = null;
        }
    }
}
