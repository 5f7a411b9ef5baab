/*
 * Gets a device pairing code either by scanning a QR code with the camera or by typed entry, and
 * passes an accepted typed code to a ValueListener found through FragmentListeners. An int state
 * (1 default, 2 manual entry, 3 scan, 4 help) is set by each show method, saved to and restored
 * from the instance bundle as a name, and used by onCreateView to rebuild the matching screen.
 * showScanState and onResume reach startCameraScanning, which attaches a barcode detector to the
 * CameraPreview with this fragment as BarcodeListener. parseScannedCode tries a URL format for
 * ytv, xb and ytb, then a comma-separated format for other types, then Weave descriptor decoding.
 * onCreate must run before onCreateView, and presenter and helpController must already be set,
 * because onCreateView and the show methods dereference them.
 */
package com.google.android.apps.wifisetup.app.qr;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.internal.client.BarcodeDetectorOptions;
import com.google.android.libraries.nest.weavekit.EntryKey;
import com.google.android.libraries.wifisetup.qr.BarcodeGraphicOverlay;
import com.google.android.libraries.wifisetup.qr.CameraPreview;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.Weave.DeviceManager.PairingCodeUtils;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;

import unnamed.BootstrapEventLogger;
import unnamed.SwitchRunnable;
import unnamed.InjectableFragment2;
import unnamed.EditorDoneListener;
import unnamed.InputTextWatcher;
import unnamed.ValueListener;
import androidx.fragment.app.Fragment;
import unnamed.AnimationController;
import unnamed.HelpAnimationController;
import unnamed.Log2;
import unnamed.PlayServicesAvailability;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.barcode.internal.client.BarcodeDetectorHandle;
import unnamed.ScanResultProcessor;
import unnamed.NestDescriptor;
import unnamed.Scheduler;
import unnamed.NestProductInfo;
import unnamed.InvalidQrCodeException;
import unnamed.OverlayBarcodeProcessor;
import unnamed.BarcodeListener;
import unnamed.QrScanHost;
import unnamed.QrScanController;
import unnamed.DeviceType2;
import unnamed.DeviceUtils;
import unnamed.LogUtil;
import unnamed.FragmentListeners;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import unnamed.Logger2;
import unnamed.PlacesHelper;
import unnamed.ClickListener;
import androidx.core.content.ContextCompat;
import android.content.pm.PackageManager;

/**
 * Fragment for QR code scanning and manual code entry.
 */
public final class ScanQrFragment extends InjectableFragment2
        implements QrScanHost, BarcodeListener {

    /**
     * Bundle keys; onCreate reads back exactly what onSaveInstanceState writes under them.
     */
    private static final String STATE_KEY_STATE = "stateKeyState";

    private static final String STATE_KEY_PSK = "stateKeyPsk";

    private static final String STATE_KEY_SERIAL_NUMBER = "stateKeySerialNumber";

    public static final Logger2 logger = Logger2.forName("com.google.android.apps.wifisetup.app.qr.ScanQrFragment");

    /**
     * Screen names stored under STATE_KEY_STATE; onSaveInstanceState maps states 3, 2, 4 and 1 to
     * these and onCreate maps them back.
     */
    private static final String STATE_SCAN = "SCAN";

    private static final String STATE_MANUAL = "MANUAL";

    private static final String STATE_HELP = "HELP";

    private static final String STATE_DEFAULT = "DEFAULT";

    /**
     * matches() is used with it, so the whole trimmed input must be exactly nine characters from
     * this consonant-and-y set; used for manual entry of device types not listed in onNextAction's
     * other branches.
     */
    private static final Pattern pairingCodePattern = Pattern.compile("([bcdfghjklmnpqrstvwxyz]{9})");

    /**
     * Its host is set to this fragment in onCreateView; startCameraScanning reads its context and
     * casts its host back to ScanQrFragment.
     */
    public QrScanController presenter;

    /**
     * Plays the default and help animations into footerContainer; its active animation is paused
     * when manual entry is shown.
     */
    public HelpAnimationController helpController;

    private ViewGroup manualContainer;

    private ViewGroup scanContainer;

    private TextView titleText;

    private TextView subtitleText;

    public TextView statusText;

    public TextView detailText;

    public TextView deviceNoteText;

    public TextInputLayout pairingCodeLayout;

    private ImageView illustrationView;

    private Button primaryButton;

    private Button secondaryButton;

    public Button scanActionButton;

    private ViewGroup footerContainer;

    public CameraPreview cameraPreview;

    public BarcodeGraphicOverlay barcodeOverlay;

    public BootstrapEventLogger keyHolder;

    /**
     * Looked up in onCreate; startPairing hands it the typed code through onValue, and
     * checkFreshnessAndCreateNsp calls onReset when a decoded Weave code is accepted.
     */
    private ValueListener pairingViewModel;

    private EditText pairingCodeInput;

    /**
     * 1 default, 2 manual, 3 scan, 4 help; stays 0 only until onCreate assigns it.
     */
    private int state;

    /**
     * Re-read in onCreateView and after a permission grant; gates the scan screen and the scanning
     * restart in onResume.
     */
    private boolean cameraPermissionGranted;

    /**
     * Set only by onNextAction once the typed code passes validation, and saved across recreation.
     */
    public String psk;

    public String serialNumber;

    /**
     * Holds the device-id argument unchanged, the same value as networkSsid; stays empty when the
     * argument is missing, so every type comparison then falls to its default branch.
     */
    private String deviceType = "";

    /**
     * Null when the device-id argument is missing; parseScannedCode then skips the comma-separated
     * format for non-special types.
     */
    private String networkSsid;

    public final Runnable scanRunnable = new SwitchRunnable(this, 12);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle
            bundle) {
        // All views come from this inflated layout, so the show methods can run only after
        // onCreateView.
        View inflate = layoutInflater.inflate(2131558517, viewGroup, false);
        manualContainer = inflate.findViewById(2131362672);
        scanContainer = inflate.findViewById(2131362641);
        titleText = inflate.findViewById(2131362839);
        subtitleText = inflate.findViewById(2131362084);
        statusText = inflate.findViewById(2131362640);
        detailText = inflate.findViewById(2131362639);
        deviceNoteText = inflate.findViewById(2131362233);
        pairingCodeLayout = inflate.findViewById(2131362813);
        EditText editText = pairingCodeLayout.getEditText();
        // getEditText can return null; calling getClass on null throws NullPointerException here,
        // before the field is assigned.
        editText.getClass();
        pairingCodeInput = editText;
        editText.addTextChangedListener(new InputTextWatcher(this));
        illustrationView = inflate.findViewById(2131362328);
        primaryButton = inflate.findViewById(2131362573);
        secondaryButton = inflate.findViewById(2131362494);
        scanActionButton = inflate.findViewById(2131362637);
        footerContainer = inflate.findViewById(2131361891);
        cameraPreview = inflate.findViewById(2131361969);
        barcodeOverlay = inflate.findViewById(2131362534);
        // Must happen before any show method, since showScanState leads to startCameraScanning,
        // which casts presenter.host to reach the overlay and preview.
        presenter.host = this;
        // Read on each view creation, so a grant or revoke made while the fragment was away is
        // reflected.
        cameraPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // States 2 and 4 restore directly; state 3 and every other value show scan only with
        // camera permission, otherwise the default screen. For example, a restored SCAN state
        // after permission was revoked lands on the default screen.
        switch (state) {
            case 2:
                showManualEntryState();
                break;
            case 3:
                if (cameraPermissionGranted) {
                    showScanState();
                } else {
                    showDefaultState();
                }
                break;
            case 4:
                showHelpState();
                break;
            default:
                if (!cameraPermissionGranted) {
                    showDefaultState();
                    break;
                } else {
                    showScanState();
                    break;
                }
        }
        // An id that DeviceType2 does not recognise gives null, and the note then stays visible.
        DeviceType2 type = DeviceType2.fromId(deviceType);
        if (type != null && (type == DeviceType2.GOOGLE_NEST_HUB_MAX || type == DeviceType2.YNC
                || type.hidesDeviceNote())) {
            deviceNoteText.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 1:
                // An empty result array, as for a cancelled request, counts as denied: a toast is
                // shown and the user goes to manual entry instead of the default screen.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), 2131952940, Toast.LENGTH_LONG).show();
                    showManualEntryState();
                    return;
                }
                // Re-checked rather than assumed true before switching to the scan screen.
                cameraPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                showScanState();
                return;
            default:
                return;
        }
    }

    public final void showScanState() {
        state = 3;
        manualContainer.setVisibility(View.GONE);
        scanContainer.setVisibility(View.VISIBLE);
        // The overlay prompt text and both styles are set as fields, and invalidate forces a
        // redraw with them.
        barcodeOverlay.promptText = getString(2131952956);
        BarcodeGraphicOverlay barcodeGraphicOverlay = barcodeOverlay;
        barcodeGraphicOverlay.promptStyle = 2132017677;
        barcodeGraphicOverlay.secondaryStyle = 2132017678;
        barcodeGraphicOverlay.invalidate();
        statusText.setText(getString(2131952955));
        illustrationView.setImageResource(2131231373);
        scanActionButton.setOnClickListener(new ClickListener(this, 15));
        // Scanning starts at once; onResume restarts it whenever the scan container is still
        // visible.
        startCameraScanning();
    }

    private final void startCameraScanning() {
        // If the availability check returns a dialog, it is shown and scanning does not start; it
        // resumes through onResume once the screen is visible again.
        int availability = PlayServicesAvailability.checkAvailability(requireContext(), 12150000);
        // A null dialog means Play services passed the version check; 2 is the request code handed
        // to the dialog.
        Dialog dialog = PlayServicesAvailability.getErrorDialog(requireActivity(), availability, 2, null);
        if (dialog != null) {
            dialog.show();
            return;
        }
        QrScanController controller = presenter;
        BarcodeDetectorOptions barcodeDetectorOptions = new BarcodeDetectorOptions();
        BarcodeDetectorHandle barcodeDetector = new BarcodeDetectorHandle(controller.context, barcodeDetectorOptions);
        Detector<Barcode> detector = new BarcodeDetector(barcodeDetector);
        OverlayBarcodeProcessor processor =
                new OverlayBarcodeProcessor(((ScanQrFragment) controller.host).barcodeOverlay);
        // Only the controller and the overlay processor are supplied; the other three arguments
        // are null.
        ScanResultProcessor resultProcessor = new ScanResultProcessor(controller, processor, null, null, null);
        // The processor is swapped under the detector's lock, and any previous one is released
        // before it is replaced.
        detector.setProcessor(resultProcessor);
        // When detector dependencies are not ready, a low-storage condition also sends the user
        // back to the default screen, and the preview below is then not started. Otherwise it is
        // configured and started.
        if (!detector.isOperational()) {
            // Missing dependencies alone only log this warning; scanning still proceeds below
            // unless storage is low.
            Log2.log(Logger2.forTag(Strings.nullToEmpty(QrScanController.TAG)).atWarning(),
                    "Detector dependencies are not yet available", 1195);
            QrScanHost host = controller.host;
            IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            Fragment fragment = (Fragment) host;
            // A sticky low-storage broadcast means the detector cannot be downloaded.
            if (fragment.requireContext().registerReceiver(null, filter) != null) {
                Toast.makeText(fragment.requireContext(), fragment.getString(2131952944), Toast.LENGTH_LONG)
                        .show();
                Log2.log(logger.atWarning(),
                        "Low storage, can't proceed with QR scanning", '\u0141');
                ((ScanQrFragment) host).showDefaultState();
                // Released here because this detector never reaches the preview.
                detector.release();
                return;
            }
        }
        QrScanHost listener = controller.host;
        ScanQrFragment scanFragment = (ScanQrFragment) listener;
        CameraPreview preview = scanFragment.cameraPreview;
        // A detector left from an earlier start is stopped and released before replacement, so a
        // restart from onResume does not leave two running.
        if (preview.detector != null) {
            preview.stop();
            ((Detector<?>) preview.detector).release();
        }
        preview.detector = detector;
        BarcodeGraphicOverlay barcodeGraphicOverlay = scanFragment.barcodeOverlay;
        preview.barcodeListener = (BarcodeListener) listener;
        preview.overlay = barcodeGraphicOverlay;
        preview.requestLayout();
        // startRequested is set before start, and requestLayout is called so the preview lays
        // itself out again with the new detector and overlay.
        preview.startRequested = true;
        preview.start();
    }

    /**
     * Device types that use the g.co URL QR format and an 8-character typed code.
     */
    private static boolean isSpecialDeviceType(String str) {
        return "ytv".equals(str) || "xb".equals(str) || "ytb".equals(str);
    }

    @Override
    public final PlacesHelper parseScannedCode(String code) {
        PlacesHelper placesHelper;
        if (isSpecialDeviceType(deviceType)) {
            Uri uri = Uri.parse(code);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) ||
                    !"g.co".equalsIgnoreCase(host)) {
                Log2.log(logger.atWarning(), "parse QR code bad scheme", '\u012f');
                placesHelper = null;
            } else {
                // The first two path segments must be home and app, for example /home/app?k=...;
                // extra segments after them are allowed.
                if (uri.getPathSegments().size() < 2 || !uri.getPathSegments().get(0).equalsIgnoreCase
                        ("home") || !uri.getPathSegments().get(1).equalsIgnoreCase("app")) {
                    Log2.log(logger.atWarning(), "parse QR code bad path", '\u012d');
                    placesHelper = null;
                } else {
                    // Parse query params
                    String kParam = uri.getQueryParameter("k");
                    String fParam = uri.getQueryParameter("f");
                    String wParam = uri.getQueryParameter("w");
                    String sParam = uri.getQueryParameter("s");
                    // Validate the query parameters
                    boolean valid = false;
                    // Requires k of exactly 8 characters, f of at least 4, w a DeviceType2 id, and
                    // s containing "t"; only k reaches the result. Example:
                    // k=ABCD1234&f=abcd&w=<known id>&s=xt gives PlacesHelper("ABCD1234", null,
                    // null).
                    if (kParam != null && kParam.length() == 8 && fParam != null &&
                            fParam.length() >= 4 && wParam != null && wParam.length() > 0
                            && DeviceType2.fromId(wParam) != null && sParam != null
                            && sParam.contains("t")) {
                        valid = true;
                    }
                    if (valid) {
                        placesHelper = new PlacesHelper(uri.getQueryParameter("k"), null, null);
                    } else {
                        Log2.log(logger.atWarning(), "parse QR invalid QR", '\u012e');
                        placesHelper = null;
                    }
                }
            }

            // Fall back to the Weave format, then to the raw code
            if (placesHelper == null) {
                // For these special types the method never returns null: when Weave decoding also
                // fails, the raw scanned text becomes the first PlacesHelper argument.
                PlacesHelper weaveResult = parseWeaveQrCode(code);
                if (weaveResult != null) {
                    placesHelper = weaveResult;
                } else {
                    placesHelper = new PlacesHelper(code, null, null);
                }
            }
            return placesHelper;
        }
        // Null or empty code, or no known network SSID, skips the comma-separated format and goes
        // straight to Weave decoding.
        if (Strings.isNullOrEmpty(code) || Strings.isNullOrEmpty(networkSsid)) {
            placesHelper = null;
        } else if (code.contains(networkSsid)) {
            // Serial of 1 to 32 uppercase alphanumerics, 12 hex digits, "setup" plus 4 hex digits
            // optionally followed by one hex digit or .ybd/.ynk, then a 9-letter code. Example:
            // ABC123,0123456789AB,setup1A2B,bcdfghjkl gives pairing code bcdfghjkl and serial
            // ABC123.
            Matcher matcher = Pattern.compile(
                    "^([0-9A-Z]{1,32}),[0-9A-F]{12},setup(([0-9A-F]{4})([0-9A-F]|\\.(ybd" +
                            "|ynk))?),([bcdfghjklmnpqrstvwxyz]{9})$").matcher(code);
            if (matcher.matches()) {
                // No group can contain a comma, so a match splits into exactly four fields.
                List fields = Splitter.on(',').splitToList(code);
                String pairingCode = (String) fields.get(3);
                String serial = (String) fields.get(0);
                placesHelper = new PlacesHelper(pairingCode, serial, null);
            } else {
                placesHelper = null;
            }
        } else {
            placesHelper = null;
        }
        // Any failure of the comma-separated format falls through to Weave decoding, which may
        // itself return null.
        return placesHelper == null ? parseWeaveQrCode(code) : placesHelper;
    }

    private final PlacesHelper parseWeaveQrCode(String code) {
        WeaveDeviceDescriptor weaveDeviceDescriptor;
        String serial;
        NestProductInfo nestProductInfo;
        try {
            try {
                // The scanned text is decoded as a Weave descriptor from its UTF-8 bytes.
                weaveDeviceDescriptor = WeaveDeviceDescriptor.decode(code.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Decode failures are wrapped so the single outer catch handles every rejection
                // the same way.
                throw new InvalidQrCodeException(code, e);
            }
            if (weaveDeviceDescriptor.deviceId != 0) {
                // A nonzero device id becomes 16 zero-padded uppercase hex digits, for example
                // 0x1A gives 000000000000001A.
                serial = String.format(Locale.US, "%016X", new Object[]{Long.valueOf(weaveDeviceDescriptor.deviceId)});
            } else {
                byte[] macAddress = weaveDeviceDescriptor.primary802154MACAddress;
                if (macAddress != null) {
                    int length = macAddress.length;
                    StringBuilder sb = new StringBuilder(length + length);
                    // Each MAC byte becomes two uppercase hex digits; Formatter treats a negative
                    // Byte as unsigned, so bytes 0x18 and 0xB4 give 18B4.
                    for (byte b : macAddress) {
                        Object[] objArr = new Object[1];
                        objArr[0] = Byte.valueOf(b);
                        sb.append(String.format(Locale.ENGLISH, "%02X", objArr));
                    }
                    serial = sb.toString();
                } else {
                    throw new InvalidQrCodeException(code);
                }
            }
            final String pairingCode = weaveDeviceDescriptor.pairingCode;

            Object keyValue = keyHolder.value;
            // The pairing code must be present, pass EntryKey validation and be exactly 8 or 6
            // characters long.
            if (pairingCode == null || !new EntryKey(pairingCode).isValid() || (pairingCode.length() != 8 &&
                    pairingCode.length() != 6)) {
                throw new InvalidQrCodeException(code);
            }
            // Keeps vendor and product codes, the derived serial, the entry key and the rendezvous
            // Wi-Fi SSID for the SSID check.
            nestProductInfo = new NestProductInfo(
                    NestDescriptor.of(weaveDeviceDescriptor.vendorCode, weaveDeviceDescriptor.productCode),
                    serial, new EntryKey(pairingCode), weaveDeviceDescriptor.rendezvousWiFiESSID, null);
        } catch (InvalidQrCodeException e2) {
            Log2.logWithCause(logger.atWarning(), "Weave Qr code parsing failed",
                    '\u0135', e2);
            nestProductInfo = null;
        }
        if (nestProductInfo == null) {
            // Fall back to the raw entry key and serial number of the descriptor
            PlacesHelper fallback;
            try {
                // The text is decoded again, and the descriptor's own pairing code and serial
                // number are used without the checks above; the result also skips the SSID check
                // and onReset. Only RuntimeException is caught here.
                WeaveDeviceDescriptor descriptor = WeaveDeviceDescriptor.decode(code.getBytes(StandardCharsets.UTF_8));
                fallback = new PlacesHelper(descriptor.pairingCode, descriptor.serialNumber, null);
            } catch (RuntimeException e) {
                Log2.logWithArgAndCause(logger.atWarning(), "Failed to parse entry key from %s", code, '\u012c', e);
                fallback = null;
            }
            if (fallback != null) {
                return fallback;
            }
            Log2.log(logger.atWarning(), "Unable to parse entry key and serial number from QR code", '\u0133');
            return null;
        }
        // Only a fully validated descriptor goes through the SSID check.
        return checkFreshnessAndCreateNsp(nestProductInfo);
    }

    private final PlacesHelper checkFreshnessAndCreateNsp(NestProductInfo nestProductInfo) {
        PlacesHelper placesHelper;
        String scannedSsid = nestProductInfo.wifiSsid;
        String chosenSsid = null;
        if (!Strings.isNullOrEmpty(networkSsid)) {
            // A trailing comma on the extracted setup id is removed before comparing.
            chosenSsid = DeviceUtils.extractSetupId(networkSsid);
            if (chosenSsid != null && chosenSsid.endsWith(",")) {
                chosenSsid = chosenSsid.substring(0, chosenSsid.length() - 1);
            }
        }
        // Accepts when either side is unknown or the chosen id ends with the scanned SSID. For
        // example, chosen ABCD and scanned BCD are accepted, while chosen ABCD and scanned XYZ are
        // not.
        if (chosenSsid == null || scannedSsid == null || chosenSsid.endsWith(scannedSsid)) {
            placesHelper = new PlacesHelper(nestProductInfo.entryKey.getValue(),
                    nestProductInfo.serialNumber, null);
        } else {
            logger.atWarning().withSiteId(305).log("Scanned setup ssid %s did not match chosen ssid %s", nestProductInfo.wifiSsid,
                    networkSsid);
            // A mismatch is tolerated only for ync and the special URL types; other types get
            // null.
            if ("ync".equals(deviceType) || isSpecialDeviceType(deviceType)) {
                logger.atWarning().withSiteId(306).log("Continue setup anyways for %s", networkSsid);
                placesHelper = new PlacesHelper(nestProductInfo.entryKey.getValue(),
                        nestProductInfo.serialNumber, null);
            } else {
                placesHelper = null;
            }
        }
        // onReset is called only when a decoded Weave result is accepted.
        if (placesHelper != null) {
            pairingViewModel.onReset();
        }
        return placesHelper;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts scanning after a pause or after the Play services dialog, but only while the
        // scan screen is showing and permission is held.
        if (scanContainer.getVisibility() == View.VISIBLE &&
                cameraPermissionGranted) {
            startCameraScanning();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The preview is stopped, the overlay cleared and pending scanRunnable callbacks removed,
        // so nothing keeps running while paused.
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        barcodeOverlay.clear();
        Scheduler.removeCallbacks(scanRunnable);
    }

    /**
     * Submits the typed pairing code (the keyboard's Next action and the manual-entry button).
     * Validates the typed code per device type before pairing. "ybd", "ynk", "ybc" and "ync" go
     * through PairingCodeUtils and are stored normalized. "ytv", "xb" and "ytb" need exactly 8
     * characters with no lowercase letter. Every other type needs exactly 9 characters from
     * pairingCodePattern. A rejected code leaves psk untouched and shows an error on the input
     * layout.
     */
    public final void onNextAction() {
        // Surrounding whitespace is trimmed before any length or pattern check.
        String code = pairingCodeInput.getText().toString().trim();
        String validCode;
        if (!"ybd".equals(deviceType) && !"ynk".equals(deviceType) && !"ybc".equals(deviceType) && !"ync".equals(deviceType)) {
            switch (deviceType) {
                case "ytv":
                case "xb":
                case "ytb":
                    // Example: ABCD1234 is accepted, while abcd1234 or a 7-character code is
                    // rejected; digits are never lowercase, so they do not count against the code.
                    if (code.length() == 8) {
                        boolean hasLowerCase = false;
                        for (char c : code.toCharArray()) {
                            if (Character.isLowerCase(c)) {
                                hasLowerCase = true;
                                break;
                            }
                        }
                        if (!hasLowerCase) {
                            validCode = code;
                            break;
                        } else {
                            validCode = null;
                            break;
                        }
                    } else {
                        validCode = null;
                        break;
                    }
                default:
                    // Example: bcdfghjkl is accepted, while eight letters or any vowel other than
                    // y is rejected.
                    validCode = pairingCodePattern.matcher(code).matches() ? code : null;
                    break;
            }
        } else {
            // For these four types the stored psk is the normalized form returned by
            // PairingCodeUtils, not the typed text.
            validCode =
                    (code == null || !PairingCodeUtils.isValidPairingCode
                            (code)) ? null : PairingCodeUtils.normalizePairingCode(code);
        }
        if (validCode != null) {
            psk = validCode;
            startPairing();
            return;
        }
        // The error is enabled before its text is set; psk keeps its previous value.
        pairingCodeLayout.setErrorEnabled(true);
        pairingCodeLayout.setError(
                getString(2131952442));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts at 1, so a saved DEFAULT name needs no assignment in the switch.
        int restoredState = 1;
        pairingViewModel = (ValueListener) FragmentListeners.find(this, ValueListener.class);
        if (bundle != null) {
            String savedState = bundle.getString(STATE_KEY_STATE);
            // A bundle without a state name throws NullPointerException here; any unknown name,
            // including the "null" that onSaveInstanceState writes for an unmapped state, throws
            // IllegalArgumentException.
            savedState.getClass();
            switch (savedState) {
                case STATE_MANUAL:
                    restoredState = 2;
                    break;
                case STATE_SCAN:
                    restoredState = 3;
                    break;
                case STATE_HELP:
                    restoredState = 4;
                    break;
                case STATE_DEFAULT:
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            state = restoredState;
            psk = bundle.getString(STATE_KEY_PSK);
            serialNumber = bundle.getString(STATE_KEY_SERIAL_NUMBER);
        } else {
            state = 1;
        }
        // Without this argument a severe log is written and setup stops, leaving deviceType empty
        // and networkSsid null while state is already set.
        String deviceId = requireArguments().getString("device-id-key");
        if (deviceId == null) {
            Log2.log(logger.atSevere(), "Qr scanning started without an AP present",
                    '\u0143');
            return;
        }
        networkSsid = deviceId;
        // Both branches store the same id; the difference is that special types skip the
        // manual-entry check below.
        if (isSpecialDeviceType(deviceId)) {
            deviceType = deviceId;
        } else {
            deviceType = deviceId;
            // Only on a fresh start does an id of exactly setup plus four uppercase hex digits
            // open manual entry, for example setup1A2B; setup1a2b does not match, and a restored
            // state always wins.
            if (bundle == null && Pattern.matches("^setup([0-9A-F]{4})$",
                    deviceId)) {
                state = 2;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        String stateName;
        switch (state) {
            case 1:
                stateName = STATE_DEFAULT;
                break;
            case 2:
                stateName = STATE_MANUAL;
                break;
            case 3:
                stateName = STATE_SCAN;
                break;
            case 4:
                stateName = STATE_HELP;
                break;
            default:
                // Any state outside 1 to 4 is saved under the name "null".
                stateName = "null";
                break;
        }
        bundle.putString(STATE_KEY_STATE, stateName);
        // psk and the serial number are written even when null; onCreate then restores null.
        bundle.putString(STATE_KEY_PSK, psk);
        bundle.putString(STATE_KEY_SERIAL_NUMBER, serialNumber);
    }

    public final void startPairing() {
        // psk must be non-null; otherwise getClass throws before the listener is called.
        psk.getClass();
        pairingViewModel.onValue(psk);
    }

    /**
     * Default screen: manual container shown with two buttons, code input hidden, footer shown and
     * the default animation played.
     */
    public final void showDefaultState() {
        state = 1;
        manualContainer.setVisibility(View.VISIBLE);
        scanContainer.setVisibility(View.GONE);
        titleText.setText(getString(2131952942));
        subtitleText.setText(getString(2131952941));
        primaryButton.setOnClickListener(new ClickListener(this, 10));
        primaryButton.setText(2131952952);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setOnClickListener(new ClickListener(this, 11));
        secondaryButton.setText(2131952912);
        pairingCodeLayout.setVisibility(View.GONE);
        footerContainer.setVisibility(View.VISIBLE);
        HelpAnimationController animations = helpController;
        // The animation is played with footerContainer as its container.
        animations.play(animations.defaultAnimation, requireContext(), footerContainer);
    }

    /**
     * Help screen: only the primary button is shown; footer visibility is left as it was.
     */
    public final void showHelpState() {
        state = 4;
        manualContainer.setVisibility(View.VISIBLE);
        scanContainer.setVisibility(View.GONE);
        titleText.setText(2131952925);
        subtitleText.setText(2131952924);
        primaryButton.setOnClickListener(new ClickListener(this, 12));
        primaryButton.setText(2131951813);
        secondaryButton.setVisibility(View.GONE);
        pairingCodeLayout.setVisibility(View.GONE);
        HelpAnimationController animations = helpController;
        animations.play(animations.helpAnimation, requireContext(), footerContainer);
    }

    public final void showManualEntryState() {
        state = 2;
        manualContainer.setVisibility(View.VISIBLE);
        scanContainer.setVisibility(View.GONE);
        // 8 characters for the listed alphanumeric types; the default branch below raises it to 9.
        int maxLength = 8;
        String deviceName;
        // Device name for the subtitle: dedicated strings for ybd and ybc, otherwise the
        // DeviceType2 name, or a generic one when the id is unknown.
        switch (deviceType) {
            case "ybd":
                deviceName = getString(2131952061);
                break;
            case "ybc":
                deviceName = getString(2131952060);
                break;
            default:
                deviceName = DeviceType2.fromId(deviceType) != null
                        ? getString(DeviceUtils.getDeviceNameRes(DeviceType2.fromId(deviceType))) : getString(2131952047);
                break;
        }
        // Listed types accept letters and digits with caps-characters input; all other types
        // accept only the nine-letter consonant set. DigitsKeyListener, used as an InputFilter,
        // drops any other character, so typing "a" for a default type is ignored.
        int inputType = InputType.TYPE_CLASS_TEXT;
        String keyChars = "bcdfghjklmnpqrstvwxyz";
        switch (deviceType) {
            case "ybd":
            case "ynk":
            case "ybc":
            case "ync":
            case "ytv":
            case "xb":
            case "ytb":
                keyChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                break;
            default:
                keyChars = "bcdfghjklmnpqrstvwxyz";
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                maxLength = 9;
                break;
        }
        pairingCodeInput.setInputType(inputType);
        pairingCodeInput.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(maxLength), DigitsKeyListener.getInstance(keyChars)});
        titleText.setText(getString(2131952919));
        // Special types get a fixed subtitle; others get one formatted with the maximum length and
        // the device name.
        if (isSpecialDeviceType(deviceType)) {
            subtitleText.setText(getString(2131952868));
        } else {
            subtitleText.setText(getString(2131952918, Integer.valueOf(maxLength)
                    , deviceName));
        }
        primaryButton.setOnClickListener(new ClickListener(this, 13));
        primaryButton.setText(2131951813);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setOnClickListener(new ClickListener(this, 14));
        secondaryButton.setText(2131951803);
        pairingCodeLayout.setVisibility(View.VISIBLE);
        // Any earlier text is cleared each time manual entry is shown.
        pairingCodeInput.setText("");
        pairingCodeInput.setOnEditorActionListener(new EditorDoneListener(this));
        footerContainer.setVisibility(View.GONE);
        HelpAnimationController animations = helpController;
        // The footer is hidden in this state, so any playing animation is paused.
        AnimationController animationController = animations.activeAnimation;
        if (animationController != null) {
            animationController.pause();
        }
    }
}
