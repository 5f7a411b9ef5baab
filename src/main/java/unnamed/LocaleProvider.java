package unnamed;

import java.util.Locale;

/** The locale requests are made in; invalidate() drops the cached one so it is read again. */
public interface LocaleProvider {
    void invalidate();

    Locale getLocale();
}
