/*
 * Loads announcement containers through a QueueHolder and tells registered StateListeners when
 * loads finish. refresh starts up to three loads: a locale container whose id is looked up in the
 * AnnouncementSource, and two containers with fixed ids. Each load gets a callback that clears the
 * matching field, may store the result, and calls notifyListeners. A non-null container field
 * therefore marks a load that has not yet reported. getStatus returns the last successful primary
 * result.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnnouncementManager implements ObservableStatus {
    private static final Logger2 logger = Logger2.getLogger("bix");
    private final AnnouncementSource announcementSource;
    private final QueueHolder containerLoader;
    public Container container;
    public Container primaryContainer;
    public Container secondaryContainer;
    public AnnouncementStatus loadResult;
    /**
     * Announcement data per Locale, filled by LocaleAnnouncementCallback; the first successful
     * result for a locale is kept.
     */
    public final Map announcementsByLocale;
    /**
     * Copy-on-write lists let notifyListeners iterate a snapshot, so a listener may add or remove
     * listeners inside onChanged without a ConcurrentModificationException.
     */
    private final List listeners;
    /**
     * Run after each locale container result, in insertion order; nothing here removes them, so
     * they run again on every later result.
     */
    public final List pendingItems;

    public AnnouncementManager(AnnouncementSource announcementSource, QueueHolder queueHolder) {
        this.announcementSource = announcementSource;
        this.containerLoader = queueHolder;
        this.announcementsByLocale = new HashMap();
        this.listeners = new CopyOnWriteArrayList();
        this.pendingItems = new CopyOnWriteArrayList();
    }

    /**
     * True when no locale container is held or the held one reports ready, meaning a new locale
     * load may start.
     */
    private final boolean isContainerReady() {
        Container current = this.container;
        return current == null || current.isReady();
    }

    @Override
    public final void addListener(StateListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void refresh() {
        Container primary = this.primaryContainer;
        // Example: with primaryContainer null and a locale container that is not ready,
        // primaryNeeded is true and secondaryNeeded false, so only the primary container is loaded
        // and the locale lookup is skipped.
        boolean primaryNeeded = primary == null || primary.isReady();
        boolean secondaryNeeded = primaryNeeded && isContainerReady();
        if (isContainerReady() || primaryNeeded) {
            Locale locale = Locale.getDefault();
            if (locale == null) {
                Log2.log(LogUtil.FATAL_LEVEL, "Invalid locale. Can't load announcement container", (char) 287, logger);
            } else if (isContainerReady()) {
                AnnouncementSource source = this.announcementSource;
                String containerId = null;
                // Lookup falls back from the full-locale key to the language key to DEFAULT_KEY;
                // if none is present, no locale load starts and container keeps its current value.
                if (source.announcements.containsKey(LogConstants.localeKey(locale))) {
                    containerId = (String) source.announcements.get(LogConstants.localeKey(locale));
                } else if (source.announcements.containsKey(LogConstants.languageKey(locale))) {
                    containerId = (String) source.announcements.get(LogConstants.languageKey(locale));
                } else if (source.announcements.containsKey(AnnouncementSource.DEFAULT_KEY)) {
                    containerId = (String) source.announcements.get(AnnouncementSource.DEFAULT_KEY);
                }
                if (containerId != null) {
                    this.container = this.containerLoader.loadContainer(containerId);
                    // The callback captures the locale, so the result is stored under the locale
                    // in effect when the load began, even if the default changes meanwhile.
                    this.container.setCallback(new LocaleAnnouncementCallback(this, locale));
                }
            }
            QueueHolder queueHolder = this.containerLoader;
            Object tail = queueHolder.tail;
            if (primaryNeeded) {
                this.primaryContainer = queueHolder.loadContainer("GTM-XXXXXX");
                this.primaryContainer.setCallback(new ResultCallback2(this, 0));
            }
            if (secondaryNeeded) {
                this.secondaryContainer = this.containerLoader.loadContainer("XXXXXX");
                this.secondaryContainer.setCallback(new ResultCallback2(this, 2));
            }
        }
    }

    @Override
    public final void removeListener(StateListener listener) {
        this.listeners.remove(listener);
    }

    public final void notifyListeners() {
        for (StateListener listener : (List<StateListener>) this.listeners) {
            listener.onChanged();
        }
    }

    @Override
    public final AnnouncementStatus getStatus() {
        return this.loadResult;
    }

    @Override
    public final boolean isActive() {
        return (this.container == null && this.primaryContainer == null && this.secondaryContainer == null) ? false : true;
    }
}
