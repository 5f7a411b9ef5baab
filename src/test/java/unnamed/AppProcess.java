package unnamed;

/**
 * Robolectric makes a new Application for each test in the same JVM, where the app's process
 * would start anew. end() clears the app's once-per-process set-up (logger backends, flag overrides) after a test, so the next
 * test's Application.onCreate configures it again.
 */
public final class AppProcess {
  private AppProcess() {}

  public static void end() {
    LoggerConfiguration.configured.set(false);
    LoggerBackends.backendRef.set(null);
    PrefsStore.prefs = null;
  }
}
