/*
 * Builds one object on each get() call from up to three injected Factory providers, with
 * providerIndex choosing which one. Indexes 0 to 8 each have a case, and any other value falls to
 * the default, which builds a CastRouteProvider. Each case casts its providers to fixed types, so
 * a provider placed in the wrong slot fails with ClassCastException only when get() runs. The
 * constructors differ only in the order in which they assign the three slots; the trailing array
 * argument picks the overload and is not stored. buildInterceptors collects four objects into an
 * immutable set for index 3.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class DependencyFactory implements Supplier3 {
    /**
     * Decides which case get() runs; it is fixed at construction.
     */
    private final int providerIndex;
    private final Factory firstProvider;
    private final Factory secondProvider;
    private final Factory thirdProvider;

    /**
     * Collects the three given objects and a TaskFactory over the executor into a Guava
     * ImmutableSet, which keeps an equal object only once and throws NullPointerException from add
     * when an argument is null.
     */
    public static Set buildInterceptors(ListeningExecutorService executorProvider, WifiDiagnosticsReader bgrProvider, AttachmentReader readerProvider, BundleConverter rpcClientProvider) {
        ImmutableSet.Builder strBuilder = ImmutableSet.builder();
        strBuilder.add(bgrProvider);
        strBuilder.add(readerProvider);
        strBuilder.add(rpcClientProvider);
        strBuilder.add(new TaskFactory(executorProvider, 0));
        ImmutableSet countryRegistry = strBuilder.build();
        Preconditions2.checkNotNull(countryRegistry);
        return countryRegistry;
    }

    @Override
    public final Object get() {
        switch (this.providerIndex) {
            case 0:
                // Index 0 calls create() on the first two providers and reads the WifiManager from
                // the third.
                ProviderPair connectionFactory = ((ParamsFactory) this.firstProvider).create();
                ConnectionStateHolder groupFactory = ((ConnectionStateFactory) this.secondProvider).create();
                WifiManager wifiManager = (WifiManager) this.thirdProvider.get();
                return new CastConnectionManager(connectionFactory, groupFactory, wifiManager, null, null);

            case 1:
                this.thirdProvider.get();
                ScriptEnvironment scriptEnvironment = (ScriptEnvironment) this.secondProvider.get();
                ((ScopedProvider) this.firstProvider).get();
                return new SetupStatusViewModel();

            case 2:
                // Index 2 builds the broadcaster from the LocalBroadcastManager in the second
                // slot.
                ScriptEnvironment clientMetrics = (ScriptEnvironment) this.thirdProvider.get();
                ((ScopedProvider) this.firstProvider).get();
                LocalBroadcastManager sendAuthorizedRequest = (LocalBroadcastManager) this.secondProvider.get();
                return new GroupOperationBroadcaster(sendAuthorizedRequest);

            case 3:
                // Index 3 casts the slots to concrete factory types and calls them directly; the
                // diagnostics reader comes from ThreadProvider, not from any slot.
                ListeningSchedulerSupplier executorProvider = (ListeningSchedulerSupplier) this.secondProvider;
                ListeningScheduledExecutorService executor = executorProvider.createExecutor();

                WifiDiagnosticsReader scheduledMetricsReader = ThreadProvider.createWifiDiagnosticsReader();

                AttachmentReaderFactory attachmentReaderFactory = (AttachmentReaderFactory) this.thirdProvider;
                AttachmentReader attachmentReader = attachmentReaderFactory.get();

                ExecutorFactory rpcClientProviderVal = (ExecutorFactory) this.firstProvider;
                BundleConverter rpcClientProvider = rpcClientProviderVal.get();

                return buildInterceptors(executor, scheduledMetricsReader, attachmentReader, rpcClientProvider);

            case 4:
                // Index 4 reads the WifiManager from the third slot, the network client from the
                // second and the Application from the first.
                WifiManager wifiManager2 = (WifiManager) this.thirdProvider.get();
                CastDeviceManager2 networkClient = (CastDeviceManager2) this.secondProvider.get();
                Application application = ((ApplicationFactory) this.firstProvider).get();
                return new WifiNetworkViewModel(wifiManager2, networkClient, application);

            case 5:
                AnnouncementSource castRestClient = (AnnouncementSource) this.secondProvider.get();
                QueueHolder announcementPlayer = (QueueHolder) this.thirdProvider.get();
                ((ScheduledExecutorSupplier) this.firstProvider).get();
                return new AnnouncementManager(castRestClient, announcementPlayer);

            case 6:
                Context context1 = ((ContextProvider) this.firstProvider).get();
                PlacesHelper tokenStore = (PlacesHelper) this.secondProvider.get();
                // Index 6 wraps the third provider with Singletons.lazy and does not call it here.
                LazyProvider lazyProvider = Singletons.lazy(this.thirdProvider);
                return new ImageRequestManager(context1, lazyProvider);

            case 7:
                // Index 7 takes its Context from the third slot, unlike most cases, which read it
                // from the first.
                Context ccontext6 = ((ContextProvider) this.thirdProvider).get();
                RequestDispatcher req = (RequestDispatcher) this.secondProvider.get();
                SessionState sess = (SessionState) this.firstProvider.get();
                return new AccountEnvironmentManager(ccontext6, req, sess);

            case 8:
                Context ccontext = ((ContextProvider) this.firstProvider).get();
                EnvironmentProvider clientProvider = (EnvironmentProvider) this.thirdProvider.get();
                PlacesHelper clientProvider33 = (PlacesHelper) this.secondProvider.get();
                return new Api(ccontext, clientProvider, clientProvider33, null, null, null);

            default:
                Context context5 = ((ContextProvider) this.firstProvider).get();
                SessionState sess5 = (SessionState) this.secondProvider.get();
                ScheduledExecutorService scheduledExecutorService = ((ScheduledExecutorSupplier) this.thirdProvider).get();
                return new CastRouteProvider(context5, sess5, scheduledExecutorService);
        }
    }

    /**
     * Assigns the slots in parameter order: first, second, third.
     */
    public DependencyFactory(Factory provider1, Factory provider2, Factory provider3, int index) {
        this.providerIndex = index;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    /**
     * Assigns in the order third, second, first. Example: new DependencyFactory(a, b, c, 4,
     * (byte[]) null) makes a the third slot, so in case 4 a must supply the WifiManager.
     */
    public DependencyFactory(Factory provider3, Factory provider2, Factory provider1, int index, byte[] unused) {
        this.providerIndex = index;
        this.thirdProvider = provider3;
        this.secondProvider = provider2;
        this.firstProvider = provider1;
    }

    /**
     * Assigns in the order third, first, second.
     */
    public DependencyFactory(Factory provider3, Factory provider1, Factory provider2, int index, char[] unused) {
        this.providerIndex = index;
        this.thirdProvider = provider3;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
    }

    /**
     * Same slot order as the byte[] overload.
     */
    public DependencyFactory(Factory provider3, Factory provider2, Factory provider1, int index, float[] unused) {
        this.providerIndex = index;
        this.thirdProvider = provider3;
        this.secondProvider = provider2;
        this.firstProvider = provider1;
    }

    /**
     * Same slot order as the byte[] overload.
     */
    public DependencyFactory(Factory provider3, Factory provider2, Factory provider1, int index, int[] unused) {
        this.providerIndex = index;
        this.thirdProvider = provider3;
        this.secondProvider = provider2;
        this.firstProvider = provider1;
    }

    /**
     * Assigns in the order second, third, first.
     */
    public DependencyFactory(Factory provider2, Factory provider3, Factory provider1, int index, short[] unused) {
        this.providerIndex = index;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.firstProvider = provider1;
    }

    /**
     * Same slot order as the short[] overload.
     */
    public DependencyFactory(Factory provider2, Factory provider3, Factory provider1, int index, boolean[] unused) {
        this.providerIndex = index;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.firstProvider = provider1;
    }

    /**
     * Assigns in the order first, third, second.
     */
    public DependencyFactory(Factory provider1, Factory provider3, Factory provider2, int index, byte[][] unused) {
        this.providerIndex = index;
        this.firstProvider = provider1;
        this.thirdProvider = provider3;
        this.secondProvider = provider2;
    }
}
