/*
 * Hosts the device-matching step as a container of child destinations. getStartDestination picks a
 * video, audio or Ethernet-confirmation screen from the device configuration and the launch
 * arguments, and createFragment builds the child for each one. Back, next and index calls are
 * passed up to the nearest container fragment that implements the matching interface. When audio
 * matching is chosen, a fragment-scoped sound view model is started on each onStart and has its
 * timeout cancelled on each onStop, and saved state keeps that choice across recreation.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public final class MatchHostFragment extends InjectingBaseFragment implements CastFragment, IndexCallback {
    private SoundRequestViewModel soundRequestViewModel;
    /**
     * Saved under should-play-sound, so the sound view model starts again after recreation.
     */
    private boolean shouldPlaySound = false;
    public SoundViewModelFactory viewModelProvider;
    public ViewModelProvider.Factory viewModelFactory;
    private DeviceInfo deviceConfiguration;

    /**
     * Does nothing until audio matching is chosen; the view model is created on first use, and
     * start() runs on every call.
     */
    private void ensureViewModel() {
        if (!shouldPlaySound) return;

        if (soundRequestViewModel == null) {
            ViewModelProvider vmProvider = new ViewModelProvider(this, new ViewModelFactory3(this, 1));
            this.soundRequestViewModel = (SoundRequestViewModel) vmProvider.get(SoundRequestViewModel.class);
        }
        this.soundRequestViewModel.start();
    }

    @Override
    public final void onBackAction() {
        Fragment parent = findContainerFragment();
        if (parent instanceof CastFragment) {
            ((CastFragment) parent).onBackAction();
        }
    }

    @Override
    public final Fragment createFragment(NavDestination2 ref) {
        // Switches on the MatchType ordinal: VIDEO_MATCH gives DeviceMatchFragment2, AUDIO_MATCH
        // gives a PlaySoundFragment with a PLAY_SOUND action argument, and ETHERNET_CONFIRMATION
        // gives a ProgressFragment; a destination of any other type fails the cast.
        switch (((MatchType) ref).ordinal()) {
            case 0:
                return new DeviceMatchFragment2();
            case 1: {
                ActionType actionType = ActionType.PLAY_SOUND;
                PlaySoundFragment fragment = new PlaySoundFragment();
                Bundle bundle = new Bundle(1);
                bundle.putSerializable("actionType", actionType);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 2:
                return new ProgressFragment();
        }
        throw new AssertionError("Unknown destination: ".concat(ref.toString()));
    }

    @Override
    public final void onNextAction() {
        Fragment parent = findContainerFragment();
        if (parent instanceof CastFragment) {
            ((CastFragment) parent).onNextAction();
        }
    }

    public final BrightnessControl getDevice() {
        // The host activity must implement ConnectionProvider, or the cast fails.
        ConnectionProvider connectionProvider = (ConnectionProvider) requireActivity();
        return connectionProvider.getDevice();
    }

    public final void releaseViewModel() {
        SoundRequestViewModel viewModel = this.soundRequestViewModel;
        if (viewModel != null) {
            viewModel.cancelTimeout();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ensureViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The flag holder is scoped to the activity, while the observer is tied to this fragment's
        // view lifecycle.
        SetupFlagHolder holder = (SetupFlagHolder) new ViewModelProvider(requireActivity(), viewModelFactory).get(SetupFlagHolder.class);
        holder.getFlag().observe(getViewLifecycleOwner(), new ResultHandler(this, 2));
    }

    @Override
    public final void setIndex(int index) {
        Fragment parent = findContainerFragment();
        if (parent instanceof IndexCallback) {
            ((IndexCallback) parent).setIndex(index);
        }
    }

    @Override
    public final void clearIndex() {
        Fragment parent = findContainerFragment();
        if (parent instanceof IndexCallback) {
            ((IndexCallback) parent).clearIndex();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        releaseViewModel();
    }

    @Override
    public final NavDestination2 getStartDestination() {
        NavDestination2 videoMatch = MatchType.VIDEO_MATCH;
        // Example: a configuration without display support gives AUDIO_MATCH; with display support
        // and use-hotspot true, the result stays VIDEO_MATCH and the hotspot timeout starts; with
        // display support and no hotspot, it is ETHERNET_CONFIRMATION.
        if (!this.deviceConfiguration.displaySupported) {
            shouldPlaySound = true;
            ensureViewModel();
            videoMatch = MatchType.AUDIO_MATCH;
        } else if (this.requireArguments().getBoolean("use-hotspot")) {
            HandlerTask task = (HandlerTask) new ViewModelProvider(requireActivity(), new ViewModelFactory3(this, 0)).get(HandlerTask.class);
            // The task is scoped to the activity, so this null check posts its timeout only once,
            // even when the start destination is asked for again.
            if (task.handler == null) {
                task.handler = new Handler();
                task.handler.postDelayed(task.timeoutTask, task.timeoutMillis);
            }
        }
        else {
            videoMatch = MatchType.ETHERNET_CONFIRMATION;
        }
        return videoMatch;
    }

    @Override
    public final NavDestination2 getNextDestination(NavDestination2 currentDestination) {
        // No destination leads on to another inside this host.
        return null;
    }

    @Override
    public final void onCreate(Bundle inState) {
        super.onCreate(inState);
        Bundle args = this.requireArguments();
        DeviceInfo deviceconfig = (DeviceInfo) args.getParcelable("deviceConfiguration");
        // The configuration argument is mandatory; a missing one throws here.
        deviceConfiguration = Objects.requireNonNull(deviceconfig);
        if (inState != null) {
            shouldPlaySound = inState.getBoolean("should-play-sound");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("should-play-sound", this.shouldPlaySound);
    }

    @Override
    public final int getIndex() {
        Fragment parent = findContainerFragment();
        if (parent instanceof IndexCallback) {
            return ((IndexCallback) parent).getIndex();
        }
        // Falls back to 3 when no container supplies an index.
        return 3;
    }
}
