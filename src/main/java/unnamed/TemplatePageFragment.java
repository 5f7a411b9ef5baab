/*
 * Shows a progress animation page inside a PageHost activity and logs stored event 619 each time
 * it starts. onStart and clearIndex both go through setupCard, which resets the host's navigation,
 * title and secondary button and starts the animation, building a new controller when
 * onDestroyView has dropped the old one. Navigation callbacks do little: back hides the bottom
 * bar, while next and setIndex do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

/**
 * Setup page showing a progress animation.
 */
public final class TemplatePageFragment extends InjectableFragment3 implements CastFragment, IndexCallback {
    public ScriptEnvironment eventLogger;
    private HomeTemplate template;
    private AnimationController progressCard;
    /**
     * Set on attach and cleared on detach; every method that uses it must run in between.
     */
    private PageHost host;

    /**
     * Sets up the page and starts its animation.
     */
    private void setupCard() {
        host.setNavigationState(Visibility.VISIBLE);
        host.setTitle(template.titleText);
        host.setSecondaryButtonText(null);

        // The controller is built only when none exists. onDestroyView() pauses and clears it, so the next onStart()
        // builds a fresh one.
        if (progressCard == null) {
            // The sequence has a main animation plus an intro set on the builder before build().
            AnimationSequenceBuilder builder = AnimationSequence.builder(2131886124);
            builder.intro = 2131886123;
            AnimationSequence sequence = builder.build();
            progressCard = new AnimationController(sequence);
            template.setAnimationController(progressCard);
            progressCard.playMain();
        }

        if (progressCard != null) {
            progressCard.playMain();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment's container adds the returned view.
        template = (HomeTemplate)
                inflater.inflate(2131558665, container, false);
        return template;
    }

    @Override
    public final void onBackAction() {
        host.setBottomBarVisibility(View.GONE);
    }

    @Override
    public final void onNextAction() {
    }

    @Override
    public final void clearIndex() {
        // Resets navigation and updates the activity before setupCard restarts the animation.
        host.setNavigationState(Visibility.VISIBLE);
        ActivityUtils2.updateActivity((AppCompatActivity) requireActivity());
        setupCard();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the activity is not a PageHost.
        host = (PageHost) context;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (progressCard != null) {
            progressCard.pause();
            progressCard = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        setupCard();
        // Logged once per onStart() call, after the card is set up.
        eventLogger.logStoredEvent(619);
    }

    @Override
    public final void setIndex(int i) {
    }

    @Override
    public final int getIndex() {
        // Fixed index of this page.
        return 2;
    }
}
