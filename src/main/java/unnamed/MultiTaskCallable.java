/*
 * Callable that dispatches on kind. Only kind 0 does work: on the executor thread it parses an
 * attachment string into an immutable list of ScriptEnvironment values.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

public final class MultiTaskCallable implements Callable {
    final Object argument;
    private final int kind;
    final Object source;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                AttachmentReader attachmentReader = (AttachmentReader) this.source;
                Object obj = this.argument;
                // The string is split on "><" with empty pieces dropped, then each piece is split
                // on "::". Pieces without exactly two parts are dropped, and each pair is read as
                // a file. For example, "a::f1><b::f2" yields two results, and "x" alone yields an
                // empty list.
                Object obj2 = Splitter.on("><").omitEmptyStrings().splitToList((CharSequence) obj).stream().filter(ListOrStringPredicate.nonNullStringInstance).map(DoubleColonSplitter.INSTANCE).filter(ListOrStringPredicate.pairListInstance).map(new FileReadFunction(attachmentReader)).collect(Collectors.collectingAndThen(Collectors.toList(), ImmutableList::copyOf));
                obj2.getClass();
                return (List) obj2;
            default:
                // The other kinds R8 merged into this class (Lottie's asset loading, the
                // measurement service's app-instance id) are done by the served libraries.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    public MultiTaskCallable(AttachmentReader attachmentReader, String str, int i) {
        this.kind = i;
        this.source = attachmentReader;
        this.argument = str;
    }
}
