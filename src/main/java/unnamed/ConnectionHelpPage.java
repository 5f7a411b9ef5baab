/*
 * Shows a help page built from a HomeTemplate: a main animation with looping turned off, a title,
 * a description, and a footer whose text carries a clickable span wired to a ClickListener for the
 * host activity. onCreateView builds the view and starts the animation. onActivityCreated writes
 * this page's title and subtitle into the activity-scoped VisibilityViewModel. onDestroyView
 * pauses the animation, which is why the controller is kept in a field between these calls.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class ConnectionHelpPage extends ViewModelInjectableFragment {
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeTemplate homeTemplate = (HomeTemplate)inflater.inflate(2131558446, container, false);
        AnimationSequenceBuilder animationSequenceBuilder = AnimationSequence.builder(2131886096);
        animationSequenceBuilder.setMainLoops(false);
        AnimationController animationController = new AnimationController(animationSequenceBuilder.build());
        this.templateController = animationController;
        homeTemplate.setAnimationController(animationController);
        homeTemplate.setTitle(this.getString(2131952761));
        homeTemplate.setDescription(this.getString(2131951716));
        homeTemplate.showFooter();
        TextView textView = homeTemplate.getFooterText();
        String string = this.getString(2131952286);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        FragmentActivity activity = this.requireActivity();
        // The footer string is both the builder's content and the span's target text. The listener
        // holds the activity, and requireActivity throws if the fragment is not attached, so the
        // view must be built while attached.
        ActivityUtils2.addClickableSpan(spannableStringBuilder, string, new ClickListener(activity, 5));
        textView.setText((CharSequence)spannableStringBuilder);
        animationController.playMain();
        return homeTemplate;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Using the activity as owner gives every page of this activity the same
        // VisibilityViewModel. The title and subtitle set here stay until another page overwrites
        // them.
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(VisibilityViewModel.class);
        visibilityViewModel.setTitle(this.getString(2131951817));
        visibilityViewModel.setSubtitle(this.getString(2131952796));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnimationController animationController = this.templateController;
        // The null check makes a repeated teardown harmless. Clearing the field means a later
        // onCreateView starts with a fresh controller.
        if (animationController != null) {
            animationController.pause();
            this.templateController = null;
        }
    }

    private AnimationController templateController;
}
