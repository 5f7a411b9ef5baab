/*
 * Keeps a certificate revocation list in two forms: a CrlBundle protobuf and a list of CrlEntry
 * records parsed from a JSON object's "entries" map. refresh() reads the two app-private cache
 * files only while the last recorded refresh is under a day old. It sends a CrlRequest and fetches
 * the JSON through the dispatcher only if either form is still missing after that. refresh parses
 * and saves the JSON itself, while the bundle arrives through CrlResponseListener, which sets the
 * public field and calls saveCache(false). The getters call refresh when their form is empty.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrlCacheManager implements CrlSource, CertValidator {
    private final Context context;
    private final Clock clock;
    private final SharedPreferences prefs;

    private final RequestDispatcher requestQueue;
    public CrlBundle crlBundle;
    /**
     * Latest JSON returned by fetchAttestation; saveCache refuses to write in either mode while it
     * is null.
     */
    private JSONObject lastResponse;
    /**
     * Cleared and refilled by parseRevocations; while it is empty, getRevokedEntries triggers a
     * refresh.
     */
    private final List revokedEntries;
    public static final Logger2 logger;

    public CrlCacheManager(RequestDispatcher requestQueue,SharedPreferences prefs, Context context, Clock clock) {
        this.requestQueue = requestQueue;
        this.prefs = prefs;
        this.context = context;
        this.clock = clock;
        this.revokedEntries = new ArrayList();
    }

    private final long currentTime() {
        return this.clock.now();
    }

    /**
     * Loads the bundle file first and reads the JSON file only if the bundle file exists. A
     * missing bundle file leaves both forms as they were, and a missing JSON file updates only the
     * bundle.
     */
    private final synchronized void readCacheFile() {
        FileInputStream cacheStream = null;
        BufferedReader readerStream = null;
        // Log site reported if closing the bundle stream fails; depends on how reading ended.
        char closeSite = '\u016f';

        try {
            if(!this.context.getFileStreamPath("CrlBundleCache").exists()) {
            } else {
                cacheStream = this.context.openFileInput("CrlBundleCache");
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.getEmptyRegistry();
                this.crlBundle = (CrlBundle) ProtoMessageParser.parseFrom(CrlBundle.defaultInstance, cacheStream, registry);
                if (!this.context.getFileStreamPath("AndroidCrlCache").exists()) {
                    closeSite = '\u0171';
                } else {
                final StringBuilder stringBuilder1 = new StringBuilder("");
                JSONObject jsonObject1= null;
                try {
                    FileInputStream inputStream = this.context.openFileInput("AndroidCrlCache");
                    readerStream = new BufferedReader(new InputStreamReader(inputStream));
                    String line ;
                    while (true) {
                        line = readerStream.readLine();
                        if (line == null) {
                            break;
                        }
                        stringBuilder1.append(line);
                        // readLine strips line endings, so each one is put back before the text
                        // goes to JSONObject.
                        stringBuilder1.append("\n");
                    }
                    jsonObject1 = new JSONObject(stringBuilder1.toString());
                } catch (IOException readException1) {
                    ((LogBuilder) logger.atWarning().withCause(readException1).withSite(356))
                            .log("Ran into an issue reading the file");
                    // An empty object has no "entries" key, so parseRevocations below throws
                    // JSONException and the outer handler logs it.
                    jsonObject1 = new JSONObject();
                }
                finally {
                    if (readerStream != null) {
                        try {
                            readerStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                parseRevocations(jsonObject1);
                closeSite = '\u016c';
            }
            }

    } catch (IOException | JSONException readException){

        ((LogBuilder) logger.atError().withCause(readException).withSite(365)).
                log("Exception reading cache file");
        closeSite = '\u016e';
        } finally {
        if (cacheStream != null) {
            try {
                cacheStream.close();
            } catch (IOException closeException) {
                Log2.logWithCause(logger.atError(),"Exception closing cache file during read" , closeSite, closeException);
            }
        }

    }
    }

    /**
     * Rebuilds revokedEntries keyed by serial number; each entry needs a "status" string, while
     * expires, reason and comment default to empty strings. A missing required key throws
     * JSONException partway, leaving only the entries added before it.
     */
    private final void parseRevocations(JSONObject jsonObject1) throws JSONException {
        if (jsonObject1 == null) {
            Log2.log(logger.atError(), "Cannot read null jsonObject." ,  '\u0173');
            return;
        }

        this.revokedEntries.clear();
        JSONObject entriesObject = jsonObject1.getJSONObject("entries");
        Iterator<String> keys = entriesObject.keys();

        while (keys.hasNext()) {
            String serialNumber = keys.next();
            JSONObject entryObject = entriesObject.getJSONObject(serialNumber);
            String statusString = entryObject.getString("status");
            String expires = entryObject.optString("expires");
            String reason = entryObject.optString("reason");
            String comment = entryObject.optString("comment");
            CrlEntry entry = new CrlEntry(serialNumber, statusString,expires, reason,comment);
            this.revokedEntries.add(entry);
        }
    }

    @Override
    public final CrlBundle getCrlBundle() {
        // A null bundle triggers refresh, which can still leave it null if neither the cache nor
        // the response supplied one by the time it returns.
        if (this.crlBundle == null) {
            refresh();
        }

        return this.crlBundle;
    }

    @Override
    public final List getRevokedEntries() {
        // An empty list, including one cleared by a failed parse, triggers a refresh on each call.
        if (this.revokedEntries.isEmpty()) {
            refresh();
        }

        return this.revokedEntries;
    }

    @Override
    public final void refresh() {
        // Defaults to 0 when no refresh time was ever stored.
        long lastUpdateTime = this.prefs.getLong("lastRefreshTime", 0);
        // TimeUnit.SECONDS.toMillis(86400) is 86,400,000 ms, one day; a refresh stored 23 hours
        // ago reads the cache files, one stored 25 hours ago does not.
        if (currentTime()-lastUpdateTime <= TimeUnit.SECONDS.toMillis(86400)) {
            this.readCacheFile();
        }
        Response.Listener listener = new CrlResponseListener(this);

        // Both forms already in memory mean nothing is sent, even when the cache was skipped as
        // stale.
        if (this.crlBundle == null || this.revokedEntries.isEmpty()) {
            // This request's errors go to the silent default ErrorLogger, and its bundle goes to
            // CrlResponseListener.
            CrlRequest request = new CrlRequest(listener,ErrorLogger.defaultLogger);
            this.requestQueue.sendRequest(request);
            // Only this fetch logs its failures, through ErrorLogger kind 0.
            this.lastResponse = this.requestQueue.fetchAttestation(new ErrorLogger(0));

            try {
                // Parsing comes first so saveCache(true) sees the new entries; a JSONException
                // skips the save and with it the lastRefreshTime update.
                this.parseRevocations(this.lastResponse);
                saveCache(true);
            } catch (JSONException parseException) {
                Log2.logWithCause(logger.atError(),"Cannot parse cert revocation list", '\u0168', parseException);
                return;
            }

        }
    }

    /**
     * Writes lastResponse as text to AndroidCrlCache when the flag is true, or the crlBundle
     * protobuf to CrlBundleCache when false. Each mode checks its own source: true needs a
     * non-empty revokedEntries, false needs a non-null crlBundle, and both need lastResponse.
     */
    public final synchronized void saveCache( boolean setLastUpdateAndroidCache) {
        if (lastResponse == null) {
            Log2.log(logger.atError(), "Cannot read null jsonObject.",'\u017c');
            return;
        }
        if (crlBundle == null && !setLastUpdateAndroidCache) {
            Log2.log(logger.atError(),"Cannot save null CRL bundle.",  '\u017b');
            return;
        }
        if(revokedEntries.isEmpty() && setLastUpdateAndroidCache) {
            Log2.log(logger.atError(), "Cannot save empty revocation list.",'\u017a');
            return;
        }
        FileOutputStream fileoutputstream = null;
        // Log site reported if closing the output stream fails; depends on how writing ended.
        char closeSite = '\u0178';

        try {
            if(setLastUpdateAndroidCache) {
                fileoutputstream = context.openFileOutput("AndroidCrlCache", 0);
                fileoutputstream.write(lastResponse.toString().getBytes());
            } else {
                fileoutputstream = context.openFileOutput("CrlBundleCache", 0);
                ProtoMessage protobuf = crlBundle;
                protobuf.getClass();
                protobuf.writeTo(fileoutputstream);
            }
            closeSite = '\u0175';
        }catch (IOException ex) {
                ((LogBuilder) logger.atError().withCause(ex).withSite(374))
                        .log("Exception saving cache file");
                closeSite = '\u0177';
            } finally {
                if (fileoutputstream != null) {
                    try {
                        fileoutputstream.close();
                    } catch (IOException e) {
                        Log2.logWithCause(logger.atError(),"Exception closing cache file during save",   closeSite, e);
                    }
                }
            }
            // Also runs after a caught write or close failure, so the refresh time advances even
            // if the file was not written; only the early returns above skip it.
            prefs.edit().putLong("lastRefreshTime", currentTime()).apply();
        }


    static {
        logger = Logger2.create("bkl");
    }
}
