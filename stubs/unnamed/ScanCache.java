// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import android.content.Context;
import android.util.LruCache;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The message descriptors the verifier walks a payload with, by type id. An app ships them as an
 * asset (descriptorSource); described types are also kept in {@link #types}. The app here ships
 * none, so no payload can be walked.
 */
public final class ScanCache {
    /** Described message types by id. */
    public static final Map<Integer, MessageType> types = new HashMap<>();

    private final Context context;
    private final String source;
    public final LruCache typeIdCache = new LruCache(64);
    public Index index;

    public ScanCache(Context context, String source, int version) {
        this.context = context;
        this.source = source;
    }

    /** The root type of a payload, or null when it is not described. */
    public MessageType rootType(int typeId) {
        return typeFor(typeId);
    }

    public MessageType typeFor(int typeId) {
        return types.get(typeId);
    }

    public boolean hasType(int typeId) {
        return types.containsKey(typeId);
    }

    /** Reads the asset's index of type-name hashes to type ids (pairs of ints). */
    public Index loadIndex() throws IOException {
        Index index = new Index();
        try (InputStream in = context.getAssets().open(source)) {
            DataInputStream data = new DataInputStream(in);
            int count = data.readInt();
            for (int i = 0; i < count; i++) {
                index.ids.put(data.readInt(), data.readInt());
            }
        }
        return index;
    }

    /** Type ids by the hash of their type name. */
    public static final class Index {
        public final Map ids = new HashMap();
    }
}
