package unnamed;

/**
 * Something that follows an activity's lifecycle; PlacesHelper can be built over one.
 */
public interface ActivityLifecycle {
}
