/*
 * Builds the app's object graph once, in the constructor, as a web of Factory objects that take
 * earlier ones as inputs, so the order of assignments there is the dependency order. From that
 * graph come two lookup maps: a string-keyed map of binding suppliers, frozen into bindingMap and
 * rebuilt on each call by createKeyMap, and a class-keyed map behind viewFactory. MemberInjector
 * and injectSetupEngine fill screens and the setup engine from these fields. buildRunner,
 * createStore and the logger methods assemble new objects on every call. The CastSession2 passed
 * in is kept as contextProvider and component, and its context field is cast to Context wherever
 * one is needed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.location.Geocoder;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppComponent extends ComponentBuilder {
    /**
     * Shared by every AppComponent. In the constructor, emptyStateRef, emptyStateSecond and
     * emptyStateThird all point at this one Factory.
     */
    public static final Factory emptyState = ConstantFactory.of(EmptyState.INSTANCE);
    /**
     * Holds Optional.empty(). It reaches absentOptional, so the ModuleProvider with id 20 gets an
     * empty Optional as its input.
     */
    private static final Factory emptyOptional = ConstantFactory.of(Optional.empty());
    /**
     * The screens ComponentFactory makes injectors for, by its ids (the last one is its default).
     * The injector map is looked up by class name; the short keys below are the screens' names in
     * the release build, so each screen is also bound under its own name.
     */
    private static final String[] SCREEN_KEYS = {"MembersInjectorOne", "DeviceListFragment", "ActivityInjector",
            "FragmentComponentG", "ConnectingDeviceFragment", "ViewInjector", "WifiConnectionFragment2", "WifiEnableFragment",
            "SpinnerPageFragment", "WifiConnectionFragment", "BluetoothEnableFragment", "SettingsMenuFragment",
            "WifiNetworkConfirmFragment", "ManualNetworkFragment", "PasswordEntryFragment",
            "SavedPasswordConfirmationFragment", "WifiNetworkListFragment"};
    /**
     * Lets createContextHelper hand the component itself to BootstrapEventLogger.
     */
    public final AppComponent self = this;
    /**
     * The CastSession2 given to the constructor. createMetricsForContext, buildRunner,
     * injectSetupEngine, the orchestration and saved-network lambdas and MemberInjector cast its
     * context field to Context, which throws ClassCastException if the field holds anything else.
     */
    public final CastSession2 contextProvider;
    /**
     * The 38 binding fields from here on go by their constructor ids, not by their names. For
     * example, bindingOne is BindingSupplierA id 10, bindingTwo is BindingSupplierB id 1 and
     * bindingZeroA is BindingSupplierB id 0. Across them, BindingSupplierA takes each id from 0 to
     * 20 once and BindingSupplierB takes each id from 0 to 16 once.
     */
    private final Factory bindingOne;
    private final Factory bindingTwo;
    private final Factory bindingTen;
    private final Factory bindingEleven;
    private final Factory bindingTwelve;
    private final Factory bindingThirteen;
    private final Factory bindingFourteen;
    private final Factory bindingFifteen;
    private final Factory bindingSixteen;
    private final Factory bindingOneA;
    private final Factory bindingZero;
    private final Factory bindingTwoA;
    private final Factory bindingThreeA;
    private final Factory bindingFourA;
    private final Factory bindingFiveA;
    private final Factory bindingSixA;
    private final Factory bindingSevenA;
    private final Factory bindingEightA;
    private final Factory bindingNineA;
    private final Factory bindingElevenA;
    private final Factory bindingTwelveA;
    private final Factory bindingThirteenA;
    private final Factory bindingFourteenA;
    private final Factory bindingFifteenA;
    private final Factory bindingSixteenA;
    private final Factory bindingSeventeenA;
    private final Factory bindingEighteenA;
    private final Factory bindingNineteenA;
    private final Factory bindingTwentyA;
    private final Factory bindingZeroA;
    private final Factory bindingTwoB;
    private final Factory bindingThreeB;
    private final Factory bindingFourB;
    private final Factory bindingFiveB;
    private final Factory bindingSixB;
    private final Factory bindingSevenB;
    private final Factory bindingEightB;
    private final Factory bindingNineB;
    /**
     * Frozen form of the 55-entry string-keyed map built in the constructor. handlerFactory is the
     * only field built over it.
     */
    private final Factory bindingMap;
    /**
     * A DependencyProvider with id 10 over Defaults.EMPTY and bindingMap, so it can only be made
     * after bindingMap is frozen.
     */
    public final Factory handlerFactory;
    public final Factory executorFactory;
    public final Factory scopeProvider;
    private final Factory moduleThreeSource;
    private final Factory moduleFourSource;
    private final Factory bleScanKey;
    private final Factory schedulerSupplierSource;
    private final Factory runnerSource1;
    public final Factory runnerFactory;
    private final Factory runnerSource2;
    private final Factory appHelperSource;
    private final Factory schedulerSource;
    private final Factory schedulerSingleton;
    private final Factory moduleEightSource;
    private final Factory moduleNineSource;
    /**
     * Wraps HandlerDefaults.INSTANCE. It is the input of every logger that createLocalHelper
     * makes, MembersInjectorOne reads it as a Clock, and clockProvider is an alias for it.
     */
    public final Factory handlerHolder;
    private final Factory runnerSource;
    public final Factory appHelper;
    private final Factory moduleFourteenSource;
    public final Factory schedulerFactory;
    private final Factory fetchKeyProvider;
    private final Factory fetchSource;
    private final Factory mergedList;
    private final Factory emptyStateRef;
    private final Factory emptyStateSecond;
    private final Factory emptyStateThird;
    private final Factory listenerSource;
    private final Factory listenerSingleton;
    private final Factory absentOptional;
    private final Factory absentSource;
    private final Factory providerSource;
    private final Factory providerSingleton;
    private final Factory sessionFactorySource;
    /**
     * Screens and the setup engine read it as a Lookup. It is built from sessionFactorySource,
     * which sits on providerSingleton, and from runnerFactory.
     */
    public final Factory localHelper;
    /**
     * A Deferred placeholder whose delegate is only set partway through the constructor, after the
     * bindings that already hold it.
     */
    public final Factory wifiHelper;
    private final Factory wifiSource;
    public final Factory busFactory;
    private final Factory busSource;
    private final Factory busDependency;
    private Factory repositorySource;
    public Factory repositoryFactory;
    public Factory cacheFactory;
    public Factory clockFactory;
    private Factory contextArgsSource;
    public Factory preferencesFactory;
    private Factory preferencesSource;
    /**
     * Most screens in MemberInjector and the setup engine cast its value to ScriptEnvironment.
     * scriptEnvironmentProvider, setupLoggerProvider and eventLoggerProvider are aliases for it.
     */
    public Factory storeFactory;
    /**
     * The ModuleProvider with id 12 over scopeProvider. Callers cast its value to WifiManager, and
     * several later bindings take it as an input.
     */
    public Factory networkFactory;
    public Factory serializerFactory;
    public Factory pageLoaderFactory;
    private Factory paramsFactorySource;
    private Factory connectionSource;
    private Factory sessionSourceCore;
    public Factory sessionFactory;
    private Factory inputSupplier;
    private Factory viewSource;
    private Factory pageSource;
    private Factory dispatchSource;
    public Factory dispatcherFactory;
    public Factory requestFactory;
    private Factory backgroundSource;
    public Factory threadFactory;
    private Factory factoryDelegate;
    private Factory delegateSource;
    public Factory listenerFactory;
    private Factory wifiScanKey;
    private Factory scanTimerKey;
    private Factory scanPool;
    private Factory scanSupplier;
    private Factory setupSource;
    public Factory contextFactory;
    private Factory imSource;
    private Factory linkSource;
    private Factory modelSource;
    private Factory setupMap;
    /**
     * Built over setupMap. The screens cast its value to ViewModelProvider.Factory.
     */
    public Factory viewFactory;
    public Factory userFactory;
    public Factory sessionStore;
    private Factory drmKey;
    private Factory executorSource;
    private Factory threadSource;
    private Factory threadSource2;
    private Factory fetchSource2;
    public Factory executorServiceFactory;
    public Factory pageCacheFactory;
    public Factory authFactory;
    public Factory mainHandlerFactory;
    public Factory listFactory;
    public Factory errorFactory;
    public Factory timerFactory;
    public Factory logFactory;
    private Factory executorListening;
    private Factory attachmentSource;
    private Factory helperSource;
    private Factory readerSource;
    private Factory mergedList2;
    public Factory rootFactory;
    /**
     * The bindings under the names the screens' injection reads them by.
     */
    public Factory viewModelFactoryProvider;
    public Factory viewModelSupplier;
    public Factory scriptEnvironmentProvider;
    public Factory setupLoggerProvider;
    public Factory eventLoggerProvider;
    public Factory lookupProvider;
    public Factory fragmentHelperProvider;
    public Factory savedNetworksProvider;
    public Factory wifiManagerProvider;
    public Factory wifiManagerSupplier;
    public Factory wifiManagerHolderProvider;
    public Factory clockProvider;
    public Factory requestDispatcherProvider;
    public Factory applicationProvider;
    public Factory applicationSupplier;
    public Factory stringProviderProvider;
    /**
     * The same CastSession2 as contextProvider, assigned last in the constructor.
     */
    public CastSession2 component;
    /** The orchestrations kept by the app, one store for the process. */
    public final Factory orchestrationFactory =
            Singletons.single(() -> new OrchestrationController((Context) self.contextProvider.context));

    /**
     * Field initializers such as self and orchestrationFactory run before this body, so
     * contextProvider is still null at that point. The orchestrationFactory lambda reads it only
     * when the lambda runs. In the body, every binding is assigned before any later binding takes
     * it as an argument; moving an assignment below one of its users would pass null into that
     * user.
     */
    public AppComponent(CastSession2 castSession, byte[] unused) {
        contextProvider = castSession;
        bindingOne = new BindingSupplierA(this, 10);
        bindingTwo = new BindingSupplierB(this, 1);
        bindingTen = new BindingSupplierB(this, 10);
        bindingEleven = new BindingSupplierB(this, 11);
        bindingTwelve = new BindingSupplierB(this, 12);
        bindingThirteen = new BindingSupplierB(this, 13);
        bindingFourteen = new BindingSupplierB(this, 14);
        bindingFifteen = new BindingSupplierB(this, 15);
        bindingSixteen = new BindingSupplierB(this, 16);
        bindingOneA = new BindingSupplierA(this, 1);
        bindingZero = new BindingSupplierA(this, 0);
        bindingTwoA = new BindingSupplierA(this, 2);
        bindingThreeA = new BindingSupplierA(this, 3);
        bindingFourA = new BindingSupplierA(this, 4);
        bindingFiveA = new BindingSupplierA(this, 5);
        bindingSixA = new BindingSupplierA(this, 6);
        bindingSevenA = new BindingSupplierA(this, 7);
        bindingEightA = new BindingSupplierA(this, 8);
        bindingNineA = new BindingSupplierA(this, 9);
        bindingElevenA = new BindingSupplierA(this, 11);
        bindingTwelveA = new BindingSupplierA(this, 12);
        bindingThirteenA = new BindingSupplierA(this, 13);
        bindingFourteenA = new BindingSupplierA(this, 14);
        bindingFifteenA = new BindingSupplierA(this, 15);
        bindingSixteenA = new BindingSupplierA(this, 16);
        bindingSeventeenA = new BindingSupplierA(this, 17);
        bindingEighteenA = new BindingSupplierA(this, 18);
        bindingNineteenA = new BindingSupplierA(this, 19);
        bindingTwentyA = new BindingSupplierA(this, 20);
        bindingZeroA = new BindingSupplierB(this, 0);
        bindingTwoB = new BindingSupplierB(this, 2);
        bindingThreeB = new BindingSupplierB(this, 3);
        bindingFourB = new BindingSupplierB(this, 4);
        bindingFiveB = new BindingSupplierB(this, 5);
        bindingSixB = new BindingSupplierB(this, 6);
        bindingSevenB = new BindingSupplierB(this, 7);
        bindingEightB = new BindingSupplierB(this, 8);
        bindingNineB = new BindingSupplierB(this, 9);
        // The capacity of 38 covers only the short keys. The 17 screen keys added below bring the
        // map to 55 entries, and because it is a LinkedHashMap it keeps insertion order.
        LinkedHashMap bindings = BundleUtils.createMap(38);
        BundleUtils.put("brb", bindingOne, bindings);
        BundleUtils.put("bld", bindingTwo, bindings);
        BundleUtils.put("bgx", bindingTen, bindings);
        BundleUtils.put("bhb", bindingEleven, bindings);
        BundleUtils.put("blh", bindingTwelve, bindings);
        BundleUtils.put("blq", bindingThirteen, bindings);
        BundleUtils.put("bhd", bindingFourteen, bindings);
        BundleUtils.put("bmo", bindingFifteen, bindings);
        BundleUtils.put("bht", bindingSixteen, bindings);
        BundleUtils.put("bhu", bindingOneA, bindings);
        BundleUtils.put("bhv", bindingZero, bindings);
        BundleUtils.put("bvw", bindingTwoA, bindings);
        BundleUtils.put("bhw", bindingThreeA, bindings);
        BundleUtils.put("bhy", bindingFourA, bindings);
        BundleUtils.put("bhz", bindingFiveA, bindings);
        BundleUtils.put("bnf", bindingSixA, bindings);
        BundleUtils.put("bpv", bindingSevenA, bindings);
        BundleUtils.put("bqq", bindingEightA, bindings);
        BundleUtils.put("bng", bindingNineA, bindings);
        BundleUtils.put("bpy", bindingElevenA, bindings);
        BundleUtils.put("bqs", bindingTwelveA, bindings);
        BundleUtils.put("bnh", bindingThirteenA, bindings);
        BundleUtils.put("bvz", bindingFourteenA, bindings);
        BundleUtils.put("bia", bindingFifteenA, bindings);
        BundleUtils.put("bic", bindingSixteenA, bindings);
        BundleUtils.put("bie", bindingSeventeenA, bindings);
        BundleUtils.put("big", bindingEighteenA, bindings);
        BundleUtils.put("bnj", bindingNineteenA, bindings);
        BundleUtils.put("bih", bindingTwentyA, bindings);
        BundleUtils.put("bnk", bindingZeroA, bindings);
        BundleUtils.put("bnr", bindingTwoB, bindings);
        BundleUtils.put("bns", bindingThreeB, bindings);
        BundleUtils.put("bnx", bindingFourB, bindings);
        BundleUtils.put("boa", bindingFiveB, bindings);
        BundleUtils.put("bup", bindingSixB, bindings);
        BundleUtils.put("bpg", bindingSevenB, bindings);
        BundleUtils.put("bqh", bindingEightB, bindings);
        BundleUtils.put("bne", bindingNineB, bindings);
        // Each screen key gets a new BindingSupplierB whose id is its index in SCREEN_KEYS. For
        // example, DeviceListFragment at index 1 gets id 1: the same id as bindingTwo under "bld",
        // but a separate instance.
        for (int i = 0; i < SCREEN_KEYS.length; i++) {
            BundleUtils.put(SCREEN_KEYS[i], new BindingSupplierB(this, i), bindings);
        }
        // Called after the last put, so every entry is already in place when handlerFactory is
        // built on the result.
        bindingMap = BundleUtils.freeze(bindings);
        Factory emptyDefaults = Defaults.EMPTY;
        handlerFactory = new DependencyProvider(emptyDefaults, bindingMap, 10);
        executorFactory = Singletons.single(EndpointKeys.ENDPOINT_KEY);
        scopeProvider = new ContextProvider(castSession, null);
        moduleThreeSource = Singletons.single(new ModuleProvider(scopeProvider, 3));
        moduleFourSource = Singletons.single(new ModuleProvider(scopeProvider, 4));
        bleScanKey = Singletons.single(BleScanKeys.BLE_SCAN_KEY);
        schedulerSupplierSource = new ScheduledExecutorSupplier(bleScanKey);
        // The cast null last argument, here (boolean[]) null, only decides which DependencyFactory
        // constructor overload the call resolves to. The same device picks the overloads of
        // DependencyProvider, ServiceFactory and ProviderFactory below.
        runnerSource1 = new DependencyFactory(moduleThreeSource, moduleFourSource, schedulerSupplierSource, 5, (boolean[]) null);
        runnerFactory = Singletons.single(runnerSource1);
        runnerSource2 = new ModuleProvider(scopeProvider, 18);
        appHelperSource = Singletons.single(runnerSource2);
        // Takes appHelperSource, the singleton over runnerSource2 (ModuleProvider id 18 over
        // scopeProvider), rather than scopeProvider itself.
        schedulerSource = new ModuleProvider(appHelperSource, 15);
        schedulerSingleton = Singletons.single(schedulerSource);
        moduleEightSource = Singletons.single(new ModuleProvider(scopeProvider, 8));
        moduleNineSource = Singletons.single(new ModuleProvider(scopeProvider, 9));
        handlerHolder = Wrappers.wrap(HandlerDefaults.INSTANCE);
        runnerSource = new ServiceFactory(scopeProvider, moduleEightSource, moduleNineSource, handlerHolder, 0);
        appHelper = Singletons.single(runnerSource);
        moduleFourteenSource = Singletons.single(new ModuleProvider(scopeProvider, 14));
        // Needs schedulerSingleton, schedulerSupplierSource, appHelper and moduleFourteenSource to
        // be assigned first. Its result feeds providerSource, busSource, busDependency and others.
        schedulerFactory = Singletons.single(new ServiceFactory(schedulerSingleton, schedulerSupplierSource, appHelper, moduleFourteenSource, 2, (char[]) null));
        fetchKeyProvider = Singletons.single(FetchKeys.FETCH_KEY);
        fetchSource = Singletons.single(new ModuleProvider(fetchKeyProvider, 19));
        ConstantFactory emptySupplier = Suppliers.EMPTY;
        List emptyList = BundleUtils.createList(0);
        List defaultsList = BundleUtils.createList(1);
        BundleUtils.addAll(ListDefaults.EMPTY, defaultsList);
        // The empty list merged with a one-entry list that holds ListDefaults.EMPTY. It becomes
        // the second input of the listener ProviderFactory.
        mergedList = BundleUtils.merge(emptyList, defaultsList);
        // The three emptyState fields are one static Factory under three names, handed to
        // ProviderFactory in three parameter slots.
        emptyStateRef = AppComponent.emptyState;
        emptyStateSecond = emptyStateRef;
        emptyStateThird = emptyStateSecond;
        ConstantFactory listenerEmpty = Suppliers.EMPTY;
        listenerSource = Singletons.single(new ProviderFactory(scopeProvider, mergedList, (Factory) listenerEmpty, emptyStateRef, emptyStateSecond, emptyStateThird, 3, (short[]) null));
        ConstantFactory singletonEmpty = Suppliers.EMPTY;
        listenerSingleton = Singletons.single(new DependencyProvider(listenerSource, singletonEmpty, 9));
        absentOptional = emptyOptional;
        absentSource = Singletons.single(new ModuleProvider(absentOptional, 20));
        ConstantFactory providerEmpty = Suppliers.EMPTY;
        // Combines the scheduler bindings, the fetch source and absentSource, whose input is the
        // empty Optional.
        providerSource = new ProviderFactory(scopeProvider, schedulerSingleton, schedulerFactory, fetchSource, absentSource, (Factory) providerEmpty, 2, (char[]) null);
        providerSingleton = Singletons.single(providerSource);
        sessionFactorySource = new SessionFactory(providerSingleton, fetchKeyProvider);
        localHelper = Singletons.single(new DependencyProvider(sessionFactorySource, runnerFactory, 3, (char[]) null));
        // A placeholder is needed because of a cycle. wifiSource needs wifiHelper right now, yet
        // wifiHelper's real target, busSingleton, is built from busDependency, then busSource,
        // then busFactory, then wifiSource, which already holds wifiHelper.
        wifiHelper = new Deferred();
        wifiSource = new DependencyFactory(scopeProvider, wifiHelper, appHelper, 7, (float[]) null);
        busFactory = Singletons.single(wifiSource);
        busSource = new DependencyFactory(scopeProvider, busFactory, schedulerFactory, 8, (byte[][]) null);
        busDependency = new DependencyFactory(scopeProvider, schedulerFactory, busSource, 6);
        Factory busSingleton = Singletons.single(busDependency);
        // The deferred binding may only be wired once.
        Deferred deferred = (Deferred) wifiHelper;
        if (deferred.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the cycle. From here on the Deferred's delegate is busSingleton, and
        // repositorySource, sessionStore and requestDispatcherProvider are all built on
        // wifiHelper.
        deferred.delegate = busSingleton;
        repositorySource = new ServiceFactory(wifiHelper, moduleNineSource, scopeProvider, handlerHolder, 1, (byte[]) null);
        // repositoryFactory and cacheFactory are two separate Singletons.single wrappers over the
        // same repositorySource, not one shared Factory object.
        repositoryFactory = Singletons.single(repositorySource);
        cacheFactory = Singletons.single(repositorySource);
        clockFactory = Singletons.single(SetDefaults.INSTANCE);
        contextArgsSource = new CastContextProvider(scopeProvider);
        preferencesFactory = new ScopedProvider(handlerHolder);
        preferencesSource = new DependencyProvider(scopeProvider, preferencesFactory, 1, (byte[]) null);
        storeFactory = Singletons.single(preferencesSource);
        networkFactory = Singletons.single(new ModuleProvider(scopeProvider, 12));
        serializerFactory = Singletons.single(new DependencyProvider(scopeProvider, networkFactory, 6));
        // Gets the same five inputs, in the same order, that createStore passes to new
        // QueueHolder.
        pageLoaderFactory = new QueueHolderProvider(RetryPolicyHolder.retryPolicy, serializerFactory, storeFactory, preferencesFactory, appHelper);
        // A single ThreadProvider instance serves as the executor argument of both
        // paramsFactorySource and connectionSource.
        ThreadProvider threadPool = ThreadPoolHolder.EXECUTOR;
        paramsFactorySource = new ParamsFactory(scopeProvider, threadPool);
        connectionSource = new ConnectionStateFactory(scopeProvider, threadPool);
        sessionSourceCore = new DependencyFactory(paramsFactorySource, connectionSource, networkFactory, 0);
        sessionFactory = Singletons.single(sessionSourceCore);
        inputSupplier = new FourInputSupplier(sessionFactory, RetryPolicyHolder.retryPolicy, storeFactory, handlerHolder);
        viewSource = Singletons.single(new ModuleProvider(scopeProvider, 11));
        pageSource = Singletons.single(new DependencyFactory(storeFactory, preferencesFactory, viewSource, 2, (char[]) null));
        dispatchSource = new DependencyFactory(scopeProvider, appHelper, schedulerSupplierSource, 9);
        dispatcherFactory = Singletons.single(dispatchSource);
        ConstantFactory firstEmpty = Suppliers.EMPTY;
        ConstantFactory secondEmpty = Suppliers.EMPTY;
        // Fourteen arguments: the eleven bindings above, which must all be assigned first, then
        // firstEmpty once and secondEmpty twice in the last two slots.
        requestFactory = Singletons.single(new DeviceManagerFactory(scopeProvider, contextArgsSource, storeFactory, preferencesFactory, pageLoaderFactory, inputSupplier, pageSource, sessionFactory, dispatcherFactory, networkFactory, handlerHolder, firstEmpty, secondEmpty, secondEmpty));
        backgroundSource = Singletons.single(BackgroundExecutors.backgroundProvider);
        threadFactory = Singletons.single(new DependencyProvider(scopeProvider, backgroundSource, 0));
        factoryDelegate = new FactoryDelegate(sessionFactorySource);
        delegateSource = new DependencyFactory(factoryDelegate, storeFactory, preferencesFactory, 1, (byte[]) null);
        // A listening wrapper, selector 1, over schedulerSupplierSource. scanSupplier, rootFactory
        // and the setup engine's Api use it.
        listenerFactory = new ListeningSchedulerSupplier(schedulerSupplierSource, 1);
        wifiScanKey = Singletons.single(WifiScanKeys.WIFI_SCAN_KEY);
        scanTimerKey = Singletons.single(ScanTimerKeys.SCAN_TIMER_KEY);
        scanPool = Singletons.single(new ScanPoolFactory(requestFactory, pageLoaderFactory, factoryDelegate, wifiScanKey, scanTimerKey));
        scanSupplier = new ProviderFactory(handlerHolder, listenerFactory, pageLoaderFactory, storeFactory, preferencesFactory, scanPool, 1, (byte[]) null);
        setupSource = new ModuleProvider(storeFactory, 0);
        // contextFactory and applicationProvider are two separate ApplicationFactory objects over
        // the same castSession.
        contextFactory = new ApplicationFactory(castSession);
        imSource = new DependencyFactory(networkFactory, requestFactory, contextFactory, 4, (int[]) null);
        linkSource = new ModuleProvider(contextFactory, 2);
        modelSource = new ProviderFactory(wifiScanKey, scanTimerKey, contextArgsSource, storeFactory, handlerHolder, preferencesFactory, 0);
        Class<SetupStatusViewModel> setupStatusViewModelClass = SetupStatusViewModel.class;
        // A class-keyed map with exactly 11 entries, matching its capacity. Five of the values are
        // bindings built above; the others are shared constants (SHARED_QUEUE, sharedCache,
        // defaultPool, DEFAULT_TIMEOUT, SHARED_EXECUTOR).
        LinkedHashMap viewModels = BundleUtils.createMap(11);
        BundleUtils.put(setupStatusViewModelClass, delegateSource, viewModels);
        BundleUtils.put(SetupViewModel.class, scanSupplier, viewModels);
        BundleUtils.put(ScanViewModel.class, Constants.SHARED_QUEUE, viewModels);
        BundleUtils.put(SetupLogger.class, setupSource, viewModels);
        BundleUtils.put(VisibilityViewModel.class, Caches.sharedCache, viewModels);
        BundleUtils.put(SetupFlagHolder.class, SharedConstants.defaultPool, viewModels);
        BundleUtils.put(WifiNetworkViewModel.class, imSource, viewModels);
        BundleUtils.put(FreezerViewModel.class, Timeouts.DEFAULT_TIMEOUT, viewModels);
        BundleUtils.put(DefaultSetupFragment.class, SetupConstants.SHARED_EXECUTOR, viewModels);
        BundleUtils.put(LocationReceiverHolder.class, linkSource, viewModels);
        BundleUtils.put(WifiNetworkPasswordViewModel.class, modelSource, viewModels);
        setupMap = BundleUtils.freeze(viewModels);
        // Built only after setupMap is frozen. Because the screens cast viewFactory.get() to
        // ViewModelProvider.Factory, this map is the input behind that factory.
        viewFactory = Singletons.single(new ModuleProvider(setupMap, 13));
        userFactory = Singletons.single(MiscExecutors.miscProvider);
        sessionStore = Singletons.single(new ModuleProvider(wifiHelper, 7));
        drmKey = Singletons.single(DrmKeys.DRM_KEY);
        executorSource = Singletons.single(new ModuleProvider(drmKey, 16));
        threadSource = Singletons.single(new DependencyProvider(threadFactory, backgroundSource, 2));
        threadSource2 = Singletons.single(new ModuleProvider(threadSource, 1));
        fetchSource2 = new ModuleProvider(fetchKeyProvider, 17);
        executorServiceFactory = Singletons.single(fetchSource2);
        pageCacheFactory = new WifiScannerFactory(scopeProvider, networkFactory);
        authFactory = Singletons.single(new ModuleProvider(scopeProvider, 5));
        mainHandlerFactory = Singletons.single(new ModuleProvider(scopeProvider, 10));
        listFactory = new DependencyProvider(mainHandlerFactory, schedulerSupplierSource, 5, (int[]) null);
        errorFactory = Singletons.single(new ModuleProvider(moduleNineSource, 6));
        timerFactory = Singletons.single(new ConstantSupplier(1));
        logFactory = Singletons.single(SharedResources.sharedRetryPolicy);
        // Selector 0 over executorSource, which is the ModuleProvider with id 16 over drmKey.
        // attachmentSource and readerSource both take it.
        executorListening = new ListeningSchedulerSupplier(executorSource, 0);
        attachmentSource = new AttachmentReaderFactory(scopeProvider, executorListening);
        helperSource = new ExecutorFactory(sessionFactorySource, scopeProvider);
        readerSource = new DependencyFactory(executorListening, attachmentSource, helperSource, 3, (short[]) null);
        List emptyReaders = BundleUtils.createList(0);
        List readers = BundleUtils.createList(2);
        BundleUtils.addAll(readerSource, readers);
        BundleUtils.addAll(threadSource2, readers);
        // Two entries, readerSource and then threadSource2, matching the capacity of 2. They reach
        // rootFactory.
        mergedList2 = BundleUtils.merge(emptyReaders, readers);
        // Gets the same set of inputs that buildRunner gathers by hand: appHelper, requestFactory,
        // sharedInstance, sessionStore, the readers, executorServiceFactory and listenerFactory.
        rootFactory = new HelpLauncherFactory(appHelper, requestFactory, SharedInstances.sharedInstance, sessionStore, mergedList2, executorServiceFactory, listenerFactory);
        // From here to the end these are aliases, not new bindings; each name points at a Factory
        // built earlier. stringProviderProvider and applicationProvider are the only new objects.
        viewModelFactoryProvider = viewFactory;
        viewModelSupplier = viewFactory;
        scriptEnvironmentProvider = storeFactory;
        setupLoggerProvider = storeFactory;
        eventLoggerProvider = storeFactory;
        lookupProvider = localHelper;
        fragmentHelperProvider = localHelper;
        // One store of the saved Wi-Fi networks for the whole app.
        savedNetworksProvider = Singletons.single(() -> new SavedNetworkStore((Context) castSession.context));
        wifiManagerProvider = networkFactory;
        wifiManagerSupplier = networkFactory;
        wifiManagerHolderProvider = requestFactory;
        clockProvider = handlerHolder;
        requestDispatcherProvider = wifiHelper;
        applicationProvider = new ApplicationFactory(castSession);
        applicationSupplier = applicationProvider;
        stringProviderProvider = new ThreadProvider(2);
        component = castSession;
    }

    /**
     * Asks executorSource for its ScheduledExecutorService and decorates it as listening.
     * buildRunner calls this twice, so it gets two decorator objects.
     */
    private final ListeningExecutorService createListeningExecutor() {
        return ListeningSchedulerSupplier.decorate((ScheduledExecutorService) executorSource.get());
    }

    /**
     * Assembles a new HelpLauncher on every call. It gathers session state, the device manager and
     * executors, collects two entries into intSink, and gives HelpLauncherFactory.create a new
     * executor from createExecutorService as its last argument. navigator, createNavigator and
     * shareHandler all return this.
     */
    public final HelpLauncher buildRunner() {
        SessionState sessionState = (SessionState) appHelper.get();
        CastDeviceManager2 castDeviceManager2 = (CastDeviceManager2) requestFactory.get();
        Executor3 executor3 = ThreadProvider.primaryExecutor();
        Singletons.lazy(SharedInstances.sharedInstance);
        CacheFactory cacheFactory = (CacheFactory) sessionStore.get();
        // Checks the constant 2 as an expected size, matching the two add calls on intSink below.
        Utf8Util.requireNonNegative(2, "expectedSize");
        IntSink intSink = new IntSink(null);
        ListeningExecutorService listeningExecutorService = createListeningExecutor();
        WifiDiagnosticsReader wifiDiagnosticsReader = ThreadProvider.diagnosticsReader();
        Object log = AttachmentReader.LOG;
        Object rawContext = contextProvider.context;
        // attachmentReader gets its own decorated executor from this second call, separate from
        // the one passed to buildInterceptors.
        ListeningExecutorService readerExecutor = createListeningExecutor();
        Context context = (Context) rawContext;
        AttachmentReader attachmentReader = new AttachmentReader(context, readerExecutor);
        Session sessionHolder = (Session) providerSingleton.get();
        Handler handler = (Handler) fetchKeyProvider.get();
        // First entry: the interceptor chain built over the first listening executor, the
        // diagnostics reader, attachmentReader and a new InterceptorImpl. The second entry is
        // threadSource2's Iterable.
        intSink.add(DependencyFactory.buildInterceptors(listeningExecutorService, wifiDiagnosticsReader, attachmentReader, new InterceptorImpl()));
        intSink.add((Iterable) threadSource2.get());
        return HelpLauncherFactory.create(sessionState, castDeviceManager2, executor3, intSink.build(), ThreadProvider.secondaryExecutor(), (Executor) executorServiceFactory.get(), createExecutorService());
    }

    /**
     * Rebuilds the constructor's string-keyed map as an ImmutableMap on every call. The 38 short
     * keys reuse the binding fields, and the 17 screen keys get new BindingSupplierB instances, so
     * each caller receives a distinct map. ImmutableMap.Builder.build throws
     * IllegalArgumentException on a duplicate key, so any key added here must differ from all 55
     * others.
     */
    public final SingletonComponentImpl createKeyMap() {
        // Always empty here; it is the first map argument of newMapFactory.
        ImmutableMap emptyMap = ImmutableMap.of();
        ImmutableMap.Builder countryMapBuilder = ImmutableMap.builderWithExpectedSize(38);
        countryMapBuilder.put("brb", bindingOne);
        countryMapBuilder.put("bld", bindingTwo);
        countryMapBuilder.put("bgx", bindingTen);
        countryMapBuilder.put("bhb", bindingEleven);
        countryMapBuilder.put("blh", bindingTwelve);
        countryMapBuilder.put("blq", bindingThirteen);
        countryMapBuilder.put("bhd", bindingFourteen);
        countryMapBuilder.put("bmo", bindingFifteen);
        countryMapBuilder.put("bht", bindingSixteen);
        countryMapBuilder.put("bhu", bindingOneA);
        countryMapBuilder.put("bhv", bindingZero);
        countryMapBuilder.put("bvw", bindingTwoA);
        countryMapBuilder.put("bhw", bindingThreeA);
        countryMapBuilder.put("bhy", bindingFourA);
        countryMapBuilder.put("bhz", bindingFiveA);
        countryMapBuilder.put("bnf", bindingSixA);
        countryMapBuilder.put("bpv", bindingSevenA);
        countryMapBuilder.put("bqq", bindingEightA);
        countryMapBuilder.put("bng", bindingNineA);
        countryMapBuilder.put("bpy", bindingElevenA);
        countryMapBuilder.put("bqs", bindingTwelveA);
        countryMapBuilder.put("bnh", bindingThirteenA);
        countryMapBuilder.put("bvz", bindingFourteenA);
        countryMapBuilder.put("bia", bindingFifteenA);
        countryMapBuilder.put("bic", bindingSixteenA);
        countryMapBuilder.put("bie", bindingSeventeenA);
        countryMapBuilder.put("big", bindingEighteenA);
        countryMapBuilder.put("bnj", bindingNineteenA);
        countryMapBuilder.put("bih", bindingTwentyA);
        countryMapBuilder.put("bnk", bindingZeroA);
        countryMapBuilder.put("bnr", bindingTwoB);
        countryMapBuilder.put("bns", bindingThreeB);
        countryMapBuilder.put("bnx", bindingFourB);
        countryMapBuilder.put("boa", bindingFiveB);
        countryMapBuilder.put("bup", bindingSixB);
        countryMapBuilder.put("bpg", bindingSevenB);
        countryMapBuilder.put("bqh", bindingEightB);
        countryMapBuilder.put("bne", bindingNineB);
        // The same index-as-id rule as in the constructor: SCREEN_KEYS[i] maps to a new
        // BindingSupplierB with id i.
        for (int i = 0; i < SCREEN_KEYS.length; i++) {
            countryMapBuilder.put(SCREEN_KEYS[i], new BindingSupplierB(this, i));
        }
        return DependencyProvider.newMapFactory(emptyMap, countryMapBuilder.build());
    }

    @Override
    public final Set emptySet() {
        return Collections.emptySet();
    }

    /**
     * Builds a new executor from the ThreadFactory that bleScanKey yields and decorates it as
     * listening. Each call creates its own: buildRunner makes one, and injectSetupEngine makes
     * two.
     */
    public final ListeningExecutorService createExecutorService() {
        return ListeningSchedulerSupplier.decorateNew(ScheduledExecutorSupplier.newSingleThreadScheduler((ThreadFactory) bleScanKey.get()));
    }

    public final void startServices() {
        new CompositeProvider(sessionFactory, RetryPolicyHolder.retryPolicy, storeFactory, handlerHolder);
    }

    /**
     * Returns a new QueueHolder on every call, over the same inputs as pageLoaderFactory.
     * injectSetupEngine reads this holder's tail right after creating it.
     */
    public final QueueHolder createStore() {
        return new QueueHolder(RetryPolicyHolder.retryPolicy, serializerFactory, storeFactory, preferencesFactory, appHelper);
    }

    /**
     * A new BootstrapEventLogger per call, so no two callers share one.
     */
    public final BootstrapEventLogger createLocalHelper() {
        // Built over handlerHolder, the clock binding, not over the context.
        // createMetricsForContext and createContextHelper use the Context and the component
        // instead.
        return new BootstrapEventLogger(handlerHolder);
    }

    /**
     * A new event factory over the clock binding per call, under the names the screens use.
     */
    public final BootstrapEventLogger bootstrapEventLogger() {
        return createLocalHelper();
    }

    /**
     * Like bootstrapEventLogger, setupEventFactory, messageFactory and createMessageFactory, this
     * is a plain forward to createLocalHelper, so every call yields a new logger.
     */
    public final BootstrapEventLogger bootstrapLogger() {
        return createLocalHelper();
    }

    public final BootstrapEventLogger setupEventFactory() {
        return createLocalHelper();
    }

    public final BootstrapEventLogger messageFactory() {
        return createLocalHelper();
    }

    public final BootstrapEventLogger createMessageFactory() {
        return createLocalHelper();
    }

    /**
     * The secure-setup helper over the application context.
     */
    public final BootstrapEventLogger optionalFeature() {
        // Returns a new logger built from the context on each call, unlike the handlerHolder-based
        // loggers.
        return createMetricsForContext();
    }

    /**
     * The injector map of a screen's child fragments.
     */
    public final SingletonComponentImpl pageDependencies() {
        // Each call runs createKeyMap again, so pageDependencies and commonDependency return maps
        // with the same keys but as distinct objects, with new screen-key suppliers.
        return createKeyMap();
    }

    public final SingletonComponentImpl commonDependency() {
        return createKeyMap();
    }

    public final HelpLauncher navigator() {
        // navigator, createNavigator and shareHandler each run buildRunner in full, so each call
        // returns a newly assembled HelpLauncher with its own executor.
        return buildRunner();
    }

    public final HelpLauncher createNavigator() {
        return buildRunner();
    }

    public final HelpLauncher shareHandler() {
        return buildRunner();
    }

    @Override
    public final void initialize() {
    }

    public final BootstrapEventLogger createMetricsForContext() {
        // Takes the Context from the CastSession2's context field. A ClassCastException follows if
        // that field holds something else.
        return new BootstrapEventLogger((Context) contextProvider.context);
    }

    @Override
    public final BootstrapEventLogger createContextHelper() {
        // Passes the whole component, through self, rather than a single binding.
        return new BootstrapEventLogger(self);
    }

    /**
     * Fills the headless setup engine's bindings (DeviceSetupFragment2 has no injector of its
     * own); its hosts call this before the engine is added.
     */
    public final void injectSetupEngine(DeviceSetupFragment2 engine) {
        // The order matters where one field reads another. queueHolder must be set before
        // wifiConnector, and sessionState before endpointScanner, because the later lines read
        // them back from engine.
        Context context = (Context) contextProvider.context;
        engine.context = context;
        engine.scriptEnvironment = (ScriptEnvironment) storeFactory.get();
        engine.eventLogger = createLocalHelper();
        engine.scannerFactory = pageCacheFactory;
        engine.scanCallbackProvider = Singletons.lazy(pageCacheFactory);
        engine.queueHolder = createStore();
        engine.wifiManagerProvider = networkFactory;
        engine.wifiManager = (WifiManager) networkFactory.get();
        // Casts the tail of the QueueHolder that createStore just made to Factory and asks it for
        // the WifiConnector.
        engine.wifiConnector = (WifiConnector) ((Factory) engine.queueHolder.tail).get();
        engine.castDeviceManager = (CastDeviceManager2) requestFactory.get();
        engine.lookup = (Lookup) localHelper.get();
        engine.sessionState = (SessionState) appHelper.get();
        // The endpoint scanner two lines down gets a second, separate executor from another
        // createExecutorService call.
        engine.executor2 = createExecutorService();
        // The main-thread executor for this context, from ContextCompat.
        engine.executor = ContextCompat.getMainExecutor(context);
        // A new Geocoder over the same context on each injection.
        engine.geocoder = new Geocoder(context);
        // The DIAL scanner that finds the device again on the network (context, executor, Wi-Fi).
        engine.endpointScanner = new EndpointScanner(engine.sessionState, new Api(scopeProvider, listenerFactory, networkFactory), createExecutorService(), null, null);
    }
}
