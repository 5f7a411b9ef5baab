package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

/** Fallbacks for the feedback data collectors' futures. */
public final class Handlers {
    /** A collector that failed adds no attachments, so the other collectors' data still goes out. */
    public static final Function CLEANUP = failure -> ImmutableList.of();

    private Handlers() {
    }
}
