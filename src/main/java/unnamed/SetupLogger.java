/*
 * Sends a start record and a finish record for one ChipPage at a time to the ScriptEnvironment
 * given at construction. start() is ignored when the page is null or a page is already held.
 * finish() is ignored until start() has stored a page. finish() sends its record with the given
 * status and then clears the page, so a new start() can run. Both records carry the setup-salt
 * extension, and testMode sets their mode, flavor and production flag.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class SetupLogger extends ViewModel {
    private ChipPage listener;
    private final ScriptEnvironment config;
    /**
     * One extension, named "setup-salt" in the constructor, is shared by both records.
     */
    public SetupExtension saltKey;
    public boolean testMode;

    public SetupLogger(ScriptEnvironment config, byte[] data) {
        this.config = config;
        saltKey = new SetupExtension("setup-salt");
        testMode = false;
    }

    public final void start(ChipPage page) {
        if (page == null) return;
        if (listener != null) return;

        listener = page;
        
        ChipLogBuilder builder = ChipLogBuilder.forStart(saltKey);
        builder.setPage(page);
        builder.prepare();
        builder.setMode(getMode());
        builder.setFlavor(getFlavor());
        builder.setProduction(!testMode);
        builder.sendTo(config);
    }

    public final void finish(int status) {
        if (listener == null) return;

        ChipLogBuilder builder = ChipLogBuilder.forFinish(saltKey);
        builder.setPage(listener);
        builder.prepare();
        builder.setMode(getMode());
        builder.setFlavor(getFlavor());
        builder.setStatus(status);
        builder.setProduction(!testMode);
        builder.sendTo(config);
        
        listener = null;
    }

    private final int getFlavor() {
        return testMode ? 5 : 1;
    }

    public final int getMode() {
        return testMode ? 2 : 7;
    }
}
