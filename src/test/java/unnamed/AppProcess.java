package unnamed;

import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric makes a new Application for each test in the same JVM, where the app's process
 * would start anew. begin() points the app's server setting (its flag overrides) at a server
 * stand-in on loopback, so no test reaches an outside server; end() stops it and clears the app's
 * once-per-process set-up (logger backends, flag overrides, the Clearcut and Phenotype stand-ins' state and the flag sessions), so the next test's
 * Application.onCreate configures it again.
 */
public final class AppProcess {
  private static ServerStandIn server;

  private AppProcess() {}

  public static ServerStandIn begin() throws java.io.IOException {
    server = new ServerStandIn();
    server.point(RuntimeEnvironment.getApplication());
    // The SSDP search stays on loopback too, until a device stand-in answers it (answerSsdp).
    RuntimeEnvironment.getApplication().getSharedPreferences("FlagOverrides", 0).edit()
        .putString("PREF_SSDP_ADDRESS", "127.0.0.1:1900").commit();
    return server;
  }

  public static void end() {
    if (server != null) {
      server.close();
      server = null;
    }
    LoggerConfiguration.configured.set(false);
    LoggerBackends.backendRef.set(null);
    PrefsStore.prefs = null;
    ClearcutStandIn.events.clear();
    PhenotypeStandIn.clear();
    ((java.util.Map) PrivateKeyInfo15.registry.delegate).clear();
    Flags.current = null;
  }
}
