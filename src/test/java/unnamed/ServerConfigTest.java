/*
 * Each test opens its own ServerStandIn, points the app at it, then drives one of two start-up
 * paths and waits on the main looper: fetch registers an EnvironmentListener on the environment
 * provider, and loadCrl runs MiscLifecycleObserver.onCreate to fill the CRL cache. The listener
 * writes environment and failed, which the wait loop and the assertions read. AppProcess.end
 * clears process state after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.ExecutorService;

import com.google.android.apps.wifisetup.app.lifecycle.MiscLifecycleObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account environment the app fetches from its server, here the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {
  /**
   * JUnit makes a new instance per test, so these start as null and false every time.
   */
  private ClientEnvironment environment;
  private boolean failed;

  @After
  public void endProcess() {
    AppProcess.end();
  }

  private void fetch(ServerStandIn server) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Pointing the app at this server comes before the component is used, so the request goes to
    // it.
    server.point(app);
    AppComponent component = (AppComponent) ((ComponentHolder) app).generatedComponent();
    ((EnvironmentProvider) component.busFactory.get()).registerListener(new EnvironmentListener() {
      @Override
      public void onEnvironment(ClientEnvironment result) {
        environment = result;
      }

      @Override
      public void onFailure() {
        failed = true;
      }
    });
    // The answer comes on Volley's threads and is delivered on the main looper.
    for (int i = 0; i < 100 && environment == null && !failed; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  @Test
  public void configFetchYieldsTheServersCountry() throws Exception {
    try (ServerStandIn server = new ServerStandIn()) {
      server.countryCode = "CH";
      fetch(server);
      assertEquals("CH", environment.countryCode);
      // The config POST is the first request this server recorded.
      assertEquals("POST /cast/discover/config", server.requests.get(0));
    }
  }

  @Test
  public void serverErrorFailsTheListeners() throws Exception {
    try (ServerStandIn server = new ServerStandIn()) {
      server.failing = true;
      fetch(server);
      assertTrue(failed);
      // On failure the success callback never ran, so environment keeps its null.
      assertEquals(null, environment);
    }
  }

  /** The start-up load of the revocation list, as the app's MiscLifecycleObserver runs it. */
  private CrlCacheManager loadCrl(ServerStandIn server) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    server.point(app);
    AppComponent component = (AppComponent) ((ComponentHolder) app).generatedComponent();
    // onCreate(null) runs the observer's start-up work with the component's executor and lazily
    // wrapped providers, as the app does.
    new MiscLifecycleObserver((ExecutorService) component.executorFactory.get(),
        Singletons.lazy(component.runnerFactory), Singletons.lazy(component.localHelper),
        Singletons.lazy(component.repositoryFactory)).onCreate(null);
    CrlCacheManager crl = (CrlCacheManager) component.repositoryFactory.get();
    // Both answers come on Volley's threads and are delivered on the main looper.
    for (int i = 0; i < 100 && app.getFileStreamPath("AndroidCrlCache").length() == 0; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    // One more advance delivers what the main looper still holds after the file is written.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return crl;
  }

  @Test
  public void crlLoadStoresTheServersRevocations() throws Exception {
    try (ServerStandIn server = new ServerStandIn()) {
      server.crlBundle = new byte[] {0x0a, 0x02, 0x01, 0x02};
      server.revoked.put("6f1a", "REVOKED");
      CrlCacheManager crl = loadCrl(server);
      assertTrue(server.requests.contains("GET /cast/chromecast/device/crl"));
      assertNotNull(crl.crlBundle);
      // The first revoked entry carries the serial number and status the server listed.
      assertEquals("6f1a", ((CrlEntry) crl.getRevokedEntries().get(0)).serialNumber);
      assertEquals("REVOKED", ((CrlEntry) crl.getRevokedEntries().get(0)).status);
    }
  }

  @Test
  public void unreadableCrlBundleIsNotStored() throws Exception {
    try (ServerStandIn server = new ServerStandIn()) {
      // A field that claims more bytes than the answer holds.
      server.crlBundle = new byte[] {0x0a, 0x7f};
      server.revoked.put("6f1a", "REVOKED");
      CrlCacheManager crl = loadCrl(server);
      assertTrue(server.requests.contains("GET /cast/chromecast/device/crl"));
      // The server still listed a revocation, but the bundle could not be read, so nothing was
      // kept.
      assertNull(crl.crlBundle);
    }
  }
}
