package unnamed;

/**
 * The app device id a device's cloud record holds, with the certificate and signed data that
 * prove it.
 */
public final class DeviceAuthInfo {
    public String appDeviceId;
    public String certificate;
    public String signedData;
}
