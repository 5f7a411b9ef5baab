/*
 * Runs the setup QR screen, which holds a ScanQrFragment, and checks that a valid code, whether
 * read from a camera frame or typed, finishes the screen. The result is RESULT_OK with an intent
 * carrying the next-step action given under INTENT_EXTRA_KEY and the key under hotspotPsk. The
 * camera case builds a frame with ZXing and hands it straight to the preview's detector, so no
 * camera runs. A refused typed code leaves the screen open with the invalid-code error on the
 * input.
 */
package com.google.android.apps.wifisetup.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.qr.ScanQrFragment;
import com.google.android.libraries.wifisetup.qr.CameraPreview;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppProcess;
import unnamed.PlayServicesAvailability;

/** The QR-code screen as setup opens it: a code read by the camera or typed gives back the hotspot key. */
@RunWith(RobolectricTestRunner.class)
public class QrScanSetupActivityTest {
  @After
  public void endProcess() {
    // The version is static state, so it is put back after each test and the camera test's value
    // cannot reach the others.
    PlayServicesAvailability.installedVersion = 0;
    AppProcess.end();
  }

  /**
   * Passed as DEVICE_SSID_EXTRA_KEY and also placed in the scanned code, so the code carries the
   * same value the screen was started with.
   */
  private static final String SSID = "setup1A2B";

  private QrScanSetupActivity start() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, QrScanSetupActivity.class)
        .putExtra("INTENT_EXTRA_KEY", new Intent("next-step"))
        .putExtra("DEVICE_SSID_EXTRA_KEY", SSID);
    return Robolectric.buildActivity(QrScanSetupActivity.class, intent).setup().get();
  }

  private static ScanQrFragment scanner(QrScanSetupActivity activity) {
    return (ScanQrFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_barcode_scanner);
  }

  /** A camera frame (NV21, luminance first) showing the text as a QR code. */
  private static byte[] frameOf(String text, int size) throws Exception {
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
    // NV21 holds a full-size luminance plane followed by chroma at half that size; for 320 that is
    // 102400 luminance bytes plus 51200 chroma bytes left at 0, 153600 in all.
    byte[] nv21 = new byte[size * size * 3 / 2];
    for (int y = 0; y < size; y++) {
      for (int x = 0; x < size; x++) {
        // BitMatrix.get takes x before y; a set module is dark, so it becomes luminance 0 and the
        // rest 255, row y starting at y * size.
        nv21[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
      }
    }
    return nv21;
  }

  private static void assertReturnsKey(Activity activity, String key) {
    // The screen must be finishing with RESULT_OK and an intent whose action is the next-step one
    // passed in, with the key added to it.
    ShadowActivity shadow = shadowOf(activity);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    assertEquals("next-step", shadow.getResultIntent().getAction());
    assertEquals(key, shadow.getResultIntent().getStringExtra("hotspotPsk"));
  }

  @Test
  public void scannedCodeReturnsHotspotKey() throws Exception {
    // Only the camera case grants the permission and sets a Play services version; the typed-code
    // tests do neither.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    PlayServicesAvailability.installedVersion = 12150000;
    QrScanSetupActivity activity = start();
    ScanQrFragment fragment = scanner(activity);
    // On a setup network the screen opens on manual entry; its back button goes to the camera.
    fragment.requireView().findViewById(R.id.secondary_button).performClick();
    assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.scan_container).getVisibility());

    // The frame goes straight to the preview's detector, so no camera is needed.
    CameraPreview.FrameReceiver detector = (CameraPreview.FrameReceiver) fragment.cameraPreview.detector;
    // Of the four comma-separated fields in the code, the last, bcdfghjkl, is what comes back as
    // the key; 320 is both the code's size in pixels and the frame's width and height.
    detector.receiveFrame(frameOf("ABC123,0123456789AB," + SSID + ",bcdfghjkl", 320), 320, 320, 90);
    // Running the main looper before the check lets anything the detection posted there finish.
    shadowOf(Looper.getMainLooper()).idle();

    assertReturnsKey(activity, "bcdfghjkl");
  }

  @Test
  public void typedCodeReturnsHotspotKey() {
    QrScanSetupActivity activity = start();
    ScanQrFragment fragment = scanner(activity);
    // No permission or Play services version is set here; the text goes into the manual-entry
    // field and the primary button submits it.
    fragment.pairingCodeLayout.getEditText().setText("qrstvwxyz");
    fragment.requireView().findViewById(R.id.primary_button).performClick();

    assertReturnsKey(activity, "qrstvwxyz");
  }

  @Test
  public void invalidTypedCodeShowsError() {
    QrScanSetupActivity activity = start();
    ScanQrFragment fragment = scanner(activity);
    // The same length as the accepted code, yet this text is refused: the screen stays open and
    // the input shows the scan_qr_code_invalid message.
    fragment.pairingCodeLayout.getEditText().setText("abcdefghi");
    fragment.requireView().findViewById(R.id.primary_button).performClick();

    assertFalse(activity.isFinishing());
    assertEquals(activity.getString(R.string.scan_qr_code_invalid), fragment.pairingCodeLayout.getError().toString());
  }
}
