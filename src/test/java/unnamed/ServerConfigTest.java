package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account environment the app fetches from its server, here the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {
  private ClientEnvironment environment;
  private boolean failed;

  @After
  public void endProcess() {
    AppProcess.end();
  }

  private void fetch(ServerStandIn server) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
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
      assertEquals("POST /cast/discover/config", server.requests.get(0));
    }
  }

  @Test
  public void serverErrorFailsTheListeners() throws Exception {
    try (ServerStandIn server = new ServerStandIn()) {
      server.failing = true;
      fetch(server);
      assertTrue(failed);
      assertEquals(null, environment);
    }
  }
}
