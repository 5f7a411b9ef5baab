package unnamed;

/**
 * Work waiting on AnnouncementManager's announcements: it runs once a container result has been
 * handled and the listeners were told (LocaleAnnouncementCallback).
 */
public interface PendingItem extends Runnable {
}
