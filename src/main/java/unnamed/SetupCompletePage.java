/*
 * Shows the setup-complete page. Its animation has an intro, a main segment that starts at once,
 * and two outro segments. While the page is shown, the activity-scoped button model has its title
 * and subtitle cleared and is set to GONE. onDestroyView pauses the animation and returns the
 * button to VISIBLE for the next page.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

/**
 * A fragment containing the setup complete page.
 */
public final class SetupCompletePage extends ResourceInjectableFragment {
    public ViewModelProvider.Factory viewModelFactory;

    static {
        SetupCompletePage.class.getSimpleName();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeTemplate homeTemplate = (HomeTemplate)inflater.inflate(2131558450, container, false);
        AnimationSequenceBuilder animationSequenceBuilder = AnimationSequence.builder(2131886102);
        animationSequenceBuilder.intro = 2131886101;
        animationSequenceBuilder.outroPrimary = 2131886103;
        animationSequenceBuilder.outroSecondary = 2131886100;
        this.templateController = new AnimationController(animationSequenceBuilder.build());
        homeTemplate.setAnimationController(this.templateController);
        this.templateController.playMain();
        return homeTemplate;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(VisibilityViewModel.class);
        this.primaryButtonViewModel = visibilityViewModel;
        visibilityViewModel.setTitle(null);
        this.primaryButtonViewModel.setSubtitle(null);
        // Other setup pages share this model, so hiding the button here needs the matching VISIBLE
        // in onDestroyView.
        this.primaryButtonViewModel.setVisibility(Visibility.GONE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController animationController = this.templateController;
        if (animationController != null) {
            animationController.pause();
            this.templateController = null;
        }
        // This assumes onActivityCreated ran first and stored the model. The controller's null
        // check above covers a repeated teardown.
        this.primaryButtonViewModel.setVisibility(Visibility.VISIBLE);
    }

    private AnimationController templateController;
    private VisibilityViewModel primaryButtonViewModel;
}
