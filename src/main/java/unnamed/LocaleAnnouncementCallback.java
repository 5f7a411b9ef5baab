/*
 * Handles a finished locale container load for AnnouncementManager. It clears the manager's
 * container field, stores a successful result under the requested locale, notifies listeners and
 * then runs every pending item.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.List;
import java.util.Locale;

public final class LocaleAnnouncementCallback implements ResultCallback {
    public final AnnouncementManager manager;
    public final Locale locale;

    public LocaleAnnouncementCallback(AnnouncementManager announcementManager, Locale locale) {
        this.manager = announcementManager;
        this.locale = locale;
    }

    @Override
    public final void onResult(Result result) {
        AnnouncementManager announcementManager = this.manager;
        Locale locale = this.locale;
        ContainerResult containerResult = (ContainerResult) result;
        // Cleared first, so isContainerReady lets the next refresh start a new locale load.
        announcementManager.container = null;
        if (containerResult.status.isSuccess()) {
            // computeIfAbsent keeps an existing entry; a second success for the same locale leaves
            // the first in place.
            announcementManager.announcementsByLocale.computeIfAbsent(locale, new TaggedFunction(containerResult, 2));
        }
        announcementManager.notifyListeners();
        // These also run after a failed result.
        for (PendingItem item : (List<PendingItem>) announcementManager.pendingItems) {
            item.run();
        }
    }
}
