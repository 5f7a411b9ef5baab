package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.apps.wifisetup.app.newmain.MainActivity;
import com.google.android.gms.clearcut.LogEventParcelable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's start event goes through the app's Clearcut logger (ScriptEnvironment →
 * ClearcutLogger → ClearcutLoggerImpl, whose log verifier reads its switches through PhenotypeFlag)
 * to the Clearcut stand-in, on a phone with Play services; the flags' config package is registered
 * with the Phenotype stand-in through PhenotypeClient and FlagsRequest.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearcutLoggingTest {
  private static final String VERIFIER_PACKAGE = "com.google.android.libraries.consentverifier";

  @After
  public void endProcess() {
    PlayServicesAvailability.installedVersion = 0;
    AppProcess.end();
  }

  private static LogEventParcelable startEvent() throws InterruptedException {
    Robolectric.buildActivity(MainActivity.class).setup();
    for (int i = 0; i < 100; i++) {
      for (LogEventParcelable event : ClearcutStandIn.events) {
        if (event.l.eventCode == 597) {
          return event;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("The start event did not reach the Clearcut service");
  }

  @Test
  public void startEventReachesClearcut() throws Exception {
    PlayServicesAvailability.installedVersion = Integer.MAX_VALUE;
    LogEventParcelable event = startEvent();

    LogEvent logged = (LogEvent) ProtoMessageParser.parseFrom(LogEvent.DEFAULT_INSTANCE, event.l.extension);
    assertEquals(101L, logged.value);
    assertEquals(1, logged.eventSource);
    assertEquals("WIFISETUP_APP_LOG", event.context.logSourceName);
    assertTrue(event.k.passed); // the verifier's switches are off by default
    // The first flag read registered the verifier's config package through PhenotypeClient.
    for (int i = 0; i < 100 && !PhenotypeStandIn.registered.contains(VERIFIER_PACKAGE); i++) {
      Thread.sleep(50);
    }
    assertTrue(PhenotypeStandIn.registered.contains(VERIFIER_PACKAGE));
  }

  @Test
  public void verifierSwitchedOnByPhenotypeMarksAnUndescribedEvent() throws Exception {
    PlayServicesAvailability.installedVersion = Integer.MAX_VALUE;
    PhenotypeStandIn.set(null, VERIFIER_PACKAGE, "LogVerifier__enable_verification", true);
    PhenotypeStandIn.set(null, VERIFIER_PACKAGE, "LogVerifier__enforce_verification", true);

    assertFalse(startEvent().k.passed); // no descriptor describes the payload
  }

  @Test
  public void verifierPassesAPayloadItsDescriptorsAllow() throws Exception {
    PlayServicesAvailability.installedVersion = Integer.MAX_VALUE;
    PhenotypeStandIn.set(null, VERIFIER_PACKAGE, "LogVerifier__enable_verification", true);
    PhenotypeStandIn.set(null, VERIFIER_PACKAGE, "LogVerifier__enforce_verification", true);
    // The payload's root type, collected, with its fields not described but allowed.
    ScanCache.types.put(71415400, new MessageType(new java.util.HashMap(), new CollectionPolicy(true, true)));
    try {
      assertTrue(startEvent().k.passed);
    } finally {
      ScanCache.types.clear();
    }
  }

  @Test
  public void storedValueOfAnotherTypeKeepsTheDefault() throws Exception {
    PlayServicesAvailability.installedVersion = Integer.MAX_VALUE;
    PhenotypeStandIn.set(null, VERIFIER_PACKAGE, "LogVerifier__enable_verification", "yes");
    PhenotypeStandIn.set(null, VERIFIER_PACKAGE, "LogVerifier__enforce_verification", true);

    assertTrue(startEvent().k.passed);
  }

  @Test
  public void withoutPlayServicesNoEventIsSent() {
    Robolectric.buildActivity(MainActivity.class).setup();

    assertTrue(ClearcutStandIn.events.isEmpty());
  }
}
