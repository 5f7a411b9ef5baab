/*
 * Carries one Cast device's reported state as a flat set of public fields that callers read and
 * write directly, and that also crosses screen boundaries as a Parcelable. The Parcel form is one
 * fixed sequence: the private constructor reads every field in exactly the order and with exactly
 * the method writeToParcel writes it, so adding, removing or moving a field needs the same change
 * in both places, or every later field is misread. mergeFrom lets a newer, partial report take
 * missing values from an older one. The getters derive names, kind, build number and setup state
 * from the raw fields, with fallbacks for values that are missing.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * What a Cast device reports about itself (its device info): identity, network, build, settings
 * and capabilities. EurekaInfoHelper fills it from the device's JSON; the setup screens pass it
 * between each other as a Parcelable extra.
 */
public final class DeviceInfo implements Parcelable {
    /**
     * Android uses this to rebuild an instance from a Parcel. It hands the whole Parcel to the
     * private constructor, which must consume exactly what writeToParcel produced.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public final Object[] newArray(int size) {
            // Sized array for typed-array reads; every slot starts as null.
            return new DeviceInfo[size];
        }
    };

    /**
     * The device's own name. getDisplayName and getDefaultName fall back to other values when it
     * is empty.
     */
    public String name;
    /**
     * getDefaultName prefers this to name whenever it is not empty.
     */
    public String ssid;
    public String bssid;
    public String ipAddress;
    public String macAddress;
    public String manufacturer;
    public String modelName;
    public String productName;
    /**
     * A non-empty value is what makes isCastDevice true.
     */
    public String castBuildRevision;
    /**
     * Kept as the raw reported text; getBuildVersion turns it into a number, or into -1.
     */
    public String systemBuildNumber;
    public String releaseTrack;
    public String oemVersion;
    /**
     * A non-empty value makes isPersistent true.
     */
    public String cloudDeviceId;
    public String countryCode;
    public String factoryCountryCode;
    public String publicKey;
    /**
     * getId returns this, not the id or deviceId fields.
     */
    public String ssdpUdn;
    public String ssidSuffix;
    public String tvClientId;
    public String umaClientId;
    public String opencastPinCode;
    /**
     * Goes through writeStringArray and createStringArray, which keep null distinct from an empty
     * array.
     */
    public String[] intermediateCerts;
    public int version;
    public int signalLevel;
    public int noiseLevel;
    public int wpaId;
    public int numInitialEurekaInfo;
    public int otaDownloadProgress;
    public int previewChannelState;
    public int tvSetupSessionId;
    public int audioOutputDelayMs;
    public long uptimeMillis;
    public float aoghApiVersion;
    public float highShelfGain;
    public float lowShelfGain;
    public double ttsVolume;
    public boolean connected;
    public boolean ethernetConnected;
    /**
     * isConfigured returns this.
     */
    public boolean wpaConfigured;
    public boolean tosAccepted;
    public boolean updateAvailable;
    public boolean capabilitiesLoaded;
    public boolean cloudIpc;
    public boolean autoReboot;
    public boolean digitalAudio;
    public boolean roomEqualizerEnabled;
    public boolean separateTtsVolume;
    public boolean ultrasoundReactive;
    public boolean wifiRegulatoryDomainLocked;
    public boolean statsEnabled;
    public boolean deviceIdEnabled;
    public boolean showDebugOverlay;
    public boolean systemSoundEffects;
    public boolean allowHdmiContentTypeChanges;
    public boolean audioHdr;
    public boolean disableGoogleDns;
    public boolean hdmiPrefer50hz;
    public boolean hdmiPreferHighFps;
    public boolean previewChannel;
    public boolean remoteDucking;
    public boolean adaptiveBrightnessSupported;
    public boolean aoghSupported;
    public boolean assistantSupported;
    public boolean audioSurroundModeSupported;
    public boolean bleSupported;
    public boolean bluetoothAudioSourceSupported;
    public boolean bluetoothSupported;
    public boolean cameraSensingSupported;
    public boolean castConnectSupported;
    public boolean cloudcastSupported;
    /**
     * usesDefaultKeepOpenText returns the negation of this; hasDisplay is not consulted there.
     */
    public boolean displaySupported;
    public boolean displayThemesSupported;
    public boolean faceMatchSupported;
    public boolean hotspotSupported;
    public boolean multiUserSupported;
    public boolean multichannelGroupSupported;
    public boolean multizoneSupported;
    public boolean nightModeSupportedV2;
    public boolean proxyServerSupported;
    public boolean remoteDuckingSupported;
    public boolean roomEqualizerSupported;
    public boolean separateTtsVolumeSupported;
    public boolean setNetworkSupported;
    public boolean showDebugOverlaySupported;
    public boolean statsSupported;
    public boolean uiFlippingSupported;
    public boolean ultrasoundSupported;
    public boolean userEqSupported;
    public boolean wifiSupported;
    /**
     * This and the other Boolean (boxed) fields use null to mean that no value was reported,
     * unlike the primitive booleans, which start as false. mergeFrom fills them only while they
     * are null, and they travel through writeValue and readValue so that null survives the Parcel.
     */
    public Boolean audioHdrSupported;
    public Boolean fdrSupported;
    public Boolean hdmiPrefer50hzSupported;
    public Boolean hdmiPreferHighFpsSupported;
    public Boolean opencastSupported;
    public Boolean previewChannelSupported;
    public Boolean rebootSupported;
    public Boolean renamingSupported;
    public Boolean setupSupported;
    public Boolean systemSoundEffectsSupported;
    public AudioPassthroughMode audioSurroundMode;
    public MicrophoneStatus blocked_reason;
    public CastMode controlNotifications;
    public DisplayThemeSettings displayThemeSettings;
    public AuthRequirement meshBlockingUpdate;
    public MultichannelState multichannelStatus;
    public ArrayList multizoneGroups;
    public DeviceSettings nightMode;
    public ProxySettings proxySettings;
    /**
     * isSecure is true exactly when this is non-null.
     */
    public BinaryPayload signedData;
    public ClockFormat timeFormat;
    /**
     * getDefaultTitle returns this.
     */
    public TitledName locale;
    public TimeZoneEntry timeZone;
    public ToggleState uiFlipped;
    public WpaState wpaState;
    public String deviceId;
    public String id;
    public String hostAddress;
    public String connectionHost;
    public int connectionPort;
    public String deviceAddress;
    /**
     * The raw type id. getDeviceType maps it to a DeviceType2 and falls back to UNKNOWN.
     */
    public String deviceType;
    /**
     * Passed to DeviceUtils together with the type when the device has no name of its own.
     */
    public String deviceVariant;
    public String deviceModel;
    public String customName;
    public String sessionId;
    public String setupToken;
    public String authToken;
    public String appId;
    public String clientId;
    public String linkedId;
    public String regionCode;
    public String label;
    public String networkName;
    public String model;
    public String description;
    public String serialNumber;
    public String firmwareVersion;
    public String modelInfo;
    public String hotspotBssid;
    public String[] features;
    public int buildType;
    public int protocolVersion;
    public int capabilities;
    public int port;
    public int mode;
    public long eventCount;
    public Boolean portSupported;
    public Boolean opencastEnabled;
    public boolean complete;
    public boolean fetched;
    public boolean hasBattery;
    public boolean hasDisplay;
    public boolean needsAppDeviceId;
    public boolean pendingSetup;
    public boolean pendingUpdate;
    public boolean recording;
    public boolean requestPending;
    public boolean responsePending;
    public boolean soundPending;
    public boolean soundPlaying;
    public boolean supportsMultiWifi;
    public boolean usesAlternateEvent;
    /**
     * Set by markConfirmed and read by isVerified.
     */
    public boolean confirmed;
    /**
     * getState reports UNKNOWN's value while this is null.
     */
    public ConnectionMode connectionMode;
    public ToggleState notificationSoundsState;
    public BuildChannel buildChannel;
    public String certificate;
    public DisplaySettings displaySettings;
    public ArrayList timeZones;
    public ArrayList primaryItems;
    public ArrayList secondaryItems;
    public int type;
    public String weaveDeviceId;
    public String retainedValue;
    public String retainedExtra;
    public String hotspotConfig;
    public int entryPoint;
    public int beaconVersion;
    public String descriptor;
    /**
     * Travels through writeBundle and readBundle rather than writeValue, unlike the other object
     * fields.
     */
    public Bundle extras;
    public Boolean pairable;
    public boolean skipAutoConnect;
    public int networkId;
    public String portInfo;

    /**
     * An empty report for callers to fill field by field. Every reference field starts null and
     * every number and primitive boolean starts at zero or false.
     */
    public DeviceInfo() {
    }

    /**
     * Each read below takes the next value from the Parcel, so this sequence has to match
     * writeToParcel one for one, type included. One missing or extra read shifts every value after
     * it.
     */
    private DeviceInfo(Parcel in) {
        // readValue and readBundle need a class loader that can find the app's own types; the
        // loader of this class is used for both.
        ClassLoader loader = DeviceInfo.class.getClassLoader();
        name = in.readString();
        ssid = in.readString();
        bssid = in.readString();
        ipAddress = in.readString();
        macAddress = in.readString();
        manufacturer = in.readString();
        modelName = in.readString();
        productName = in.readString();
        castBuildRevision = in.readString();
        systemBuildNumber = in.readString();
        releaseTrack = in.readString();
        oemVersion = in.readString();
        cloudDeviceId = in.readString();
        countryCode = in.readString();
        factoryCountryCode = in.readString();
        publicKey = in.readString();
        ssdpUdn = in.readString();
        ssidSuffix = in.readString();
        tvClientId = in.readString();
        umaClientId = in.readString();
        opencastPinCode = in.readString();
        // Returns null when writeToParcel wrote a null array.
        intermediateCerts = in.createStringArray();
        version = in.readInt();
        signalLevel = in.readInt();
        noiseLevel = in.readInt();
        wpaId = in.readInt();
        numInitialEurekaInfo = in.readInt();
        otaDownloadProgress = in.readInt();
        previewChannelState = in.readInt();
        tvSetupSessionId = in.readInt();
        audioOutputDelayMs = in.readInt();
        // readLong pairs with writeLong. Reading uptimeMillis as an int would misalign every later
        // value.
        uptimeMillis = in.readLong();
        // Floats and the double that follows are read with their own width, matching writeFloat
        // and writeDouble.
        aoghApiVersion = in.readFloat();
        highShelfGain = in.readFloat();
        lowShelfGain = in.readFloat();
        ttsVolume = in.readDouble();
        // Primitive booleans travel as ints: writeToParcel writes 1 or 0, and any non-zero int
        // reads back as true.
        connected = in.readInt() != 0;
        ethernetConnected = in.readInt() != 0;
        wpaConfigured = in.readInt() != 0;
        tosAccepted = in.readInt() != 0;
        updateAvailable = in.readInt() != 0;
        capabilitiesLoaded = in.readInt() != 0;
        cloudIpc = in.readInt() != 0;
        autoReboot = in.readInt() != 0;
        digitalAudio = in.readInt() != 0;
        roomEqualizerEnabled = in.readInt() != 0;
        separateTtsVolume = in.readInt() != 0;
        ultrasoundReactive = in.readInt() != 0;
        wifiRegulatoryDomainLocked = in.readInt() != 0;
        statsEnabled = in.readInt() != 0;
        deviceIdEnabled = in.readInt() != 0;
        showDebugOverlay = in.readInt() != 0;
        systemSoundEffects = in.readInt() != 0;
        allowHdmiContentTypeChanges = in.readInt() != 0;
        audioHdr = in.readInt() != 0;
        disableGoogleDns = in.readInt() != 0;
        hdmiPrefer50hz = in.readInt() != 0;
        hdmiPreferHighFps = in.readInt() != 0;
        previewChannel = in.readInt() != 0;
        remoteDucking = in.readInt() != 0;
        adaptiveBrightnessSupported = in.readInt() != 0;
        aoghSupported = in.readInt() != 0;
        assistantSupported = in.readInt() != 0;
        audioSurroundModeSupported = in.readInt() != 0;
        bleSupported = in.readInt() != 0;
        bluetoothAudioSourceSupported = in.readInt() != 0;
        bluetoothSupported = in.readInt() != 0;
        cameraSensingSupported = in.readInt() != 0;
        castConnectSupported = in.readInt() != 0;
        cloudcastSupported = in.readInt() != 0;
        displaySupported = in.readInt() != 0;
        displayThemesSupported = in.readInt() != 0;
        faceMatchSupported = in.readInt() != 0;
        hotspotSupported = in.readInt() != 0;
        multiUserSupported = in.readInt() != 0;
        multichannelGroupSupported = in.readInt() != 0;
        multizoneSupported = in.readInt() != 0;
        nightModeSupportedV2 = in.readInt() != 0;
        proxyServerSupported = in.readInt() != 0;
        remoteDuckingSupported = in.readInt() != 0;
        roomEqualizerSupported = in.readInt() != 0;
        separateTtsVolumeSupported = in.readInt() != 0;
        setNetworkSupported = in.readInt() != 0;
        showDebugOverlaySupported = in.readInt() != 0;
        statsSupported = in.readInt() != 0;
        uiFlippingSupported = in.readInt() != 0;
        ultrasoundSupported = in.readInt() != 0;
        userEqSupported = in.readInt() != 0;
        wifiSupported = in.readInt() != 0;
        // The boxed Booleans use readValue, so a null written by writeValue comes back as null
        // rather than false.
        audioHdrSupported = (Boolean) in.readValue(loader);
        fdrSupported = (Boolean) in.readValue(loader);
        hdmiPrefer50hzSupported = (Boolean) in.readValue(loader);
        hdmiPreferHighFpsSupported = (Boolean) in.readValue(loader);
        opencastSupported = (Boolean) in.readValue(loader);
        previewChannelSupported = (Boolean) in.readValue(loader);
        rebootSupported = (Boolean) in.readValue(loader);
        renamingSupported = (Boolean) in.readValue(loader);
        setupSupported = (Boolean) in.readValue(loader);
        systemSoundEffectsSupported = (Boolean) in.readValue(loader);
        // Each cast assumes the value was written by writeValue from a field of the same type. A
        // mismatch in order fails here with a ClassCastException instead of misreading quietly,
        // though a misordered pair of strings or ints would not be caught.
        audioSurroundMode = (AudioPassthroughMode) in.readValue(loader);
        blocked_reason = (MicrophoneStatus) in.readValue(loader);
        controlNotifications = (CastMode) in.readValue(loader);
        displayThemeSettings = (DisplayThemeSettings) in.readValue(loader);
        meshBlockingUpdate = (AuthRequirement) in.readValue(loader);
        multichannelStatus = (MultichannelState) in.readValue(loader);
        // For a list written by writeValue, readValue builds an ArrayList, so the cast holds.
        multizoneGroups = (ArrayList) in.readValue(loader);
        nightMode = (DeviceSettings) in.readValue(loader);
        proxySettings = (ProxySettings) in.readValue(loader);
        signedData = (BinaryPayload) in.readValue(loader);
        timeFormat = (ClockFormat) in.readValue(loader);
        locale = (TitledName) in.readValue(loader);
        timeZone = (TimeZoneEntry) in.readValue(loader);
        uiFlipped = (ToggleState) in.readValue(loader);
        wpaState = (WpaState) in.readValue(loader);
        deviceId = in.readString();
        id = in.readString();
        hostAddress = in.readString();
        connectionHost = in.readString();
        // connectionPort is an int between strings. Dropping or moving it here or in writeToParcel
        // shifts every read after it.
        connectionPort = in.readInt();
        deviceAddress = in.readString();
        deviceType = in.readString();
        deviceVariant = in.readString();
        deviceModel = in.readString();
        customName = in.readString();
        sessionId = in.readString();
        setupToken = in.readString();
        authToken = in.readString();
        appId = in.readString();
        clientId = in.readString();
        linkedId = in.readString();
        regionCode = in.readString();
        label = in.readString();
        networkName = in.readString();
        model = in.readString();
        description = in.readString();
        serialNumber = in.readString();
        firmwareVersion = in.readString();
        modelInfo = in.readString();
        hotspotBssid = in.readString();
        // Same pairing as intermediateCerts: null stays null.
        features = in.createStringArray();
        buildType = in.readInt();
        protocolVersion = in.readInt();
        capabilities = in.readInt();
        port = in.readInt();
        mode = in.readInt();
        // eventCount is a long, read with readLong to match writeLong.
        eventCount = in.readLong();
        // Boxed Booleans again, so null survives the round trip.
        portSupported = (Boolean) in.readValue(loader);
        opencastEnabled = (Boolean) in.readValue(loader);
        complete = in.readInt() != 0;
        fetched = in.readInt() != 0;
        hasBattery = in.readInt() != 0;
        hasDisplay = in.readInt() != 0;
        needsAppDeviceId = in.readInt() != 0;
        pendingSetup = in.readInt() != 0;
        pendingUpdate = in.readInt() != 0;
        recording = in.readInt() != 0;
        requestPending = in.readInt() != 0;
        responsePending = in.readInt() != 0;
        soundPending = in.readInt() != 0;
        soundPlaying = in.readInt() != 0;
        supportsMultiWifi = in.readInt() != 0;
        usesAlternateEvent = in.readInt() != 0;
        confirmed = in.readInt() != 0;
        // connectionMode comes back as null when none was written, which keeps getState on its
        // UNKNOWN fallback.
        connectionMode = (ConnectionMode) in.readValue(loader);
        notificationSoundsState = (ToggleState) in.readValue(loader);
        buildChannel = (BuildChannel) in.readValue(loader);
        certificate = in.readString();
        displaySettings = (DisplaySettings) in.readValue(loader);
        // The time zone and item lists are rebuilt as new ArrayLists, so the receiver does not
        // share list objects with the sender.
        timeZones = (ArrayList) in.readValue(loader);
        primaryItems = (ArrayList) in.readValue(loader);
        secondaryItems = (ArrayList) in.readValue(loader);
        type = in.readInt();
        weaveDeviceId = in.readString();
        retainedValue = in.readString();
        retainedExtra = in.readString();
        hotspotConfig = in.readString();
        entryPoint = in.readInt();
        beaconVersion = in.readInt();
        descriptor = in.readString();
        // Gives back null when writeBundle wrote null; otherwise the Bundle uses the given loader
        // to unmarshal its contents.
        extras = in.readBundle(loader);
        pairable = (Boolean) in.readValue(loader);
        skipAutoConnect = in.readInt() != 0;
        networkId = in.readInt();
        // The last value written. Reading stops here in the same place writeToParcel stops
        // writing, so anything else in the same Parcel starts at the right position.
        portInfo = in.readString();
    }

    /**
     * The four setters only assign; the fields are also public, so they add no checks.
     */
    public final void setBuildType(int buildType) {
        this.buildType = buildType;
    }

    public final void setHotspotBssid(String hotspotBssid) {
        this.hotspotBssid = hotspotBssid;
    }

    public final void setOpencastEnabled(Boolean opencastEnabled) {
        this.opencastEnabled = opencastEnabled;
    }

    public final void setCapabilities(int capabilities) {
        this.capabilities = capabilities;
    }

    /**
     * getName and getDeviceName return name as it is, with none of the fallbacks of
     * getDisplayName.
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns ssdpUdn rather than the id or deviceId fields; it stays null until a report sets
     * ssdpUdn.
     */
    public final String getId() {
        return ssdpUdn;
    }

    public final String getDeviceName() {
        return name;
    }

    /** The device's own name, or the name of its kind when it has none. */
    public final String getDisplayName(Context context, Lookup lookup) {
        // An empty or null name falls through to the device's kind. For example, a name of
        // "Kitchen" is returned as it is, while "" or null hands getDeviceType() and deviceVariant
        // to DeviceUtils.
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return DeviceUtils.getDisplayName(getDeviceType(), deviceVariant, lookup, context);
    }

    /** The device's summary in texts about it: its display name. */
    public final String formatSummary(Context context, Lookup lookup) {
        // Returns exactly what getDisplayName returns with the same arguments.
        return getDisplayName(context, lookup);
    }

    public final String getDeviceName(Context context, Lookup lookup) {
        return getDisplayName(context, lookup);
    }

    public final String getDisplayName() {
        // The fallback that needs no Context: name, then getDefaultName, which tries ssid and then
        // name. For example, a null name with ssid "Setup-AB" gives "Setup-AB", and when both are
        // empty the name comes back (null or "").
        return !TextUtils.isEmpty(name) ? name : getDefaultName();
    }

    /** The name the device announces before setup: its setup network's name. */
    public final String getDefaultName() {
        // Falls back to name even when name is empty, so the result can be null or "" when neither
        // field is set.
        return !TextUtils.isEmpty(ssid) ? ssid : name;
    }

    /** The device's locale: the title entry a new session starts from. */
    public final TitledName getDefaultTitle() {
        return locale;
    }

    /** The kind of device, from its reported type id; UNKNOWN when the id names no kind. */
    public final DeviceType2 getDeviceType() {
        // fromId's null result for an unknown or missing id is replaced here, so getDeviceType
        // never returns null.
        DeviceType2 type = DeviceType2.fromId(deviceType);
        return type != null ? type : DeviceType2.UNKNOWN;
    }

    /**
     * getDeviceKey and getModel return getDeviceType's result, not the model or deviceModel
     * fields.
     */
    public final DeviceType2 getDeviceKey() {
        return getDeviceType();
    }

    public final DeviceType2 getModel() {
        return getDeviceType();
    }

    /** The system build number, or -1 when the device reported none that reads as a number. */
    public final int getBuildVersion() {
        // Empty and null both give -1 without any attempt to parse.
        if (TextUtils.isEmpty(systemBuildNumber)) {
            return -1;
        }
        try {
            // trim allows surrounding whitespace, so " 1234 " gives 1234. "1234a", or a value
            // beyond the int range, throws NumberFormatException and gives -1. A reported "-1"
            // looks the same as no value.
            return Integer.parseInt(systemBuildNumber.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The multizone groups the device is in (ScreenRegion). */
    public final ArrayList getRegions() {
        // Returns the list itself, not a copy, so a caller's changes show in this object; it is
        // null until reported.
        return multizoneGroups;
    }

    /** A device known to the cloud: it stays listed while it is not found on the network. */
    public final boolean isPersistent() {
        // An empty cloud id and a null one both count as not persistent.
        return !TextUtils.isEmpty(cloudDeviceId);
    }

    /** Whether the device already has a Wi-Fi network set up. */
    public final boolean isConfigured() {
        return wpaConfigured;
    }

    /** Whether the device signs its answers (it reported a signed certificate block). */
    public final boolean isSecure() {
        return signedData != null;
    }

    /**
     * A non-empty castBuildRevision is the only test; isCastCapable gives the same answer.
     */
    public final boolean isCastDevice() {
        return !TextUtils.isEmpty(castBuildRevision);
    }

    public final boolean isCastCapable() {
        return isCastDevice();
    }

    /** The device's setup state as its number (ConnectionMode value). */
    public final int getState() {
        // Falls back to ConnectionMode.UNKNOWN's value while the mode is null, so callers always
        // get a number.
        return connectionMode == null ? ConnectionMode.UNKNOWN.value : connectionMode.value;
    }

    /**
     * Whether the connecting-to-Wi-Fi page uses the plain "keep open" text: devices without a
     * display of their own; those with one get the accent text.
     */
    public final boolean usesDefaultKeepOpenText() {
        return !displaySupported;
    }

    /**
     * Nothing in this class sets confirmed back to false, and the Parcel round trip keeps its
     * value.
     */
    public final void markConfirmed() {
        confirmed = true;
    }

    public final boolean isVerified() {
        return confirmed;
    }

    /** Whether the device opts out of auto-connecting to an open Wi-Fi network. */
    public final boolean shouldSkipAutoConnect() {
        return skipAutoConnect;
    }

    /** Fills every value this report lacks from an earlier one. */
    public final void mergeFrom(DeviceInfo other) {
        // Only a null reference counts as missing: an empty string, an empty list or a Boolean
        // false is kept as this report's own value. Primitive fields (ints, longs, floats, doubles
        // and plain booleans) are never touched, because they have no missing marker. other is
        // only read, and a null other throws as soon as a missing field is looked up.
        if (name == null) {
            name = other.name;
        }
        if (ssid == null) {
            ssid = other.ssid;
        }
        if (bssid == null) {
            bssid = other.bssid;
        }
        if (ipAddress == null) {
            ipAddress = other.ipAddress;
        }
        if (macAddress == null) {
            macAddress = other.macAddress;
        }
        if (manufacturer == null) {
            manufacturer = other.manufacturer;
        }
        if (modelName == null) {
            modelName = other.modelName;
        }
        if (productName == null) {
            productName = other.productName;
        }
        if (castBuildRevision == null) {
            castBuildRevision = other.castBuildRevision;
        }
        if (systemBuildNumber == null) {
            systemBuildNumber = other.systemBuildNumber;
        }
        if (releaseTrack == null) {
            releaseTrack = other.releaseTrack;
        }
        if (oemVersion == null) {
            oemVersion = other.oemVersion;
        }
        if (cloudDeviceId == null) {
            cloudDeviceId = other.cloudDeviceId;
        }
        if (countryCode == null) {
            countryCode = other.countryCode;
        }
        if (factoryCountryCode == null) {
            factoryCountryCode = other.factoryCountryCode;
        }
        if (publicKey == null) {
            publicKey = other.publicKey;
        }
        if (ssdpUdn == null) {
            ssdpUdn = other.ssdpUdn;
        }
        if (ssidSuffix == null) {
            ssidSuffix = other.ssidSuffix;
        }
        if (tvClientId == null) {
            tvClientId = other.tvClientId;
        }
        if (umaClientId == null) {
            umaClientId = other.umaClientId;
        }
        if (opencastPinCode == null) {
            opencastPinCode = other.opencastPinCode;
        }
        // Arrays, lists, Bundles and setting objects are shared with other, not copied, so a later
        // change to one of these objects shows in both reports.
        if (intermediateCerts == null) {
            intermediateCerts = other.intermediateCerts;
        }
        // Boxed Booleans merge like strings: only null is filled, so a reported false stays false
        // even when other holds true.
        if (audioHdrSupported == null) {
            audioHdrSupported = other.audioHdrSupported;
        }
        if (fdrSupported == null) {
            fdrSupported = other.fdrSupported;
        }
        if (hdmiPrefer50hzSupported == null) {
            hdmiPrefer50hzSupported = other.hdmiPrefer50hzSupported;
        }
        if (hdmiPreferHighFpsSupported == null) {
            hdmiPreferHighFpsSupported = other.hdmiPreferHighFpsSupported;
        }
        if (opencastSupported == null) {
            opencastSupported = other.opencastSupported;
        }
        if (previewChannelSupported == null) {
            previewChannelSupported = other.previewChannelSupported;
        }
        if (rebootSupported == null) {
            rebootSupported = other.rebootSupported;
        }
        if (renamingSupported == null) {
            renamingSupported = other.renamingSupported;
        }
        if (setupSupported == null) {
            setupSupported = other.setupSupported;
        }
        if (systemSoundEffectsSupported == null) {
            systemSoundEffectsSupported = other.systemSoundEffectsSupported;
        }
        // The enum and setting fields follow the same null-only rule; a value this report did set
        // is never replaced by the older one.
        if (audioSurroundMode == null) {
            audioSurroundMode = other.audioSurroundMode;
        }
        if (blocked_reason == null) {
            blocked_reason = other.blocked_reason;
        }
        if (controlNotifications == null) {
            controlNotifications = other.controlNotifications;
        }
        if (displayThemeSettings == null) {
            displayThemeSettings = other.displayThemeSettings;
        }
        if (meshBlockingUpdate == null) {
            meshBlockingUpdate = other.meshBlockingUpdate;
        }
        if (multichannelStatus == null) {
            multichannelStatus = other.multichannelStatus;
        }
        if (multizoneGroups == null) {
            multizoneGroups = other.multizoneGroups;
        }
        if (nightMode == null) {
            nightMode = other.nightMode;
        }
        if (proxySettings == null) {
            proxySettings = other.proxySettings;
        }
        if (signedData == null) {
            signedData = other.signedData;
        }
        if (timeFormat == null) {
            timeFormat = other.timeFormat;
        }
        if (locale == null) {
            locale = other.locale;
        }
        if (timeZone == null) {
            timeZone = other.timeZone;
        }
        if (uiFlipped == null) {
            uiFlipped = other.uiFlipped;
        }
        if (wpaState == null) {
            wpaState = other.wpaState;
        }
        // The second group of identity fields follows the same rule; connectionPort and the other
        // primitives among them are skipped.
        if (deviceId == null) {
            deviceId = other.deviceId;
        }
        if (id == null) {
            id = other.id;
        }
        if (hostAddress == null) {
            hostAddress = other.hostAddress;
        }
        if (connectionHost == null) {
            connectionHost = other.connectionHost;
        }
        if (deviceAddress == null) {
            deviceAddress = other.deviceAddress;
        }
        if (deviceType == null) {
            deviceType = other.deviceType;
        }
        if (deviceVariant == null) {
            deviceVariant = other.deviceVariant;
        }
        if (deviceModel == null) {
            deviceModel = other.deviceModel;
        }
        if (customName == null) {
            customName = other.customName;
        }
        if (sessionId == null) {
            sessionId = other.sessionId;
        }
        if (setupToken == null) {
            setupToken = other.setupToken;
        }
        if (authToken == null) {
            authToken = other.authToken;
        }
        if (appId == null) {
            appId = other.appId;
        }
        if (clientId == null) {
            clientId = other.clientId;
        }
        if (linkedId == null) {
            linkedId = other.linkedId;
        }
        if (regionCode == null) {
            regionCode = other.regionCode;
        }
        if (label == null) {
            label = other.label;
        }
        if (networkName == null) {
            networkName = other.networkName;
        }
        if (model == null) {
            model = other.model;
        }
        if (description == null) {
            description = other.description;
        }
        if (serialNumber == null) {
            serialNumber = other.serialNumber;
        }
        if (firmwareVersion == null) {
            firmwareVersion = other.firmwareVersion;
        }
        if (modelInfo == null) {
            modelInfo = other.modelInfo;
        }
        if (hotspotBssid == null) {
            hotspotBssid = other.hotspotBssid;
        }
        if (features == null) {
            features = other.features;
        }
        if (portSupported == null) {
            portSupported = other.portSupported;
        }
        if (opencastEnabled == null) {
            opencastEnabled = other.opencastEnabled;
        }
        // Filling connectionMode here changes what getState reports for this object.
        if (connectionMode == null) {
            connectionMode = other.connectionMode;
        }
        if (notificationSoundsState == null) {
            notificationSoundsState = other.notificationSoundsState;
        }
        if (buildChannel == null) {
            buildChannel = other.buildChannel;
        }
        if (certificate == null) {
            certificate = other.certificate;
        }
        if (displaySettings == null) {
            displaySettings = other.displaySettings;
        }
        // A report without time zones takes over the earlier report's list object itself.
        if (timeZones == null) {
            timeZones = other.timeZones;
        }
        if (primaryItems == null) {
            primaryItems = other.primaryItems;
        }
        if (secondaryItems == null) {
            secondaryItems = other.secondaryItems;
        }
        if (weaveDeviceId == null) {
            weaveDeviceId = other.weaveDeviceId;
        }
        if (retainedValue == null) {
            retainedValue = other.retainedValue;
        }
        if (retainedExtra == null) {
            retainedExtra = other.retainedExtra;
        }
        if (hotspotConfig == null) {
            hotspotConfig = other.hotspotConfig;
        }
        if (descriptor == null) {
            descriptor = other.descriptor;
        }
        // Shares the very same Bundle, so changes to its entries show in both reports.
        if (extras == null) {
            extras = other.extras;
        }
        if (pairable == null) {
            pairable = other.pairable;
        }
        if (portInfo == null) {
            portInfo = other.portInfo;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes every field in one fixed order that the private constructor reads back. A new
        // field needs a write here and a read there at the same position, with matching methods
        // (writeString with readString, writeInt with readInt, writeValue with readValue, and so
        // on).
        dest.writeString(name);
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeString(ipAddress);
        dest.writeString(macAddress);
        dest.writeString(manufacturer);
        dest.writeString(modelName);
        dest.writeString(productName);
        dest.writeString(castBuildRevision);
        dest.writeString(systemBuildNumber);
        dest.writeString(releaseTrack);
        dest.writeString(oemVersion);
        dest.writeString(cloudDeviceId);
        dest.writeString(countryCode);
        dest.writeString(factoryCountryCode);
        dest.writeString(publicKey);
        dest.writeString(ssdpUdn);
        dest.writeString(ssidSuffix);
        dest.writeString(tvClientId);
        dest.writeString(umaClientId);
        dest.writeString(opencastPinCode);
        // Keeps null distinct from an empty array, which createStringArray restores.
        dest.writeStringArray(intermediateCerts);
        dest.writeInt(version);
        dest.writeInt(signalLevel);
        dest.writeInt(noiseLevel);
        dest.writeInt(wpaId);
        dest.writeInt(numInitialEurekaInfo);
        dest.writeInt(otaDownloadProgress);
        dest.writeInt(previewChannelState);
        dest.writeInt(tvSetupSessionId);
        dest.writeInt(audioOutputDelayMs);
        // uptimeMillis is written as a long; the floats and the double after it keep their own
        // widths too.
        dest.writeLong(uptimeMillis);
        dest.writeFloat(aoghApiVersion);
        dest.writeFloat(highShelfGain);
        dest.writeFloat(lowShelfGain);
        dest.writeDouble(ttsVolume);
        // Primitive booleans become 1 or 0, the ints that the constructor tests with != 0.
        dest.writeInt(connected ? 1 : 0);
        dest.writeInt(ethernetConnected ? 1 : 0);
        dest.writeInt(wpaConfigured ? 1 : 0);
        dest.writeInt(tosAccepted ? 1 : 0);
        dest.writeInt(updateAvailable ? 1 : 0);
        dest.writeInt(capabilitiesLoaded ? 1 : 0);
        dest.writeInt(cloudIpc ? 1 : 0);
        dest.writeInt(autoReboot ? 1 : 0);
        dest.writeInt(digitalAudio ? 1 : 0);
        dest.writeInt(roomEqualizerEnabled ? 1 : 0);
        dest.writeInt(separateTtsVolume ? 1 : 0);
        dest.writeInt(ultrasoundReactive ? 1 : 0);
        dest.writeInt(wifiRegulatoryDomainLocked ? 1 : 0);
        dest.writeInt(statsEnabled ? 1 : 0);
        dest.writeInt(deviceIdEnabled ? 1 : 0);
        dest.writeInt(showDebugOverlay ? 1 : 0);
        dest.writeInt(systemSoundEffects ? 1 : 0);
        dest.writeInt(allowHdmiContentTypeChanges ? 1 : 0);
        dest.writeInt(audioHdr ? 1 : 0);
        dest.writeInt(disableGoogleDns ? 1 : 0);
        dest.writeInt(hdmiPrefer50hz ? 1 : 0);
        dest.writeInt(hdmiPreferHighFps ? 1 : 0);
        dest.writeInt(previewChannel ? 1 : 0);
        dest.writeInt(remoteDucking ? 1 : 0);
        dest.writeInt(adaptiveBrightnessSupported ? 1 : 0);
        dest.writeInt(aoghSupported ? 1 : 0);
        dest.writeInt(assistantSupported ? 1 : 0);
        dest.writeInt(audioSurroundModeSupported ? 1 : 0);
        dest.writeInt(bleSupported ? 1 : 0);
        dest.writeInt(bluetoothAudioSourceSupported ? 1 : 0);
        dest.writeInt(bluetoothSupported ? 1 : 0);
        dest.writeInt(cameraSensingSupported ? 1 : 0);
        dest.writeInt(castConnectSupported ? 1 : 0);
        dest.writeInt(cloudcastSupported ? 1 : 0);
        dest.writeInt(displaySupported ? 1 : 0);
        dest.writeInt(displayThemesSupported ? 1 : 0);
        dest.writeInt(faceMatchSupported ? 1 : 0);
        dest.writeInt(hotspotSupported ? 1 : 0);
        dest.writeInt(multiUserSupported ? 1 : 0);
        dest.writeInt(multichannelGroupSupported ? 1 : 0);
        dest.writeInt(multizoneSupported ? 1 : 0);
        dest.writeInt(nightModeSupportedV2 ? 1 : 0);
        dest.writeInt(proxyServerSupported ? 1 : 0);
        dest.writeInt(remoteDuckingSupported ? 1 : 0);
        dest.writeInt(roomEqualizerSupported ? 1 : 0);
        dest.writeInt(separateTtsVolumeSupported ? 1 : 0);
        dest.writeInt(setNetworkSupported ? 1 : 0);
        dest.writeInt(showDebugOverlaySupported ? 1 : 0);
        dest.writeInt(statsSupported ? 1 : 0);
        dest.writeInt(uiFlippingSupported ? 1 : 0);
        dest.writeInt(ultrasoundSupported ? 1 : 0);
        dest.writeInt(userEqSupported ? 1 : 0);
        dest.writeInt(wifiSupported ? 1 : 0);
        // writeValue records a type tag with each value, so a null Boolean is written as null and
        // read back as null.
        dest.writeValue(audioHdrSupported);
        dest.writeValue(fdrSupported);
        dest.writeValue(hdmiPrefer50hzSupported);
        dest.writeValue(hdmiPreferHighFpsSupported);
        dest.writeValue(opencastSupported);
        dest.writeValue(previewChannelSupported);
        dest.writeValue(rebootSupported);
        dest.writeValue(renamingSupported);
        dest.writeValue(setupSupported);
        dest.writeValue(systemSoundEffectsSupported);
        // Enum and object fields go through writeValue. A value of a type that writeValue cannot
        // write makes this call throw while writing.
        dest.writeValue(audioSurroundMode);
        dest.writeValue(blocked_reason);
        dest.writeValue(controlNotifications);
        dest.writeValue(displayThemeSettings);
        dest.writeValue(meshBlockingUpdate);
        dest.writeValue(multichannelStatus);
        // A list goes out with writeValue and comes back as a new ArrayList on the reading side.
        dest.writeValue(multizoneGroups);
        dest.writeValue(nightMode);
        dest.writeValue(proxySettings);
        dest.writeValue(signedData);
        dest.writeValue(timeFormat);
        dest.writeValue(locale);
        dest.writeValue(timeZone);
        dest.writeValue(uiFlipped);
        dest.writeValue(wpaState);
        dest.writeString(deviceId);
        dest.writeString(id);
        dest.writeString(hostAddress);
        dest.writeString(connectionHost);
        // connectionPort sits between strings here, exactly as in the constructor.
        dest.writeInt(connectionPort);
        dest.writeString(deviceAddress);
        dest.writeString(deviceType);
        dest.writeString(deviceVariant);
        dest.writeString(deviceModel);
        dest.writeString(customName);
        dest.writeString(sessionId);
        dest.writeString(setupToken);
        dest.writeString(authToken);
        dest.writeString(appId);
        dest.writeString(clientId);
        dest.writeString(linkedId);
        dest.writeString(regionCode);
        dest.writeString(label);
        dest.writeString(networkName);
        dest.writeString(model);
        dest.writeString(description);
        dest.writeString(serialNumber);
        dest.writeString(firmwareVersion);
        dest.writeString(modelInfo);
        dest.writeString(hotspotBssid);
        // Same null-preserving array write as intermediateCerts.
        dest.writeStringArray(features);
        dest.writeInt(buildType);
        dest.writeInt(protocolVersion);
        dest.writeInt(capabilities);
        dest.writeInt(port);
        dest.writeInt(mode);
        // writeLong pairs with the constructor's readLong; writing eventCount as an int would
        // shift every later value.
        dest.writeLong(eventCount);
        dest.writeValue(portSupported);
        dest.writeValue(opencastEnabled);
        dest.writeInt(complete ? 1 : 0);
        dest.writeInt(fetched ? 1 : 0);
        dest.writeInt(hasBattery ? 1 : 0);
        dest.writeInt(hasDisplay ? 1 : 0);
        dest.writeInt(needsAppDeviceId ? 1 : 0);
        dest.writeInt(pendingSetup ? 1 : 0);
        dest.writeInt(pendingUpdate ? 1 : 0);
        dest.writeInt(recording ? 1 : 0);
        dest.writeInt(requestPending ? 1 : 0);
        dest.writeInt(responsePending ? 1 : 0);
        dest.writeInt(soundPending ? 1 : 0);
        dest.writeInt(soundPlaying ? 1 : 0);
        dest.writeInt(supportsMultiWifi ? 1 : 0);
        dest.writeInt(usesAlternateEvent ? 1 : 0);
        dest.writeInt(confirmed ? 1 : 0);
        // A null connectionMode is written as null and keeps the receiver's getState on UNKNOWN.
        dest.writeValue(connectionMode);
        dest.writeValue(notificationSoundsState);
        dest.writeValue(buildChannel);
        dest.writeString(certificate);
        dest.writeValue(displaySettings);
        dest.writeValue(timeZones);
        dest.writeValue(primaryItems);
        dest.writeValue(secondaryItems);
        dest.writeInt(type);
        dest.writeString(weaveDeviceId);
        dest.writeString(retainedValue);
        dest.writeString(retainedExtra);
        dest.writeString(hotspotConfig);
        dest.writeInt(entryPoint);
        dest.writeInt(beaconVersion);
        dest.writeString(descriptor);
        // writeBundle writes a marker for null that readBundle turns back into null.
        dest.writeBundle(extras);
        dest.writeValue(pairable);
        dest.writeInt(skipAutoConnect ? 1 : 0);
        dest.writeInt(networkId);
        // The final write, matching the constructor's last read of portInfo.
        dest.writeString(portInfo);
    }
}
