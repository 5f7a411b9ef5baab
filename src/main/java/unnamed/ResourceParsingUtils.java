/*
 * Small parsing helpers: converting a language tag to a Locale, decoding an array of Base64
 * strings to byte arrays, and skipping an XML element together with everything nested in it.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceParsingUtils {

    static Locale toLocale(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    public static List<byte[]> decodeBase64List(String[] base64Array) {
        List<byte[]> byteArrays = new ArrayList<byte[]>();
        for (String base64 : base64Array) {
            byteArrays.add(Base64.decode(base64, 0));
        }
        return byteArrays;
    }

    /**
     * Call with the parser on a START_TAG; depth 1 counts that tag. For <a><b/></a> starting at a:
     * b's start gives 2, b's end gives 1 and a's end gives 0. This leaves the parser on a's end
     * tag.
     */
    public static void skipSubTree(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                default:
                    break;
            }
        }
    }
}
