package unnamed;

/**
 * A component level that hands out the cast session.
 */
public interface CastSessionSource {
    CastSession2 getCastSession();
}
