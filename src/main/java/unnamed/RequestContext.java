package unnamed;

/** What a place search request is built for; the search request proto is created under it. */
public interface RequestContext {
}
