package unnamed;

/**
 * An activity-level component: it builds the component of the fragments hosted by its activity.
 */
public interface ActivityComponentSource {
    Object createComponent();
}
