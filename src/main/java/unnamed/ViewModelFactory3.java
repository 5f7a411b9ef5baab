/*
 * Creates view models for the matching screens, with kind choosing what to build and which
 * fragment the stored owner must be. The requested class is not inspected, so callers must ask for
 * the class their kind produces.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

final class ViewModelFactory3 implements ViewModelProvider.Factory {
    final Fragment owner;
    private final int kind;

    public ViewModelFactory3(MatchHostFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public ViewModelFactory3(PlaySoundFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 0: {
                MatchHostFragment fragment = (MatchHostFragment) owner;
                BrightnessControl device = fragment.getDevice();
                // The timeout length comes from an integer resource, and the device must be
                // non-null.
                int millis = fragment.getResources().getInteger(2131427414);
                return (T) new HandlerTask(Objects.requireNonNull(device), millis);
            }
            case 1: {
                MatchHostFragment fragment = (MatchHostFragment) owner;
                BrightnessControl device = fragment.getDevice();
                return (T) fragment.viewModelProvider.create(device);
            }
        }
        // Every kind other than 0 and 1 expects a PlaySoundFragment owner.
        PlaySoundFragment fragment = (PlaySoundFragment) owner;
        ConnectionProvider provider = (ConnectionProvider) fragment.requireActivity();
        BrightnessControl device = provider.getDevice();
        return (T) fragment.viewModelProvider.create(device);
    }
}
