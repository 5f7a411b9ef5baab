package unnamed;

import android.os.Trace;

/** An open trace section; closing it ends the section. */
public final class TraceScope implements AutoCloseable {
    TraceScope(String name) {
        Trace.beginSection(name);
    }

    @Override
    public final void close() {
        Trace.endSection();
    }
}
