/*
 * Tests the Weave kit's suspending await* extensions on WeaveClient's device manager, built before
 * each test on a HandlerThread named weave whose looper is quit afterwards. Each call goes through
 * await, which gives the Kotlin suspend function a Continuation inside runBlocking and returns its
 * OperationResult. A WeaveDeviceStandIn with a set pairing code answers at its address. The tests
 * cover a full connect, scan, add, test and list run, a scan the device leaves unanswered past the
 * operation timeout, and a connect with the wrong pairing code.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;

import com.google.android.libraries.nest.weavekit.Auth;
import com.google.android.libraries.nest.weavekit.DeviceId;
import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.NetworkConfiguration;
import com.google.android.libraries.nest.weavekit.WeaveClient;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import nl.Weave.DeviceManager.WiFiSecurityType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppProcess;
import unnamed.WeaveDeviceStandIn;

/**
 * The Weave kit as a caller uses it: a device manager from WeaveClient on its own looper, each
 * operation through its suspending await* form, answered by a Weave device near the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerExtensionsTest {
  private static final long DEVICE_ID = 0x18b4300000000a1cL;
  private HandlerThread thread;
  private DeviceManager manager;

  @Before
  public void createDeviceManager() {
    thread = new HandlerThread("weave");
    thread.start();
    // The manager runs its operations on this looper, which the timeout test advances by hand.
    manager = WeaveClient.getInstance().createDeviceManager(thread.getLooper());
  }

  @After
  public void endProcess() {
    thread.quit();
    AppProcess.end();
  }

  /** Runs one await* call to its end, as runBlocking { manager.awaitX(...) } does in Kotlin. */
  private static OperationResult await(Function<Continuation, Object> call) throws InterruptedException {
    // From Java a suspend function takes the Continuation as its last argument and returns either
    // its value or a suspended marker. runBlocking's block gets the same treatment, so passing its
    // continuation on lets runBlocking wait for the OperationResult.
    return (OperationResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> call.apply((Continuation) continuation));
  }

  @Test
  public void connectsScansAndAddsTheHomeNetwork() throws Throwable {
    // Two networks are in range; the test expects scan results in the order they are given here,
    // so the home network is index 1.
    try (WeaveDeviceStandIn device = new WeaveDeviceStandIn(DEVICE_ID, "NKT6QR")
        .withWifiInRange("Neighbours", WiFiSecurityType.WPA2Personal, "their-secret", -81)
        .withWifiInRange("HomeNetwork", WiFiSecurityType.WPA2Personal, "correct horse", -47)) {
      OperationResult connected = await(c -> DeviceManagerExtensionsKt.awaitConnect(
          manager, new Auth.EntryKeyAuth("NKT6QR"), new DeviceId(DEVICE_ID), device.address, c));
      assertEquals(Operation.CONNECT, connected.getOperation());
      assertTrue(connected.isSuccess());

      List<NetworkConfiguration> scanned = (List<NetworkConfiguration>)
          await(c -> DeviceManagerExtensionsKt.awaitScanForWifiNetworks(manager, c)).getOrThrow();
      assertEquals(2, scanned.size());
      NetworkConfiguration home = scanned.get(1);
      assertEquals("HomeNetwork", home.getNetworkName());
      assertEquals(NetworkConfiguration.SecurityType.WPA2, home.getNetworkSecurityType());
      assertEquals(-47, home.getWirelessSignalStrength());

      // Scan results carry no key, so a new configuration is built from the scanned name, security
      // type and signal, with the key added.
      NetworkConfiguration withKey = NetworkConfiguration.Companion.createWifiConfiguration(
          home.getNetworkName(), home.getNetworkSecurityType(), "correct horse", home.getWirelessSignalStrength(), -1);
      // The id the device gives the added network is the one later tested and listed.
      long networkId = (Long) await(c -> DeviceManagerExtensionsKt.awaitAddNetwork(manager, withKey, c)).getOrThrow();
      OperationResult tested = await(c -> DeviceManagerExtensionsKt.awaitTestNetwork(manager, networkId, c));
      assertTrue(tested.isSuccess());
      assertEquals(networkId, tested.getOrThrow());

      // With credentials included the listed network shows its key; only the added network is
      // kept, not the neighbour that was merely scanned.
      List<NetworkConfiguration> kept = (List<NetworkConfiguration>) await(c -> DeviceManagerExtensionsKt.awaitGetNetworks(
          manager, DeviceManager.GetNetworksMode.INCLUDE_CREDENTIALS, c)).getOrThrow();
      assertEquals(1, kept.size());
      assertEquals(networkId, kept.get(0).getNetworkId());
      assertEquals("correct horse", kept.get(0).getNetworkKey());
    }
  }

  @Test
  public void anOperationTheDeviceNeverAnswersTimesOut() throws Throwable {
    try (WeaveDeviceStandIn device = new WeaveDeviceStandIn(DEVICE_ID, "NKT6QR")) {
      // The idling below brackets this 5000 ms: 4900 ms falls short of it and 200 more pass it.
      manager.setOperationTimeout(5000);
      assertTrue(await(c -> DeviceManagerExtensionsKt.awaitConnect(
          manager, new Auth.EntryKeyAuth("NKT6QR"), new DeviceId(DEVICE_ID), device.address, c)).isSuccess());
      device.stopAnswering();

      // Started here and suspended: the operation is out and its timeout is posted.
      Deferred<Object> scan = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
          (scope, c) -> DeviceManagerExtensionsKt.awaitScanForWifiNetworks(manager, c));
      // The timeout fires as the manager's looper clock is advanced, not through real waiting.
      shadowOf(thread.getLooper()).idleFor(Duration.ofMillis(4900));
      assertFalse(scan.isCompleted());
      shadowOf(thread.getLooper()).idleFor(Duration.ofMillis(200));

      // The timeout point has already been passed on the looper, so awaiting the scan here gives
      // the result the timeout left.
      OperationResult result = (OperationResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> scan.await(c));
      assertEquals(Operation.SCAN_NETWORKS, result.getOperation());
      assertTrue(result.causeOrThrow() instanceof DeviceManager.OperationTimedOutException);
      // After the timeout the manager is no longer connected.
      assertFalse(manager.isConnected());
    }
  }

  @Test
  public void aWrongPairingCodeFailsTheConnect() throws Throwable {
    try (WeaveDeviceStandIn device = new WeaveDeviceStandIn(DEVICE_ID, "NKT6QR")) {
      OperationResult result = await(c -> DeviceManagerExtensionsKt.awaitConnect(
          manager, new Auth.EntryKeyAuth("WRONG1"), new DeviceId(DEVICE_ID), device.address, c));
      assertTrue(result instanceof OperationResult.Failure);
      assertEquals(Operation.CONNECT, result.getOperation());
      assertTrue(result.causeOrThrow() instanceof SecurityException);
      assertFalse(manager.isConnected());
    }
  }
}
