package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * The announcement containers of the app: for each locale key (see LogConstants.localeKey and
 * languageKey) the id of the container that holds its announcements, with DEFAULT_KEY for every
 * other locale. This build names no per-locale container, so the map is empty and only the fixed
 * containers that AnnouncementManager loads itself are used.
 */
public final class AnnouncementSource {
    public static final String DEFAULT_KEY = "default";

    public final Context context;
    public final Map announcements;

    public AnnouncementSource(Context context) {
        this.context = context;
        this.announcements = Collections.emptyMap();
    }
}
