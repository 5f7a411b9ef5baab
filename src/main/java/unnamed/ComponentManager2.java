package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The component manager of a fragment: its component is a ViewModelFactory2 over the hosting
 * activity's component (see ComponentManager, whose context statics it shares).
 */
public final class ComponentManager2 extends ComponentManager {
    public ComponentManager2(Fragment fragment) {
        super(fragment);
    }
}
