/*
 * Supplier that builds a DeviceManager2 from fourteen stored factories. get() delegates to
 * create(), so each call makes a new manager rather than reusing one. Each factory is cast to its
 * concrete provider type only inside create(), so a factory of the wrong type fails there with
 * ClassCastException, not at construction.
 */
package unnamed;

import android.net.wifi.WifiManager;

import java.util.Set;

public final class DeviceManagerFactory implements Supplier3 {
  private final Factory contextProvider;

  private final Factory castContextProvider;

  private final Factory scriptEnvironmentProvider;

  private final Factory scopedProvider;

  private final Factory componentProvider;

  private final Factory fourInputSupplier;

  private final Factory broadcasterProvider;

  private final Factory castDeviceManagerProvider;

  private final Factory routeProvider;

  private final Factory wifiProvider;

  private final Factory clockProvider;

  /**
   * The three set factories must be ConstantFactory instances, because their value field is read
   * directly and cast to Set.
   */
  private final Factory firstSetProvider;

  private final Factory secondSetProvider;

  private final Factory thirdSetProvider;

  /**
   * The factories are only stored here; none is resolved until create() runs.
   */
  public DeviceManagerFactory(
      Factory contextProvider,
      Factory castContextProvider,
      Factory scriptEnvironmentProvider,
      Factory scopedProvider,
      Factory componentProvider,
      Factory fourInputSupplier,
      Factory broadcasterProvider,
      Factory castDeviceManagerProvider,
      Factory routeProvider,
      Factory wifiProvider,
      Factory clockProvider,
      Factory firstSetProvider,
      Factory secondSetProvider,
      Factory thirdSetProvider) {

    this.contextProvider = contextProvider;
    this.castContextProvider = castContextProvider;
    this.scriptEnvironmentProvider = scriptEnvironmentProvider;
    this.scopedProvider = scopedProvider;
    this.componentProvider = componentProvider;
    this.fourInputSupplier = fourInputSupplier;


    this.broadcasterProvider = broadcasterProvider;
    this.castDeviceManagerProvider =  castDeviceManagerProvider;
    this.routeProvider = routeProvider;
    this.wifiProvider = wifiProvider;
    this.clockProvider = clockProvider;
    this.firstSetProvider = firstSetProvider;
    this.secondSetProvider = secondSetProvider;
    this.thirdSetProvider = thirdSetProvider;
  }

  @Override
  public final Object get() {
    return create();
  }

  /**
   * Arguments are matched to DeviceManager2's constructor by position only. Two providers whose
   * results share a type could be swapped without any error.
   */
  @Override
  public final Object create() {
    // Most providers are resolved through get(). The three set bindings are constants whose value is read
    // instead, and the last four arguments are always null.
    return new DeviceManager2(
        ((ContextProvider) contextProvider).get(),
        ((CastContextProvider) castContextProvider).get(),
        (ScriptEnvironment) scriptEnvironmentProvider.get(),
        ((ScopedProvider) scopedProvider).get(),
        (QueueHolder) ((QueueHolderProvider) componentProvider).get(),
        (CompositeProvider) ((FourInputSupplier) fourInputSupplier).get(),
        (GroupOperationBroadcaster) broadcasterProvider.get(),
        (CastDeviceManager) castDeviceManagerProvider.get(),
        (RouteProvider) routeProvider.get(),
        (WifiManager) wifiProvider.get(),
        (Clock) clockProvider.get(),
        (Set) ((ConstantFactory) firstSetProvider).value,
        (Set) ((ConstantFactory) secondSetProvider).value,
        (Set) ((ConstantFactory) thirdSetProvider).value,
        null,
            null,
            null,
            null);



  }
}
