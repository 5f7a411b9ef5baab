/*
 * Sets up the process when the app starts: records startup timing, initializes shared preference
 * stores and migrates a few keys, builds the application component from the subclass, and wires
 * the lifecycle steps and logging backends. The component is created in onCreate, and
 * delegateProvider, lifecycleObserver and loggerConfig are filled from it there, so they are
 * unusable before onCreate runs. Logging backends may be configured only once per process, and the
 * lifecycle observer is added to the process lifecycle only after that succeeds. It also supplies
 * the WorkManager configuration.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.common.collect.ImmutableSet
import com.google.common.collect.Lists
import com.google.android.apps.wifisetup.app.lifecycle.ApplicationStateDelegateObserver
import com.google.android.apps.wifisetup.app.lifecycle.CertificateValidatorInitializerObserver
import com.google.android.apps.wifisetup.app.lifecycle.ClearcutDelegateObserver
import com.google.android.apps.wifisetup.app.lifecycle.DefaultNightModeObserver
import com.google.android.apps.wifisetup.app.lifecycle.MiscLifecycleObserver
import com.google.android.apps.wifisetup.app.lifecycle.ProcessLifecycleObserver
import com.google.android.apps.wifisetup.app.lifecycle.TearDownConnectionsObserver
import java.util.Comparator
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.logging.Level

abstract class WifiSetupApplication : Application(), ComponentProvider, Configuration.Provider {

    /**
     * Created in onCreate only if still null, by the subclass's createAppComponent.
     */
    private var appComponent: AppComponent? = null

    /**
     * getSingletonComponent reads this, so calling it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var delegateProvider: LazyProvider

    internal lateinit var lifecycleObserver: ProcessLifecycleObserver

    internal lateinit var loggerConfig: LoggerInterface

    final override fun getWorkManagerConfiguration(): Configuration {
        val builder = Configuration.Builder()
        builder.setMinimumLoggingLevel(2)
        return builder.build()
    }

    final override fun getSingletonComponent(): SingletonComponent? =
        delegateProvider.get() as SingletonComponentImpl

    final override fun onCreate() {
        super.onCreate()

        val startupTimer = StartupTimer.instance
        // Timing is recorded only on the main thread, only after the companion initializer set
        // startMillis, and only once, since createMillis stays non-zero afterwards.
        if (Scheduler.isMainThread()
            && startupTimer.startMillis > 0L
            && startupTimer.createMillis == 0L
        ) {
            startupTimer.createMillis = SystemClock.elapsedRealtime()
            startupTimer.checkpoints.isCreated = true
            Scheduler.post(SwitchRunnable(startupTimer, 21))
            this.registerActivityLifecycleCallbacks(StartupActivityCallbacks(startupTimer, this))
        }

        AppInitializer.init(this)

        // Flag-override preferences are opened once per process; a second onCreate only logs that
        // they already exist.
        if (PrefsStore.prefs != null) {
            val logger = PrefsStore.logger
            Log2.logAtLevel(
                LoggingSupport.defaultLevel,
                "GservicesWrapper is already initialized",
                '\u0405'.code,
                logger
            )
        } else {
            PrefsStore.prefs = getSharedPreferences("FlagOverrides", 0)
        }

        val prefs = DefaultPrefs.get(this)
        // One-time migration keyed on prefs_version, where a missing value counts as 0: the
        // version is bumped to 1 first, each of the two location keys is copied into the
        // PrefsProvider store only if present, and the old keys are removed after the copy is
        // applied. The values are read before the removal, so none are lost.
        if (prefs.getInt("prefs_version", 0) <= 0) {
            prefs.edit().putInt("prefs_version", 1).apply()

            val oldPrefs = DefaultPrefs.get(this)
            val oldEditor = oldPrefs.edit()

            val newEditor = PrefsProvider.getPrefs(this).edit()
            if (oldPrefs.contains("checkLocationPermission")) {
                newEditor.putBoolean(
                    "checkLocationPermission",
                    oldPrefs.getBoolean("checkLocationPermission", false)
                )
            }
            if (oldPrefs.contains(LocationPermissions.getLocationPermission())) {
                newEditor.putBoolean(
                    LocationPermissions.getLocationPermission(),
                    oldPrefs.getBoolean(LocationPermissions.getLocationPermission(), false)
                )
            }
            newEditor.apply()

            oldEditor.remove("checkLocationPermission")
                .remove(LocationPermissions.getLocationPermission())
                .apply()
        }

        val newPrefs = PrefsProvider.getPrefs(this)
        // TERMS_ACCEPTED is carried over only when absent, and becomes true only if the old store
        // had it true and the new store already holds ph_retry_count; for example, old true
        // without ph_retry_count gives false.
        if (!newPrefs.contains("TERMS_ACCEPTED")) {
            val oldPrefs = DefaultPrefs.get(this)
            newPrefs
                .edit()
                .putBoolean(
                    "TERMS_ACCEPTED",
                    oldPrefs.getBoolean("TERMS_ACCEPTED", false)
                            && newPrefs.contains("ph_retry_count")
                )
                .apply()
        }

        if (appComponent == null) {
            appComponent = createAppComponent()
        }
        // createAppComponent must return an AppComponent, or this cast throws.
        val component = appComponent as AppComponent
        // Everything below reads from the component, so the component must exist first.
        delegateProvider = Singletons.lazy(component.handlerFactory)
        component.contextProvider
        val nightModeObserver = DefaultNightModeObserver()
        val miscObserver = MiscLifecycleObserver(
            component.executorFactory.get() as ExecutorService,
            Singletons.lazy(component.runnerFactory),
            Singletons.lazy(component.localHelper),
            Singletons.lazy(component.repositoryFactory)
        )
        val certificateObserver = CertificateValidatorInitializerObserver(
            component.contextProvider.context as Context,
            component.repositoryFactory.get() as CrlSource,
            component.cacheFactory.get() as CertValidator,
            component.clockFactory.get() as Clock,
            component.executorFactory.get() as ExecutorService,
            null
        )
        val tearDownObserver = TearDownConnectionsObserver(
            Singletons.lazy(component.requestFactory),
            component.executorFactory.get() as ScheduledExecutorService
        )
        val appStateObserver =
            ApplicationStateDelegateObserver(component.appHelper.get() as SessionState)
        // The set order does not matter: the steps are sorted by their step's enum ordinal before
        // ProcessLifecycleObserver receives them.
        val steps = ImmutableSet.of<SetupStepProvider>(
            nightModeObserver,
            miscObserver,
            certificateObserver,
            tearDownObserver,
            appStateObserver,
            ClearcutDelegateObserver(
                component.storeFactory.get() as ScriptEnvironment,
                component.createLocalHelper(),
                component.contextProvider.context as Context,
                null,
                null,
                null
            )
        )
        SetupStep.PHENOTYPE_REGISTRATION
        val comparator = Comparator.comparingInt<SetupStepProvider> { it.step.ordinal }
        lifecycleObserver = ProcessLifecycleObserver(steps.toList().sortedWith(comparator))

        val loggingContext = component.contextProvider.context as Context
        val threadFactory = component.threadFactory
        // Three backends are combined into one LogBackend: a wrapped default backend, a
        // context-bound backend and one built on the component's thread factory.
        val backends = arrayOf<LoggerInterface>(LoggingSupport.wrapBackend(LoggingOptions()))
        val backendList = Lists.newArrayList(*backends)
        backendList.add(LogBackend(loggingContext, LoggingOptions(), 0, null))
        backendList.add(ProviderBackend(threadFactory))
        loggerConfig = LogBackend(backendList.toTypedArray(), 2)

        val config = loggerConfig
        // A process-wide flag: a second configuration attempt throws before touching the backend
        // reference.
        if (!LoggerConfiguration.configured.compareAndSet(false, true)) {
            throw IllegalStateException("Logger backend configuration may only occur once.")
        }
        var backend: Any? = config
        if (backend == null) {
            backend = LogBackend(Level.ALL, 1)
        }

        val backendRef = LoggerBackends.backendRef
        // compareAndSet installs the backend only if none is set; the loop retries only while the
        // reference still reads null, and throws if another backend is already in place. The
        // lifecycle observer is added only on success, just before returning.
        do {
            if (backendRef.compareAndSet(null, backend)) {
                LoggerBackends.initialize()
                LoggerRegistry.instance.handler.set(LoggerDefaults.INSTANCE)
                ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
                return
            }
        } while (backendRef.get() == null)
        throw IllegalStateException("Logger backends can only be configured once.")
    }

    /**
     * Called at most once per instance, from onCreate.
     */
    protected abstract fun createAppComponent(): AppComponent

    companion object {

        /**
         * Runs when the class is first initialized, before onCreate, and records the process start
         * time only if nothing set it yet; the timing check in onCreate depends on this value
         * being non-zero.
         */
        init {
            val startupTimer = StartupTimer.instance
            if (startupTimer.startMillis == 0L) {
                startupTimer.startMillis = SystemClock.elapsedRealtime()
                startupTimer.checkpoints.isStarted = true
            }
        }
    }
}
