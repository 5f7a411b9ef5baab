/*
 * Creates PlacesClient instances after initializing the shared PlacesRegistry. create builds a
 * CompositeProvider from the context, registry and options, derives dispatchers, helpers and
 * services from it, assembles a PlacesClientCore and wraps it in a PlacesClientImpl. Both methods
 * are synchronized on the class and report any Error or RuntimeException through CrashReporter
 * before rethrowing it.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class PlacesFactory {

    /**
     * One registry, made when the class loads, passed to every provider that create builds.
     */
    private static final PlacesRegistry registry;
    private static volatile CompositeProvider placesComponent;

    static {

        registry = new PlacesRegistry();

    }

    public static synchronized PlacesClient create(Context context, PlacesOptions options) {
        PlacesClient client;
        try {
            // A null context throws NullPointerException here, which is reported and rethrown like
            // any other failure.
            context.getClass();
            // Runs the registry's initialize on every create; calling it while already holding the
            // class lock works because Java monitors are reentrant.
            initialize();
            NightModeSettings.checkCondition(true, "Places must be initialized first.");

            PlacesRegistry placesRegistry = registry;
            CompositeProvider provider = new CompositeProvider(context, placesRegistry, options);
            Object providerRegistry = provider.registry;
            NetworkComponent contextComponent = new NetworkComponent((Context) provider.context, (byte[]) null);
            RequestDispatcher dispatcher = provider.createRequestDispatcher();
            NetworkComponent defaultComponent = new NetworkComponent((byte[]) null);
            PlacesHelper requestHelper = new PlacesHelper(dispatcher, defaultComponent, null, null, null, null);
            provider.createRequestDispatcher();
            PlacesHelper placesHelper = provider.createPlacesHelper();
            PlacesService placesService = (PlacesService) ((Factory) provider.serviceFactory).create();
            Initialization.ensureReady();
            Initialization.ensureReady();
            PlacesClientCore core = new PlacesClientCore((PlacesRegistry) providerRegistry, contextComponent, requestHelper, placesHelper, placesService, null, null, null, null, null);
            SettingsCheck.verify(provider.createSettings());
            new HashMap<>();
            // Reading these constants makes their holders initialize.
            int timeoutVersion = TimeoutConstants.DEFAULT_VERSION;
            provider.createSettings();
            PlacesService secondService = (PlacesService) ((Factory) provider.serviceFactory).create();
            int intervalVersion = IntervalConstants.DEFAULT_VERSION;
            PlacesHelper resultHelper = provider.createPlacesHelper();
            PlacesService thirdService = (PlacesService) ((Factory) provider.serviceFactory).create();
            client = new PlacesClientImpl(core, resultHelper, null, null, null, null, null);
        } catch (Error | RuntimeException e) {
            CrashReporter.report(e);
            throw e;
        }
        return client;
    }

    /**
     * Shares create's class lock, so it never runs while a client is being built.
     */
    public static synchronized void initialize() {
        try {
            registry.initialize();
        } catch (Error | RuntimeException e) {
            CrashReporter.report(e);
            throw e;
        }
    }

}
