package unnamed;

/** Moves the Wi-Fi flow on to its next page. */
public interface NavigationManager {
    void advance();
}
