package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.Optional;

/**
 * Base for the pages of the setup flow. Logs an event for the page while it is shown and
 * completes it with the navigation action by which the page is left.
 */
public abstract class AbstractPageFragment extends Fragment implements CastFragment, IndexCallback {
    public PageHost pageHost;

    public ViewModelProvider.Factory viewModelFactory;

    protected VisibilityViewModel viewModel;

    public ScriptEnvironment eventLogger;

    public BootstrapEventLogger messageFactory;

    /**
     * Injector map for the fragments this page hosts.
     */
    public SingletonComponentImpl pageDependencies;

    /**
     * Page of the event started by logPendingEvent and not yet completed, or empty when none is
     * open. This keeps an event from being started or ended twice.
     */
    private Optional pendingEvent;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The view model comes from the injected viewModelFactory, so that field must be set
        // before this runs.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(VisibilityViewModel.class);
    }

    protected AbstractPageFragment() {
        pendingEvent = Optional.empty();
    }

    @Override
    public final void onBackAction() {
        completeStep(createNextEvent());
    }

    @Override
    public final void onNextAction() {
        completeStep(createBackEvent());
    }

    public final PageHost getPageHost() {
        PageHost pageHost = this.pageHost;
        // Fails fast when the page is not attached to a host.
        pageHost.getClass();
        return pageHost;
    }

    public final void exitFlow() {
        completeStep(Optional.of(NavigationAction.EXIT));
    }

    /**
     * Starts the event of this page, unless the page is detached or an event is already pending.
     */
    protected final void logPendingEvent() {
        if (pageHost == null) {
            return;
        }
        if (pendingEvent.isPresent()) {
            return;
        }
        pendingEvent = createEvent();
        if (pendingEvent.isPresent()) {
            ChipLogBuilder builder = ChipLogBuilder.startEvent(getPageHost().getLogSession());
            builder.setPage((ChipPage) pendingEvent.get());
            builder.setType(5);
            builder.logTo(eventLogger);
        }
    }

    /**
     * Completes the pending event of this page with the given navigation action. Nothing is
     * logged while the page is detached.
     *
     * @param completedEvent the navigation action by which the page is left
     */
    public final void completeStep(Optional completedEvent) {
        if (pageHost == null) {
            return;
        }
        if (Objects.isNull(pendingEvent)) {
            return;
        }
        // An empty action means the page stays as it is: nothing is completed.
        if (Objects.isNull(completedEvent) || !completedEvent.isPresent()) {
            return;
        }

        // Only an open event is completed. The slot is cleared after logging so the next
        // logPendingEvent starts a fresh event.
        if (pendingEvent.isPresent()) {
            ChipLogBuilder builder = ChipLogBuilder.endEvent(getPageHost().getLogSession());
            builder.setPage((ChipPage) pendingEvent.get());
            builder.setType(5);
            builder.setResult(((NavigationAction) completedEvent.get()).requestCode);
            builder.logTo(eventLogger);
            pendingEvent = Optional.empty();
            // NEXT_PAGE_UPDATED means the page stays shown with changed content, so a new event
            // starts at once. createEvent may now return a different page.
            if (completedEvent.get() == NavigationAction.NEXT_PAGE_UPDATED) {
                logPendingEvent();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page event on every onResume() call. This does nothing while an event is still
        // open.
        logPendingEvent();
    }

    @Override
    public final void setIndex(int i) {
        completeStep(createEventForRequest(i));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground closes the event with EXIT if the activity is finishing, and with
        // BACKGROUND otherwise.
        completeStep(
                Optional.of(
                        requireActivity().isFinishing()
                                ? NavigationAction.EXIT
                                : NavigationAction.BACKGROUND));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // pageHost stays null for a context that is not a PageHost, and then nothing is logged.
        if (context instanceof PageHost) {
            pageHost = (PageHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With pageHost cleared, logPendingEvent and completeStep do nothing after detach.
        pageHost = null;
    }

    protected abstract Optional createEvent();

    protected abstract Optional createEventForRequest(int i);

    protected abstract Optional createNextEvent();

    protected abstract Optional createBackEvent();
}
