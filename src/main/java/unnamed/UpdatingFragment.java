/*
 * Shows a HomeTemplate screen with one non-looping animation. Its title and subtitle are the
 * UPDATING_TITLE and UPDATING_BODY strings for the device type of the activity-scoped
 * SetupViewModel. In onActivityCreated it also gives the shared VisibilityViewModel the template's
 * title text and an empty subtitle. The animation is paused and dropped in onDestroyView.
 * viewModelFactory and textResolver are filled by UpdatingFragmentBase during attach.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class UpdatingFragment extends UpdatingFragmentBase {
    /**
     * Injected on attach. Both lookups pass the activity as owner, so the models are shared across
     * the activity.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public SetupStringProvider textResolver;
    /**
     * Held only while the view exists; cleared in onDestroyView.
     */
    private AnimationController animationController;
    private HomeTemplate updatingTemplate;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.updatingTemplate = (HomeTemplate) layoutInflater.inflate(2131558452, viewGroup, false);
        AnimationSequenceBuilder builder = AnimationSequence.builder(2131886103);
        // Sets the main animation not to loop.
        builder.setMainLoops(false);
        AnimationSequence build = builder.build();
        this.animationController = new AnimationController(build);
        this.updatingTemplate.setAnimationController(animationController);
        animationController.playMain();
        return this.updatingTemplate;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Reads updatingTemplate, which onCreateView assigns before onActivityCreated runs.
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel) new ViewModelProvider(requireActivity(), this.viewModelFactory).get(VisibilityViewModel.class);
        visibilityViewModel.setTitle(this.updatingTemplate.titleText);
        // This screen passes an empty subtitle to the visibility model rather than the template's
        // subtitle.
        visibilityViewModel.setSubtitle("");
        SetupViewModel scanController = (SetupViewModel) new ViewModelProvider(requireActivity(), this.viewModelFactory).get(SetupViewModel.class);
        // Both strings are looked up through textResolver using the device type reported by the
        // shared SetupViewModel.
        this.updatingTemplate.setTitle(this.textResolver.getSetupString(requireContext(), scanController.getDeviceType(), SetupStringKey.UPDATING_TITLE));
        this.updatingTemplate.setSubtitle(this.textResolver.getSetupString(requireContext(), scanController.getDeviceType(), SetupStringKey.UPDATING_BODY));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController animationController = this.animationController;
        // The controller is paused before the reference is dropped, and the null check makes a
        // second call harmless.
        if (animationController != null) {
            animationController.pause();
            this.animationController = null;
        }
    }
}
