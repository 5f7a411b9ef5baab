package unnamed;

import android.app.Application;
import android.content.Context;
import android.location.Geocoder;
import android.os.LocaleList;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Locale helpers of the app: the language and locale tags sent to servers and pages, the country
 * list of the country picker, the device's country from its location, the text charset and the
 * app's name.
 */
public final class LogConstants {
    public static final Logger2 logger = Logger2.forName("LogConstants");
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final Charset charset = CHARSET;

    private LogConstants() {
    }

    /** The locale as a language tag, e.g. "en-US". */
    public static String toTag(Locale locale) {
        return locale.toLanguageTag();
    }

    public static Locale toLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }

    /** The tag of the default locale. */
    public static String getLocaleTag() {
        return toTag(Locale.getDefault());
    }

    public static String getLanguageTag() {
        return getLocaleTag();
    }

    public static String languageTag() {
        return getLocaleTag();
    }

    /** The language of the default locale, e.g. "en". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The Accept-Language value: the user's locales in order of preference. */
    public static String getAcceptLanguage() {
        return LocaleList.getDefault().toLanguageTags();
    }

    /** Key of a locale-specific entry: language and country, e.g. "en-US". */
    public static String localeKey(Locale locale) {
        return toTag(new Locale(locale.getLanguage(), locale.getCountry()));
    }

    /** Key of a language-wide entry, e.g. "en". */
    public static String languageKey(Locale locale) {
        return locale.getLanguage();
    }

    /** The name of this application, as its launcher shows it. */
    public static String getAppName() {
        Application app = currentApplication();
        return app == null ? "" : String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Every country, named in the user's language and sorted by that name. */
    public static List getCountries() {
        Locale displayLocale = Locale.getDefault();
        List countries = new ArrayList();
        for (String code : Locale.getISOCountries()) {
            countries.add(new CountryInfo(code, new Locale("", code).getDisplayCountry(displayLocale)));
        }
        Collator collator = Collator.getInstance(displayLocale);
        Collections.sort(countries, (first, second) -> collator.compare(((CountryInfo) first).name, ((CountryInfo) second).name));
        return countries;
    }

    /** The country with the code, or null when the code is null or not listed. */
    public static CountryInfo findByCode(List countries, String code) {
        if (code == null) {
            return null;
        }
        for (Object country : countries) {
            if (code.equalsIgnoreCase(((CountryInfo) country).code)) {
                return (CountryInfo) country;
            }
        }
        return null;
    }

    /** The country of the default locale, or the first listed one. */
    public static CountryInfo getDefault(List countries) {
        CountryInfo country = findByCode(countries, Locale.getDefault().getCountry());
        return country != null ? country : (CountryInfo) countries.get(0);
    }

    /**
     * Finds the device's country from its last known location and hands the code to callback on
     * executor; without a location (or permission for it) the default locale's country is used.
     */
    public static void fetchLocation(Geocoder geocoder, ApiClient apiClient, Context context, CastSession2 callback, ListeningExecutorService geocodeExecutor, Executor executor) {
        String defaultCode = Locale.getDefault().getCountry();
        if (LocationPermissions.isLocationPermissionDenied(context) || !Geocoder.isPresent()) {
            executor.execute(new RunnableTask(callback, defaultCode, 6, null));
            return;
        }
        apiClient.getLastLocation()
            .addOnSuccessListener(executor, new LocationCountryListener(geocodeExecutor, geocoder, callback, defaultCode, executor, null))
            .addOnFailureListener(executor, new CountryCodeFallbackCallback(defaultCode, executor, callback, null));
    }
}
