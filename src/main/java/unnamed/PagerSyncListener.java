package unnamed;

/**
 * Interface notified when the pager adapter has finished an update, so the current page can
 * follow the pager position.
 */
public interface PagerSyncListener {
  /**
   * Synchronize the current page with the pager position.
   */
  void syncPagerPosition();
}
