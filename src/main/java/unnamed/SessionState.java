package unnamed;

/**
 * Provides application state relevant to conducting the user session, such as the country
 * where the session is taking place.
 */
public interface SessionState {

  /**
   * In the shown implementation this uses the same clock as getLastSetTime.
   */
  long getCurrentTime();

  String getCountry();
  void setCountry(String region);
  void setRegion(String region);
  boolean hasCountry();
  boolean isCountryFresh();
  long getLastSetTime();

  String getUserAgent();

  boolean isVisible();

  void setVisible(boolean visible);

  void refresh();

  void initialize();

  String getRegion();
}
