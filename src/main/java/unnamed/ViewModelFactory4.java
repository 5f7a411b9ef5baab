/*
 * Creates view models by a type fixed at construction and ignores the requested class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory4 implements ViewModelProvider.Factory
{
    private final int type;

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(final Class<T> clazz) {
        // Type 1 gives a SelectionViewModel; 0 and every other value, such as the 2 passed by
        // NavFragment, fall through to NightModeSettings.createViewModel().
        switch (type) {
            case 0: {
                return (T) NightModeSettings.createViewModel();
            }
            case 1: {
                return (T) new SelectionViewModel();
            }
            default: {
                return (T) NightModeSettings.createViewModel();
            }
        }
    }

    public ViewModelFactory4(final int type) {
        this.type = type;
    }
}
