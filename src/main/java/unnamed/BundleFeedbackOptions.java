/*
 * Wraps a feedback bundle and its attachment list as feedback options. toPairs turns the bundle's
 * string entries into key/value pairs and leaves out the "attachments" key. getAttachments turns
 * the attachment list into FileTeleporters.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.stream.Collectors;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BundleFeedbackOptions extends FeedbackSupport {
    final Bundle bundle;
    final List files;

    /**
     * Keeps the attachments that the hasNonEmptyData predicate accepts. It maps each one through
     * IndexedFunction mode 2, which builds a FileTeleporter from its lockedNames bytes, its
     * parent's MIME type and its interpreter string, then copies the result into an ImmutableList.
     */
    public final ImmutableList getAttachments() {
        return ImmutableList.copyOf((List) this.files.stream().filter(DevicePredicate.hasNonEmptyData).map(IndexedFunction.attachmentToTeleporter).collect(Collectors.toList()));
    }

    @Override
    public final List toPairs() {
        Iterable keySet = this.bundle.keySet();
        List arrayList = new ArrayList();
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Only String values survive, because Bundle.getString returns null for a non-String
            // value. For {"a":"x", "n":5, "attachments":…} the result is [("a","x")].
            if (!"attachments".equals(str)) {
                String string = this.bundle.getString(str);
                if (string != null) {
                    arrayList.add(new Pair(str, string));
                }
            }
        }
        return arrayList;
    }

    public BundleFeedbackOptions(Bundle bundle, List files) {
        super((int[]) null);
        this.bundle = bundle;
        this.files = files;
    }
}
