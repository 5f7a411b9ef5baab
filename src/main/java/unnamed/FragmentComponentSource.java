package unnamed;

/**
 * A fragment-level component: it builds the component of the views its fragment inflates.
 */
public interface FragmentComponentSource {
    Object createComponent();
}
