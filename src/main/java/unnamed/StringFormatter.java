package unnamed;

import android.icu.text.MessageFormat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Formats a message pattern whose arguments are named; the arguments come as name, value pairs,
 * e.g. format(locale, pattern, "num", 3).
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(Locale locale, String pattern, Object... namesAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            arguments.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return new MessageFormat(pattern, locale).format(arguments);
    }
}
