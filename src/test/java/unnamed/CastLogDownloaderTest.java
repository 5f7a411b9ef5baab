/*
 * Two tests talk to DeviceStandIn at its loopback address: one builds a CastLogDownloader on a
 * bare FragmentActivity and streams the device's log through a ResponseSizeRequest into a file it
 * opens, then compares the file's text and length with the counted size; the other files a log
 * report and checks the device received its id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A device's log comes down into the app's files; a log report is filed on the device. */
@RunWith(RobolectricTestRunner.class)
public class CastLogDownloaderTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private static RequestParams paramsFor(DeviceStandIn device) {
    // Both ports of the DeviceAddress are the device's single port.
    return RequestParams.newBuilder("WifiSetup test",
        new DeviceAddress(device.getAddress().getHostAddress(), device.getPort(), device.getPort())).build();
  }

  @Test
  public void deviceLogIsDownloadedToTheAppsFiles() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      device.log.add("boot: cast stand-in up");
      // The four constructor arguments are null; only the fields set below are filled in.
      CastLogDownloaderBuilder builder = new CastLogDownloaderBuilder(null, null, null, null);
      builder.activity = activity;
      builder.device = new DeviceInfo();
      builder.deviceName = device.getAddress().getHostAddress();
      CastLogDownloader downloader = builder.build();

      // The stream writes into the activity's files directory, where the test reads the file back.
      ResponseSizeRequest download =
          new ResponseSizeRequest(paramsFor(device), downloader.openOutputStream("cast_device_log.txt"));
      assertEquals(ResultCode.OK, download.execute());

      File saved = new File(activity.getFilesDir(), "cast_device_log.txt");
      String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
      // The device's log line followed by the request line it logged for serving this download,
      // each ending in a newline.
      assertEquals("boot: cast stand-in up\nGET /setup/get_log_report\n", text);
      // The byte count the request reports must equal what reached the file.
      assertEquals(saved.length(), download.contentLength);
    }
  }

  @Test
  public void logReportIsFiledOnTheDevice() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      // A random id, so the check matches only the report this request sent.
      String uuid = UUID.randomUUID().toString();
      assertEquals(ResultCode.OK, new SendLogReportRequest(paramsFor(device), uuid).execute());
      assertTrue(device.sentLogReports.contains(uuid));
    }
  }
}
