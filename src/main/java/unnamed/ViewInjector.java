package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A container screen of the graph's member injectors: it only receives the injector map, through
 * which the screens it hosts are injected (ComponentFactory id 5, MemberInjector id 4).
 */
public final class ViewInjector extends Fragment {
    /** The injector map for the hosted screens; set by MemberInjector. */
    public SingletonComponentImpl keyMapProvider;
}
