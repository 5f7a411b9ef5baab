package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class PlacesFactory {

    private static final PlacesRegistry registry;
    private static volatile CompositeProvider placesComponent;

    static {

        registry = new PlacesRegistry();

    }

    /**
     * Synchronized on the class, like initialize. Any Error or RuntimeException is reported and
     * then rethrown unchanged.
     */
    public static synchronized PlacesClient create(Context context, PlacesOptions d2) {
        PlacesClient cls;
        try {
            // A null context throws NullPointerException here, before initialization.
            context.getClass();
            initialize();
            NightModeSettings.checkCondition(true, "Places must be initialized first.");

            PlacesRegistry placesRegistry = registry;
            CompositeProvider aVar = new CompositeProvider(context, placesRegistry, d2);
            Object providerRegistry = aVar.registry;
            NetworkComponent contextComponent = new NetworkComponent((Context) aVar.context, (byte[]) null);
            RequestDispatcher dispatcher = aVar.createRequestDispatcher();
            NetworkComponent defaultComponent = new NetworkComponent((byte[]) null);
            PlacesHelper requestHelper = new PlacesHelper(dispatcher, defaultComponent, null, null, null, null);
            aVar.createRequestDispatcher();
            PlacesHelper placesHelper = aVar.createPlacesHelper();
            PlacesService placesService = (PlacesService) ((Factory) aVar.serviceFactory).create();
            Initialization.ensureReady();
            Initialization.ensureReady();
            // The core is built from the request helper made from the first dispatcher and the
            // first service instance.
            PlacesClientCore core = new PlacesClientCore((PlacesRegistry) providerRegistry, contextComponent, requestHelper, placesHelper, placesService, null, null, null, null, null);
            SettingsCheck.verify(aVar.createSettings());
            new HashMap<>();
            // Reading these constants makes their holders initialize.
            int timeoutVersion = TimeoutConstants.DEFAULT_VERSION;
            aVar.createSettings();
            PlacesService secondService = (PlacesService) ((Factory) aVar.serviceFactory).create();
            int intervalVersion = IntervalConstants.DEFAULT_VERSION;
            PlacesHelper resultHelper = aVar.createPlacesHelper();
            PlacesService thirdService = (PlacesService) ((Factory) aVar.serviceFactory).create();
            // The client combines the core with the second PlacesHelper created above.
            cls = new PlacesClientImpl(core, resultHelper, null, null, null, null, null);
        } catch (Error | RuntimeException e2) {
            CrashReporter.report(e2);
            throw e2;
        }
        return cls;
    }

    /**
     * Failures are reported and then rethrown, so callers still see them.
     */
    public static synchronized void initialize() {
        try {
            registry.initialize();
        } catch (Error | RuntimeException e2) {
            CrashReporter.report(e2);
            throw e2;
        }
    }

}
