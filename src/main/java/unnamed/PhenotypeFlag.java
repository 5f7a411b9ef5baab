/*
 * Resolves one flag's value on first read and caches it in the instance. getValue requires
 * ScanConfig.context, then under the instance lock finds or creates the package's shared session,
 * running one-time setup for a newly added key, reads the stored value, checks a loaded override
 * and falls back to defaultValue. The result goes into the volatile cachedValue, so later reads
 * return it without locking.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

public final class PhenotypeFlag implements ValueProvider {

    public static final int DEFAULT_VERSION;
    private static volatile FlagCache cache;
    private final String flagName;
    private final Object defaultValue;
    private final FlagParser parser;
    /**
     * Null means not resolved yet; volatile lets the unlocked read in getValue see a value another
     * thread stored.
     */
    private volatile Object cachedValue;

    static {

        DEFAULT_VERSION = 0;
        cache = new FlagCache(DefaultFlagLoader.INSTANCE);

    }

    @Override
    public final Object getValue() {
        // Set before the context check, so even a failing read is recorded.
        ScanConfig.flagsRead = true;
        Context context = ScanConfig.context;
        if (context == null) {
            // Only the first read without a context creates the trace; later early reads keep that
            // one.
            if (ScanConfig.readBeforeContextTrace == null) {
                ScanConfig.readBeforeContextTrace = new CallSiteTrace();
            }
            throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
        }
        ScanConfig config = ScanConfig.getInstance(context);
        // Fast path: once cachedValue is non-null, calls skip the lock and the whole lookup.
        Object obj = cachedValue;
        if (obj == null) {
            synchronized (this) {
                // Read again under the lock so that, of threads racing on the first read, only one
                // runs the lookup and the rest return its result.
                obj = cachedValue;
                if (obj == null) {
                    ScanConfig.flagsResolved = true;
                    if (ScanConfig.context == null && ScanConfig.resolvedBeforeContextTrace == null) {
                        ScanConfig.resolvedBeforeContextTrace = new CallSiteTrace();
                    }
                    String packageName = UriFactory.resolvePackageName(config.appContext, "com.google.android.libraries.consentverifier");
                    Preconditions.logFailures(config.getExecutor().submit(new ResultCallback5(config, packageName, 13)));
                    CastSession2 sessionRegistry = PrivateKeyInfo15.registry;
                    com.google.common.base.Supplier userAgentSupplier = new UserAgentSupplier(config, packageName, 1);
                    FlagKey key = FlagKey.of(packageName, "");
                    // get then putIfAbsent: if another thread stored a session for the key in
                    // between, existing holds it and that one is used, so every flag of a package
                    // shares one session.
                    Object session = (PrivateKeyInfo15) ((KeyedLookup) sessionRegistry.delegate).get(key);
                    if (session == null) {
                        session = userAgentSupplier.get();
                        PrivateKeyInfo15 existing = (PrivateKeyInfo15) ((KeyedRegistry) sessionRegistry.delegate).putIfAbsent(key, session);
                        // Only the thread whose putIfAbsent inserted the session runs this setup,
                        // so the holder and task are added once per key.
                        if (existing == null) {
                            Context appContext = config.appContext;
                            SessionHolder holder = new SessionHolder((PrivateKeyInfo15) session);
                            PhenotypeUpdateReceiver.listeners.putIfAbsent(key, holder);
                            if (!PhenotypeUpdateReceiver.registered) {
                                synchronized (PhenotypeUpdateReceiver.lock) {
                                    // Checked again under the lock so two threads can't both
                                    // register the receiver; registered is set only after
                                    // registerReceiver returns.
                                    if (!PhenotypeUpdateReceiver.registered) {
                                        // From Android T on, the receiver is registered with the exported flag.
                                        if (Build.VERSION.SDK_INT < 32 || Build.VERSION.CODENAME.charAt(0) < 'T' || Build.VERSION.CODENAME.charAt(0) > 'Z') {
                                            appContext.registerReceiver(new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"));
                                        } else {
                                            appContext.registerReceiver(new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"), Context.RECEIVER_EXPORTED);
                                        }
                                        PhenotypeUpdateReceiver.registered = true;
                                    }
                                }
                            }
                            SessionTask task = new SessionTask((PrivateKeyInfo15) session, 6);
                            ScanClientFactory.registrations.putIfAbsent(key, task);
                        } else {
                            session = existing;
                        }
                    }
                    boolean stickyAccountSupport = ((PrivateKeyInfo15) session).stickyAccountSupport;
                    NightModeSettings.checkArgument(true, "Package %s cannot be registered both with and without stickyAccountSupport", packageName);
                    // A null result means nothing is stored, and parsedValue stays null.
                    Object storedValue = ((PrivateKeyInfo15) session).lookupFlag(flagName);
                    String tag = "PhenotypeCombinedFlags";
                    Object parsedValue;
                    if (storedValue != null) {
                        try {
                            // parser must be a CombinedFlagParser; a stored value of the wrong
                            // type is logged and treated as absent instead of failing the read.
                            parsedValue = ((CombinedFlagParser) parser).storedValueConverter.convert(storedValue);
                        } catch (ClassCastException e) {
                            int length = flagName.length();
                            String message;
                            if (length != 0) {
                                message = "Invalid Phenotype flag value for flag ".concat(flagName);
                            } else {
                                message = new String("Invalid Phenotype flag value for flag ");
                            }
                            Log.e(tag, message, e);
                            parsedValue = null;
                        }
                    } else {
                        parsedValue = null;
                    }
                    Context appContext = config.appContext;
                    OptionalValue overrides = CombinedFlagParser.overrides;
                    // Overrides are loaded from the app context the first time they are needed and
                    // then shared by every flag, using the same check, lock, check pattern as
                    // cachedValue.
                    if (overrides == null) {
                        synchronized (CombinedFlagParser.class) {
                            if (CombinedFlagParser.overrides == null) {
                                CombinedFlagParser.overrides = Preconditions.loadOverrides(appContext);
                            }
                            overrides = CombinedFlagParser.overrides;
                        }
                    }
                    // With overrides loaded, a parsable override string for this flag wins; if
                    // there is none or it fails to parse, obj is still null and the stored value
                    // is used below.
                    if (overrides.isPresent()) {
                        String override = ((CastSession2) overrides.get()).lookup(UriFactory.forPackage("com.google.android.libraries.consentverifier"), null, null, flagName);
                        if (override != null) {
                            try {
                                obj = ((CombinedFlagParser) parser).stringConverter.convert(override);
                            } catch (IllegalArgumentException e) {
                                String message;
                                if (flagName.length() != 0) {
                                    message = "Invalid Phenotype flag value for flag ".concat(flagName);
                                } else {
                                    message = new String("Invalid Phenotype flag value for flag ");
                                }
                                Log.e(tag, message, e);
                            }
                        }
                    } else {
                        obj = parsedValue;
                    }
                    // Precedence is override, then converted stored value, then defaultValue; e.g.
                    // no override and nothing stored gives defaultValue.
                    if (obj == null) {
                        obj = parsedValue;
                    }
                    if (obj == null) {
                        obj = defaultValue;
                    }
                    // If defaultValue is null too, cachedValue stays null and the next call
                    // repeats the whole lookup.
                    cachedValue = obj;
                }
            }
        }
        return obj;
    }

    /**
     * Nothing is resolved here; the first getValue casts parser to CombinedFlagParser whenever a
     * stored value or override has to be converted.
     */
    public PhenotypeFlag(String flagName, Object defaultValue, FlagParser parser) {
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

}
