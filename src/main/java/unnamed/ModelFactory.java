/*
 * ViewModelProvider.Factory that looks up a creator in the injected map by exact model class and
 * asks it for the ViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public final class ModelFactory implements ViewModelProvider.Factory {
    private final Map creators;

    @Override
    public final ViewModel create(Class modelClass) {
        Factory creator = (Factory) creators.get(modelClass);
        // A class with no entry, a subclass of a mapped class included, fails with
        // IllegalArgumentException naming it; the creator's result is cast to ViewModel.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class ".concat(modelClass.toString()));
        }
        return (ViewModel) creator.create();
    }

    public ModelFactory(Map creators) {
        this.creators = creators;
    }
}
