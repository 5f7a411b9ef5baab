package unnamed;

/** The QR scanning screen as its controller sees it: it turns a scanned code into a setup target. */
public interface QrScanHost {
    PlacesHelper parseScannedCode(String code);
}
