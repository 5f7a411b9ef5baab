/*
 * Converts between a device's JSON status or settings and in-app models, in both directions. The
 * list parsers turn JSON arrays into ambient Wi-Fi samples, locale names and time-zone entries.
 * populateDeviceInfo fills a caller-supplied DeviceInfo from a status object, reading a flat
 * layout when "version" is below 7 and nested sections from 7 up; it delegates to
 * parseCapabilities, parseSignedData, applyLocale, applyTimeZone, parseMultizoneGroups and
 * parsePreviewChannelState. toJson and applySparseSettings take the same SparseArray of settings,
 * where each integer key holds one typed value: the first writes the settings as JSON in the
 * layout for the given version, and the second copies them straight onto a DeviceInfo. The only
 * shared state is a static logger, so the methods can be called in any order, but every populate
 * method changes the DeviceInfo it is given in place.
 */
package unnamed;

import android.util.Base64;
import android.util.SparseArray;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and one final logger, so there is no per-instance state and nothing to
 * set up before calling any method.
 */
public final class EurekaInfoHelper {

    /**
     * Used only by populateDeviceInfo, when the night_mode_params section fails to parse.
     */
    private static final Logger2 logger = Logger2.create("dza");

    /**
     * Builds one AmbientSample per array element, in array order. ssid, bssid and signal_level are
     * read with getString and getInt, so a missing key throws JSONException and the whole call
     * fails with no partial list returned. The other fields fall back to defaults.
     */
    public static ArrayList parseAmbientSamples(JSONArray jsonarray) throws JSONException {
        ArrayList arraylist = new ArrayList();
        int count = jsonarray.length();
        for (int i = 0; i < count; i++) {
            JSONObject jsonobject = jsonarray.getJSONObject(i);
            AmbientSample ambientsample = new AmbientSample();
            ambientsample.ssid = jsonobject.getString("ssid");
            // A missing wpa_auth defaults to the value of ErrorReason.UNKNOWN. The loop below then
            // scans the constants in declaration order and takes the first whose value matches. If
            // nothing matches, the index runs past the end and UNKNOWN is used, so an unrecognised
            // number and an absent key give the same result.
            int authValue = jsonobject.optInt("wpa_auth", ErrorReason.UNKNOWN.value);
            ErrorReason[] reasons = ErrorReason.values();
            int reasonCount = reasons.length;
            int reasonIndex = 0;
            ErrorReason errorreason;
            while (true) {

                if (reasonIndex >= reasonCount) {
                    errorreason = ErrorReason.UNKNOWN;
                    break;
                }

                errorreason = reasons[reasonIndex];
                if (errorreason.value == authValue) break;
                reasonIndex++;
            }
            ambientsample.security = errorreason;

            // Resolved the same way as wpa_auth: a linear scan over WpaCipher.values() that falls
            // back to WpaCipher.UNKNOWN when the key is missing or when no constant's value equals
            // the reported number.
            int cipherValue = jsonobject.optInt("wpa_cipher", WpaCipher.UNKNOWN.value);
            WpaCipher[] ciphers = WpaCipher.values();
            int cipherCount = ciphers.length;
            int cipherIndex = 0;
            WpaCipher wpacipher;
            for (;;) {

                if (cipherIndex >= cipherCount) {
                    wpacipher = WpaCipher.UNKNOWN;
                    break;
                }

                wpacipher = ciphers[cipherIndex];
                if (wpacipher.value == cipherValue) {
                    break;
                }

                cipherIndex++;
            }
            ambientsample.cipher = wpacipher;
            // wpa_id is optional and defaults to 0. bssid and signal_level are required, so a
            // sample missing either one makes the whole parse throw.
            ambientsample.wpaId = jsonobject.optInt("wpa_id", 0);
            ambientsample.bssid = jsonobject.getString("bssid");
            ambientsample.signalLevel = jsonobject.getInt("signal_level");

            // ap_list is a JSON array carried inside a string, so it is parsed a second time. It
            // is parsed only when Strings.emptyToNull returns non-null, and malformed text throws
            // JSONException.
            String apList = Strings.emptyToNull(jsonobject.optString("ap_list"));
            if (apList != null) {
                JSONArray apArray = new JSONArray(apList);
                int apCount = apArray.length();
                // Each entry's frequency is read with getInt, so an entry without one throws. The
                // loop stops as soon as both band flags are set, because later entries could not
                // change anything.
                for (int apIndex = 0; apIndex < apCount; apIndex++) {
                    int frequency = apArray.getJSONObject(apIndex).getInt("frequency");
                    // isFiveGhz is tested first, so a frequency it accepts is never passed to
                    // isTwoGhz. A frequency that neither accepts leaves both flags unchanged.
                    if (WifiUtils.isFiveGhz(frequency))
                    {
                        ambientsample.fiveGhz = true;
                    } else if (WifiUtils.isTwoGhz(frequency))
                    {
                        ambientsample.twoGhz = true;
                    }
                    if (ambientsample.twoGhz && ambientsample.fiveGhz)
                    {
                        break;
                    }

                }
            }

            // The sample is added even when ap_list is absent or empty. In that case twoGhz and
            // fiveGhz keep whatever values the AmbientSample constructor gave them.
            arraylist.add(ambientsample);
        }
        return arraylist;
    }

    /**
     * Maps each element to a TitledName whose key is "locale" and whose title is "display_string".
     * Both keys are required: a missing one throws JSONException, and no list is returned.
     */
    public static ArrayList parseLocales(JSONArray jsonarray) throws JSONException {
        int i = jsonarray.length();
        // The capacity is set to the element count because exactly one entry is added per element.
        ArrayList arraylist = new ArrayList(i);
        for (int k = 0; k < i; k++) {
            JSONObject jsonobject = jsonarray.getJSONObject(k);
            arraylist.add(new TitledName(jsonobject.getString("locale"), jsonobject
                        .getString("display_string")));
        }
        return arraylist;
    }

    /** The supported locales of a cloud response's data array: the same entries as parseLocales. */
    public static ArrayList parseArray(JSONArray jsonarray) throws JSONException {
        return parseLocales(jsonarray);
    }

    /** The supported time zones of a cloud response's data array: the same as parseTimeZones. */
    public static ArrayList parseArrayEntries(JSONArray jsonarray) throws JSONException {
        return parseTimeZones(jsonarray);
    }

    /** The OTA status entries a device reports over BLE: the array's elements, in order. */
    public static ArrayList fromJsonArray(JSONArray jsonarray) throws JSONException {
        // Copies each raw element unchanged. Nested objects stay as JSONObject or JSONArray, and
        // numbers stay in the boxed type that JSONArray holds.
        ArrayList arraylist = new ArrayList(jsonarray.length());
        for (int i = 0; i < jsonarray.length(); i++) {
            arraylist.add(jsonarray.get(i));
        }
        return arraylist;
    }

    /**
     * Maps each element to a TimeZoneEntry built from "timezone", "display_string" and "offset",
     * in that order. All three keys are required, and getInt throws when the offset is missing or
     * cannot be read as a number.
     */
    public static ArrayList parseTimeZones(JSONArray jsonarray)
            throws JSONException {
        int i = jsonarray.length();
        ArrayList arraylist = new ArrayList(i);
        for (int j = 0; j < i; j++) {
            JSONObject jsonobject = jsonarray.getJSONObject(j);
            arraylist.add(new TimeZoneEntry(jsonobject.getString("timezone"),
                            jsonobject.getString("display_string"), jsonobject
                            .getInt("offset")));
        }
        return arraylist;
    }

    /**
     * Builds the JSON object sent to the device from a sparse settings map. Each key is read at
     * most once and written only when its value has the expected type, so absent keys and wrongly
     * typed values are left out without any error. The version chooses the layout: from 7 up,
     * general settings go in a nested "settings" object, while below 7 they sit at the top level.
     * Opt-in flags always go in a nested "opt_in" object, and name and proxy always stay at the
     * top level.
     */
    public static JSONObject toJson(SparseArray settings, int version)
    {
        JSONObject json = new JSONObject();
        try
        {

            Object nameValue = settings.get(0);
            JSONObject settingsJson;
            // Below version 7, settingsJson is the same object as json, so every settingsJson.put
            // lands at the top level. For example, with version 6 a time zone is written as
            // json.timezone; with version 7 it ends up as json.settings.timezone.
            if(version >= 7)
              {
                settingsJson = new JSONObject();
              }else
              {
                settingsJson = json;
              }

           // Opt-in flags are collected here separately and attached near the end only if at least
           // one was written, so a request without opt-in values carries no empty "opt_in" object.
           JSONObject optInJson = new JSONObject();


            // The name goes into json directly rather than into settingsJson, so it stays at the
            // top level in both layouts.
            if((nameValue != null) && ((nameValue instanceof String)))
              {
                String name = (String)nameValue;
                json.put("name", name);
              }

            Object timeZoneValue = settings.get(1);
          if((timeZoneValue != null) && ((timeZoneValue instanceof TimeZoneEntry)))
            {
              TimeZoneEntry timeZoneEntry = (TimeZoneEntry)timeZoneValue;
              String timeZoneId = timeZoneEntry.id;
              // Only the id of the TimeZoneEntry is sent. Its display string and offset are not
              // written.
              settingsJson.put("timezone", timeZoneId);
            }

            Object timeFormatValue = settings.get(2);
          if((timeFormatValue != null) && ((timeFormatValue instanceof ClockFormat)))
            {
              ClockFormat clockFormat = (ClockFormat)timeFormatValue;
              int timeFormat = clockFormat.value;
             // The ClockFormat and CastMode values are sent as their integer codes.
             settingsJson.put("time_format", timeFormat);
            }

            Object localeValue = settings.get(3);
          if((localeValue != null) && ((localeValue instanceof TitledName)))
            {
              TitledName titledName = (TitledName)localeValue;
              String localeKey = titledName.key;
              // Only the TitledName key is sent, not its display title.
              settingsJson.put("locale", localeKey);
          }

            Object countryCodeValue = settings.get(4);
          if((countryCodeValue != null) && ((countryCodeValue instanceof String)))
            {
              String countryCode = (String)countryCodeValue;
          // The country code moves between layouts. With version 7 it becomes
          // settings.country_code; below 7 it is wrapped as {"location": {"country_code": ...}},
          // which matches the "location" object that populateDeviceInfo reads on the legacy path.
          if(version >= 7)
            {
              settingsJson.put("country_code", countryCode);
            }else
            {
              JSONObject locationJson = new JSONObject();
              locationJson.put("country_code", countryCode);
              json.put("location", locationJson);
            }
          }

           Object controlNotificationsValue = settings.get(14);
          if((controlNotificationsValue != null) && ((controlNotificationsValue instanceof CastMode)))
            {
              CastMode castMode = (CastMode)controlNotificationsValue;
              int controlNotifications = castMode.mValue;
             settingsJson.put("control_notifications", controlNotifications);
            }

            Object disableGoogleDnsValue = settings.get(20);
          // This test has no separate null check, but instanceof is already false for null, so an
          // absent key 20 is skipped just like the others.
          if((disableGoogleDnsValue instanceof Boolean))
            {
              Boolean disableGoogleDns = (Boolean)disableGoogleDnsValue;
              optInJson.put("disable_google_dns", disableGoogleDns);
            }

            Object hdmiPrefer50hzValue = settings.get(5);
          if((hdmiPrefer50hzValue != null) && ((hdmiPrefer50hzValue instanceof Boolean)))
            {
              Boolean hdmiPrefer50hz = (Boolean)hdmiPrefer50hzValue;
              optInJson.put("hdmi_prefer_50hz", hdmiPrefer50hz);
            }

            Object contentTypeChangesValue = settings.get(18);
          if((contentTypeChangesValue != null) && ((contentTypeChangesValue instanceof Boolean)))
            {
              Boolean contentTypeChanges = (Boolean)contentTypeChangesValue;
              optInJson.put("allow_hdmi_content_type_changes", contentTypeChanges);
            }

           Object debugOverlayValue = settings.get(13);
          if((debugOverlayValue != null) && ((debugOverlayValue instanceof Boolean)))
            {
              Boolean debugOverlay = (Boolean)debugOverlayValue;
              optInJson.put("show_debug_overlay", debugOverlay);
            }

           Object highFpsValue = settings.get(12);
          if((highFpsValue != null) && ((highFpsValue instanceof Boolean)))
            {
              Boolean highFps = (Boolean) highFpsValue;
              optInJson.put("hdmi_prefer_high_fps", highFps);
            }

           Object soundEffectsValue = settings.get(6);
          if((soundEffectsValue != null) && ((soundEffectsValue instanceof Boolean)))
            {
              Boolean soundEffects = (Boolean)soundEffectsValue;
             settingsJson.put("system_sound_effects", soundEffects);
            }

           Object audioHdrValue = settings.get(7);
        if((audioHdrValue != null) && ((audioHdrValue instanceof Boolean)))
          {
            Boolean audioHdr = (Boolean)audioHdrValue;
            optInJson.put("audio_hdr", audioHdr);

          }

        Object surroundModeValue = settings.get(19);
        if((surroundModeValue != null) && ((surroundModeValue instanceof AudioPassthroughMode)))
        {
          AudioPassthroughMode passthroughMode = (AudioPassthroughMode)surroundModeValue;
          int surroundMode = passthroughMode.value;
          optInJson.put("audio_surround_mode", surroundMode);
        }


        Object statsValue = settings.get(8);
        if((statsValue != null) && ((statsValue instanceof Boolean)))
          {
            Boolean stats = (Boolean)statsValue;
            // The stats flag is also written as "crash" below version 7. Both keys get the same
            // Boolean. The legacy reader in populateDeviceInfo falls back to "crash" when "stats"
            // is false.
            optInJson.put("stats", stats);
            if (version < 7) {

              optInJson.put("crash", stats);
            }
          }

        Object deviceIdValue = settings.get(9);
        // device_id is sent only for versions below 7. From version 7 up, key 9 is ignored even
        // when it holds a Boolean.
        if(version < 7) {
          if((deviceIdValue != null)&&((deviceIdValue instanceof Boolean))) {
            Boolean deviceId = (Boolean) deviceIdValue;
            optInJson.put("device_id", deviceId);
          }
        }

        Object opencastValue = settings.get(10);
        if((opencastValue != null)&&((opencastValue instanceof Boolean))) {
          Boolean opencast = (Boolean)opencastValue;
          optInJson.put("opencast", opencast);

        }
        Object previewChannelValue = settings.get(11);
        if((previewChannelValue != null) && ((previewChannelValue instanceof Boolean)))
          {
            Boolean previewChannel = (Boolean)previewChannelValue;
            optInJson.put("preview_channel", previewChannel);
          }

        Object remoteDuckingValue = settings.get(16);
        if((remoteDuckingValue != null) && ((remoteDuckingValue instanceof Boolean)))
          {
            Boolean remoteDucking = (Boolean)remoteDuckingValue;
            optInJson.put("remote_ducking", remoteDucking);
          }


          Object uiFlippedValue = settings.get(17);
        if((uiFlippedValue != null) && ((uiFlippedValue instanceof Boolean)))
          {
            Boolean uiFlipped = (Boolean)uiFlippedValue;
            optInJson.put("ui_flipped", uiFlipped);
          }

        Object proxyValue = settings.get(15);
        if((proxyValue != null) && ((proxyValue instanceof ProxySettings)))
          {
            ProxySettings proxySettings = (ProxySettings)proxyValue;
            JSONObject proxyJson = new JSONObject();
            proxyJson.put("server", proxySettings.server);
            proxyJson.put("bypass_list", proxySettings.bypassList);
            // Proxy settings are nested under a top-level "proxy" object in both layouts.
            // bypass_list is written exactly as it is held in ProxySettings.
            json.put("proxy", proxyJson);
          }

        // The length check keeps an empty "settings" object out of the request. Below version 7,
        // settingsJson is json itself, so there is nothing separate to attach.
        if ((version >= 7) && (settingsJson.length() > 0)) {

          json.put("settings", settingsJson);
        }

        if (optInJson.length() > 0) {
          json.put("opt_in", optInJson);
        }

      } catch (JSONException e) {
        // Ignored; whatever was built so far is returned.
      }
      // The returned object is never null. If a put throws, the keys written before the failure
      // are still returned.
      return json;
    }



    /**
     * Fills the given DeviceInfo from a status object, changing only fields whose keys are handled
     * below. Fields the JSON does not mention keep their earlier values, so the same DeviceInfo
     * can be refreshed again. If a required key such as mac_address is missing, JSONException
     * propagates and the device is left half-updated with whatever was assigned before that point.
     */
    public static void populateDeviceInfo(JSONObject json, DeviceInfo device)
		throws JSONException
	  {
      // A missing version reads as 0 and so selects the legacy flat layout.
      int version = json.optInt("version", 0);
	    device.version = version;
	    // The name is read before the layout split, so it comes from the top level in every
	    // version. An empty or missing name is stored as null.
	    String name = Strings.emptyToNull(json.optString("name"));
	    device.name = name;
	    if (version < 7)
	    {
	      String ssdpUdn = Strings.emptyToNull(json.optString("ssdp_udn"));
	      device.ssdpUdn = ssdpUdn;
	      int buildType = json.optInt("build_type", -1);
	      device.setBuildType(buildType);
	      String castBuildRevision = Strings.emptyToNull(json.optString("build_version"));
	      device.castBuildRevision = castBuildRevision;
        // Both build fields are filled from the same "build_version" key in this layout.
        String systemBuildNumber = Strings.emptyToNull(json.optString("build_version"));
	      device.systemBuildNumber = systemBuildNumber;
	      String releaseTrack = Strings.emptyToNull(json.optString("release_track"));
	      device.releaseTrack = releaseTrack;
	      int previewChannelState = parsePreviewChannelState(json);
	      device.previewChannelState = previewChannelState;
	      double uptimeSeconds = json.optDouble("uptime", 0.0D);
	      // The device reports uptime in seconds as a possibly fractional number. For example,
	      // 12.5 becomes 12500 ms; the cast to long drops any fraction below a millisecond. A
	      // missing value gives 0.
	      long uptimeMillis = (long) (uptimeSeconds * 1000.0D);
	      device.uptimeMillis = uptimeMillis;
	      boolean hasUpdate = json.optBoolean("has_update", false);
	      device.updateAvailable = hasUpdate;
	      String ipAddress = json.optString("ip_address");
	      device.ipAddress = ipAddress;
	      // Required: getString throws when mac_address is missing, which aborts the rest of this
	      // method.
	      String macAddress = json.getString("mac_address");
	      device.macAddress = macAddress;
	      boolean connected = json.optBoolean("connected", false);
	      device.connected = connected;
	      boolean ethernetConnected = json.optBoolean("ethernet_connected", false);
	      device.ethernetConnected = ethernetConnected;
	      boolean tosAccepted = json.optBoolean("tos_accepted", false);
	      device.tosAccepted = tosAccepted;
	      String bssid = json.optString("bssid");
	      device.bssid = bssid;
	      String ssid = json.optString("ssid");
	      device.ssid = ssid;
	      String hotspotBssid = json.optString("hotspot_bssid");
	      device.setHotspotBssid(hotspotBssid);
	      WpaState wpaState = WpaState.fromValue(json.optInt("wpa_state", WpaState.UNKNOWN.value));
	      device.wpaState = wpaState;
	      ConnectionMode setupState = ConnectionMode.fromValue(json.optInt("setup_state", ConnectionMode.UNKNOWN.value));
	      device.connectionMode = setupState;
	      boolean wpaConfigured = json.optBoolean("wpa_configured", false);
	      device.wpaConfigured = wpaConfigured;
	      int wpaId = json.optInt("wpa_id", 0);
	      device.wpaId = wpaId;
	      int signalLevel = json.optInt("signal_level", 0);
	      device.signalLevel = signalLevel;
	      int noiseLevel = json.optInt("noise_level", 0);
	      device.noiseLevel = noiseLevel;
	      String publicKey = Strings.emptyToNull(json.optString("public_key"));
	      device.publicKey = publicKey;
	      // A missing time_format defaults to the HOURS_12 code before fromValue turns it into a
	      // ClockFormat.
	      ClockFormat timeFormat = ClockFormat.fromValue(json.optInt("time_format", ClockFormat.HOURS_12.value));
	      device.timeFormat = timeFormat;
	      String opencastPinCode = Strings.emptyToNull(json.optString("opencast_pin_code"));
	      device.opencastPinCode = opencastPinCode;
	      // The optional "detail" object supplies the display strings for the time zone and locale
	      // named at the top level. A null detail still lets both be set, but without display
	      // text.
	      JSONObject detail = json.optJSONObject("detail");
	      String LocaleName = Strings.emptyToNull(json.optString("locale"));
	      String timeZoneName = Strings.emptyToNull(json.optString("timezone"));
	      applyTimeZone(timeZoneName, detail, device);
	      applyLocale(LocaleName, detail, device);
	      if ((detail != null) && (detail.has("model_name")))
	      {
	        String modelName = detail.getString("model_name");
	        device.modelName = modelName;
	      }
	      // The legacy country code sits in a nested "location" object, the same shape toJson
	      // writes below version 7. optString yields an empty string, not null, when country_code
	      // is missing.
	      if (json.has("location"))
	      {
	        JSONObject location = json.getJSONObject("location");
	        String countryCode = location.optString("country_code");
	        device.countryCode = countryCode;
	      }
	      // Signed data is handled the same way in both layouts. See parseSignedData for when the
	      // device is left untouched.
	      parseSignedData(json, device);
	      if (json.has("opt_in"))
	      {
	        JSONObject optIn = json.getJSONObject("opt_in");
	        // In the legacy layout, stats=true turns statistics on directly. Otherwise the "crash"
	        // flag decides. For example, {"stats": false, "crash": true} still sets statsEnabled
	        // to true, and an opt_in with neither key sets it to false.
	        if (optIn.optBoolean("stats", false))
	        {
	          device.statsEnabled = true;
	          boolean deviceIdEnabled = optIn.optBoolean("device_id", false);
	          device.deviceIdEnabled = deviceIdEnabled;
            // When the key is missing, opencast is passed as null rather than false, so "not
            // reported" and "disabled" stay distinct.
            if (!optIn.has("opencast")) {
              device.setOpencastEnabled(null);
	          } else {
              boolean opencast = optIn.optBoolean("opencast", false);
              device.setOpencastEnabled(opencast);
            }
	        } else {
            boolean crash = optIn.optBoolean("crash", false);
            device.statsEnabled = crash;
            boolean deviceID = optIn.optBoolean("device_id", false);
            device.deviceIdEnabled = deviceID;
            if (!optIn.has("opencast")) {
                device.setOpencastEnabled(null);
            } else {
                boolean opencast = optIn.optBoolean("opencast", false);
                device.setOpencastEnabled(opencast);

            }
          }
        }
	      if (json.has("setup_stats"))
	      {
	        JSONObject setupStats = json.getJSONObject("setup_stats");
	        // optInt without a default returns 0 when the count is missing or not numeric.
	        int num = setupStats.optInt("num_initial_eureka_info");
	        device.numInitialEurekaInfo = num;
	      }

	    }
      else
	    {
	      // From version 7 up, every section is optional. A missing section leaves the matching
	      // DeviceInfo fields as they were, rather than resetting them.
	      JSONObject buildInfo = json.optJSONObject("build_info");
	      if (buildInfo != null)
	      {
	        int buildType = buildInfo.optInt("build_type", -1);
	        device.setBuildType(buildType);
	        String castBuildRevision = Strings.emptyToNull(buildInfo.optString("cast_build_revision"));
	        device.castBuildRevision = castBuildRevision;
	        String systemBuildNumber = Strings.emptyToNull(buildInfo.optString("system_build_number"));
	        device.systemBuildNumber = systemBuildNumber;
	        String oemVersion = Strings.emptyToNull(buildInfo.optString("oem_version"));
	        device.oemVersion = oemVersion;
	        String releaseTrack = Strings.emptyToNull(buildInfo.optString("release_track"));
	        device.releaseTrack = releaseTrack;
	        int previewChannelState = parsePreviewChannelState(buildInfo);
	        device.previewChannelState = previewChannelState;
	      }
	      JSONObject proxy = json.optJSONObject("proxy");


	      if (proxy != null)
	      {
	        // optString turns a missing server or bypass_list into an empty string, not null.
	        ProxySettings proxySettings = new ProxySettings(proxy.optString("server"), proxy.optString("bypass_list"));
          device.proxySettings = proxySettings;
	      }
	      JSONObject deviceInfo = json.optJSONObject("device_info");


	      if (deviceInfo != null)
	      {
	        String manufacturer = Strings.emptyToNull(deviceInfo.optString("manufacturer"));
	        device.manufacturer = manufacturer;
	        String modelName = Strings.emptyToNull(deviceInfo.optString("model_name"));
	        device.modelName = modelName;
	        String productName = Strings.emptyToNull(deviceInfo.optString("product_name"));
	        device.productName = productName;
	        String factoryCountryCode = Strings.emptyToNull(deviceInfo.optString("factory_country_code"));
	        device.factoryCountryCode = factoryCountryCode;
	        JSONObject capabilities = deviceInfo.optJSONObject("capabilities");
	        if (capabilities != null) {
            // Capabilities are read only when device_info holds a capabilities object. Otherwise
            // capabilitiesLoaded and all capability flags keep their earlier values.
            parseCapabilities(capabilities, device);
	        }
	        // Same seconds-to-milliseconds conversion as on the legacy path, e.g. 3.25 s becomes
	        // 3250 ms.
	        double uptimeSeconds = deviceInfo.optDouble("uptime", 0.0D);
	        long uptimeMillis = (long) (uptimeSeconds * 1000.0D);
	        device.uptimeMillis = uptimeMillis;
	        String ssdpUdn = Strings.emptyToNull(deviceInfo.optString("ssdp_udn"));
	        device.ssdpUdn = ssdpUdn;
          String umaClientId = Strings.emptyToNull(deviceInfo.optString("uma_client_id"));
          device.umaClientId = umaClientId;
	        // mac_address is required inside device_info. If it is missing, getString throws, the
	        // call stops here, and no later section is applied.
	        String macAddress = deviceInfo.getString("mac_address");
	        device.macAddress = macAddress;
	        String hotspotBssid = deviceInfo.optString("hotspot_bssid");
	        device.setHotspotBssid(hotspotBssid);
	        String publicKey = Strings.emptyToNull(deviceInfo.optString("public_key"));
	        device.publicKey = publicKey;
          String cloudDeviceId = Strings.emptyToNull(deviceInfo.optString("cloud_device_id"));
          device.cloudDeviceId = cloudDeviceId;
	        String weaveDeviceId = Strings.emptyToNull(deviceInfo.optString("weave_device_id"));
	        // Only a non-null id is stored, so an absent id never overwrites one set
	        // earlier.
	        if (weaveDeviceId != null) {
             device.weaveDeviceId = weaveDeviceId;
	        }
          // Missing values become 0 for the session id and an empty string for the client id, so
          // both are overwritten on every device_info read.
          int tvSetupSessionId = deviceInfo.optInt("tv_setup_session_id");
          device.tvSetupSessionId = tvSetupSessionId;
          String tvClientId = deviceInfo.optString("tv_client_id");
          device.tvClientId = tvClientId;
	      }
	      JSONObject otaStatus = json.optJSONObject("ota_status");
	      if (otaStatus != null)
	      {
	        // Here the update flag comes from ota_status.ready_to_apply rather than has_update.
	        // auto_reboot defaults to true and download_progress to 0.
	        boolean readyToApply = otaStatus.optBoolean("ready_to_apply", false);
	        device.updateAvailable = readyToApply;
	        int downloadProgress = otaStatus.optInt("download_progress", 0);
	        device.otaDownloadProgress = downloadProgress;
	        boolean autoReboot = otaStatus.optBoolean("auto_reboot", true);
	        device.autoReboot = autoReboot;
	      }
	      JSONObject net = json.optJSONObject("net");
	      if (net != null)
	      {
	        String ipAddress = net.optString("ip_address");
	        device.ipAddress = ipAddress;
	        boolean online = net.optBoolean("online", false);
	        // The "online" key in net fills the same connected field that the legacy layout fills
	        // from "connected".
	        device.connected = online;
	        boolean ethernetConnected = net.optBoolean("ethernet_connected", false);
	        device.ethernetConnected = ethernetConnected;
	      }
	      JSONObject wifi = json.optJSONObject("wifi");
	      if (wifi != null)
	      {
	        String bssid = wifi.optString("bssid");
	        device.bssid = bssid;
	        String ssid = wifi.optString("ssid");
	        device.ssid = ssid;
	        // WpaState.fromValue gets WpaState.UNKNOWN's code when wpa_state is missing. Level and
	        // id fields default to 0.
	        WpaState wpaState = WpaState.fromValue(wifi.optInt("wpa_state", WpaState.UNKNOWN.value));
	        device.wpaState = wpaState;
	        boolean wpaConfigured = wifi.optBoolean("wpa_configured", false);
	        device.wpaConfigured = wpaConfigured;
	        int wpaId = wifi.optInt("wpa_id", 0);
	        device.wpaId = wpaId;
	        int signalLevel = wifi.optInt("signal_level", 0);
	        device.signalLevel = signalLevel;
	        int noiseLevel = wifi.optInt("noise_level", 0);
	        device.noiseLevel = noiseLevel;
	      }
	      JSONObject setup = json.optJSONObject("setup");
	      if (setup != null)
	      {
	        boolean tosAccepted = setup.optBoolean("tos_accepted", false);
	        device.tosAccepted = tosAccepted;
	        String ssidSuffix = setup.optString("ssid_suffix");
	        device.ssidSuffix = ssidSuffix;
	        ConnectionMode setupState = ConnectionMode.fromValue(setup.optInt("setup_state", ConnectionMode.UNKNOWN.value));
	        device.connectionMode = setupState;
	        // The initial-info count is nested as setup.stats here, not as the top-level
	        // setup_stats used by the legacy layout.
	        if (setup.has("stats"))
	        {
	          JSONObject stats = setup.getJSONObject("stats");
	          int num = stats.optInt("num_initial_eureka_info");
	          device.numInitialEurekaInfo = num;
	        }
	      }
	      // detail is read from the top level and only used inside the settings block, to supply
	      // display strings for the time zone and locale.
	      JSONObject detail = json.optJSONObject("detail");
	      JSONObject settings = json.optJSONObject("settings");
	      if (settings != null)
	      {
	        // An empty or missing timezone or locale is passed on as null, which clears
	        // device.timeZone or device.locale rather than keeping an old value.
	        String timeZoneName = Strings.emptyToNull(settings.optString("timezone"));
	        applyTimeZone(timeZoneName, detail, device);
	        ClockFormat timeFormat = ClockFormat.fromValue(settings.optInt("time_format", ClockFormat.HOURS_12.value));
	        device.timeFormat = timeFormat;
	        String localeName = Strings.emptyToNull(settings.optString("locale"));
	        applyLocale(localeName, detail, device);
	        String countryCode = Strings.emptyToNull(settings.optString("country_code"));
	        device.countryCode = countryCode;
	        boolean systemSoundEffects = settings.optBoolean("system_sound_effects", false);
	        device.systemSoundEffects = systemSoundEffects;
	        // A missing key defaults to NOT_SUPPORTED's code. The loop takes the first CastMode
	        // whose mValue matches, and if the reported code matches none, the result is still
	        // NOT_SUPPORTED.
	        int controlValue = settings.optInt("control_notifications", CastMode.NOT_SUPPORTED.mValue);
	        CastMode[] castModes = CastMode.values();
	        int castModeCount = castModes.length;
	        for (int index = 0; ; index++)
	        {
	          if (index >= castModeCount)
	          {
	            device.controlNotifications = CastMode.NOT_SUPPORTED;
              break;
	          }
	          CastMode castMode = castModes[index];
	          if (controlValue == castMode.mValue)
	          {
	            device.controlNotifications = castMode;
              break;
	          }
	        }
	      }
	      // A section that fails to parse is logged and clears nightMode to null. The exception is
	      // caught here, so the rest of the device info is still applied.
	      JSONObject nightModeParams = json.optJSONObject("night_mode_params");
	      if (nightModeParams != null) {
	        try
	        {
	          DeviceSettings nightModeSettings = DeviceSettings.fromJson(nightModeParams);
	          device.nightMode = nightModeSettings;
	        }
	        catch (JSONException e)
	        {
	          Log2.logWithCause(logger.atError(), "Failed to parse NightModel in json", '\u0482', e);
	          device.nightMode = null;
	        }
	      }

	      // In this layout, flags read under has() keep their earlier value when the key is
	      // absent. Flags read without has(), such as audio_hdr, stats, cloud_ipc,
	      // show_debug_overlay and remote_ducking, are reset to false whenever opt_in is present
	      // but does not mention them.
	      JSONObject optIn = json.optJSONObject("opt_in");
	      if (optIn != null){

              if (optIn.has("disable_google_dns"))
              {
                boolean disableGoogleDns = optIn.optBoolean("disable_google_dns", false);
                device.disableGoogleDns = disableGoogleDns;
              }

              if (optIn.has("hdmi_prefer_50hz"))
              {
                boolean hdmiPrefer50hz = optIn.optBoolean("hdmi_prefer_50hz", false);
                device.hdmiPrefer50hz = hdmiPrefer50hz;
              }
              if (optIn.has("allow_hdmi_content_type_changes"))
              {
                boolean contentTypeChanges = optIn.optBoolean("allow_hdmi_content_type_changes", true);
                device.allowHdmiContentTypeChanges = contentTypeChanges;
              }
              if (optIn.has("hdmi_prefer_high_fps"))
              {
                boolean hdmiPreferHighFps = optIn.optBoolean("hdmi_prefer_high_fps", false);
                device.hdmiPreferHighFps = hdmiPreferHighFps;
              }
              boolean audioHdr = optIn.optBoolean("audio_hdr", false);
              device.audioHdr = audioHdr;
              boolean stats = optIn.optBoolean("stats", false);
              device.statsEnabled = stats;
              // As on the legacy path, a missing key gives null rather than false, so "not
              // reported" and "disabled" remain distinct.
              if (!optIn.has("opencast")) {
                  device.setOpencastEnabled(null);
              } else {
                  boolean opencast = optIn.optBoolean("opencast", false);
                  device.setOpencastEnabled(opencast);
              }
              if (optIn.has("preview_channel"))
              {
                boolean previewChannel = optIn.optBoolean("preview_channel", false);
                device.previewChannel = previewChannel;
              }
              boolean cloudIpc = optIn.optBoolean("cloud_ipc", false);
              device.cloudIpc = cloudIpc;
              boolean showDebugOverlay = optIn.optBoolean("show_debug_overlay", false);
              device.showDebugOverlay = showDebugOverlay;
              // The flag is stored as a ToggleState only when reported, so an earlier value
              // survives an opt_in that does not mention it.
              if (optIn.has("ui_flipped"))
              {
                boolean uiFlipped = optIn.optBoolean("ui_flipped", false);
                if (uiFlipped) {
                    device.uiFlipped = ToggleState.ON;
                } else {
                    device.uiFlipped = ToggleState.OFF;
                }
              }
              boolean remoteDucking = optIn.optBoolean("remote_ducking", false);
              device.remoteDucking = remoteDucking;
              if (optIn.has("audio_surround_mode"))
              {
                // The surround mode is looked up only when the key is present. A code that matches
                // no AudioPassthroughMode falls back to AUTO_DETECT.
                int surroundValue = optIn.optInt("audio_surround_mode", AudioPassthroughMode.AUTO_DETECT.value);
                AudioPassthroughMode[] passthroughModes = AudioPassthroughMode.values();
                int passthroughModeCount = passthroughModes.length;
                for (int index = 0; ; index++)
                {
                  if (index >= passthroughModeCount) {
                    device.audioSurroundMode = AudioPassthroughMode.AUTO_DETECT;
                    break;
                  }
                AudioPassthroughMode passthroughMode = passthroughModes[index];
                if (surroundValue == passthroughMode.value) {
                  device.audioSurroundMode = passthroughMode;
                  break;
                }
           }
         }
    }
	      JSONObject opencast = json.optJSONObject("opencast");
	      if (opencast != null)
	      {
	        // An empty or missing pin_code clears the stored pin to null.
	        String pinCode = Strings.emptyToNull(opencast.optString("pin_code"));
	        device.opencastPinCode = pinCode;
	      }
	      JSONObject audio = json.optJSONObject("audio");
	      if (audio != null)
	      {
	        boolean digital = audio.optBoolean("digital", false);
	        device.digitalAudio = digital;
	      }
	      JSONObject userEq = json.optJSONObject("user_eq");
	      if (userEq != null)
	      {
          float highShelfGain;
          float lowShelfGain;
	        // Each shelf gain is read only when its object is present, so a missing shelf keeps
	        // the earlier gain. gain_db is read as a string and converted with Float.parseFloat. A
	        // value that is not a number throws NumberFormatException, which is not caught here.
	        if (userEq.has("high_shelf"))
	        {
	          highShelfGain = Float.parseFloat(userEq.getJSONObject("high_shelf").getString("gain_db"));
	          device.highShelfGain = highShelfGain;
	        }
	        if (userEq.has("low_shelf"))
	        {
	          lowShelfGain = Float.parseFloat(userEq.getJSONObject("low_shelf").getString("gain_db"));
	          device.lowShelfGain = lowShelfGain;
	        }
	      }
	      JSONObject roomEqualizer = json.optJSONObject("room_equalizer");
	      if (roomEqualizer != null)
	      {
	        boolean roomEqualizerEnabled = roomEqualizer.optBoolean("enable", false);
	        device.roomEqualizerEnabled = roomEqualizerEnabled;
	        String blockedReason = roomEqualizer.optString("blocked_reason", "");
	        // blocked_reason is matched by string equality against each MicrophoneStatus value, in
	        // declaration order. A reason that equals none of them leaves the status as
	        // NOT_BLOCKED.
	        MicrophoneStatus[] microphoneStatuses = MicrophoneStatus.values();
	        int microphoneStatusCount = microphoneStatuses.length;
	        for (int index = 0; ; index++)
	        {
	          if (index >= microphoneStatusCount)
	          {
	            device.blocked_reason = MicrophoneStatus.NOT_BLOCKED;
                break;
	          }
	          MicrophoneStatus microphoneStatus = microphoneStatuses[index];
	          if (microphoneStatus.value.equals(blockedReason))
	          {
	            device.blocked_reason = microphoneStatus;
                break;
	          }
	        }
	      }
	      JSONObject ultrasound = json.optJSONObject("ultrasound");
	      if (ultrasound != null)
	        {
	          // Without an explicit default, optBoolean gives false when enable_reactive is
	          // missing.
	          boolean enableReactive = ultrasound.optBoolean("enable_reactive");
	          device.ultrasoundReactive = enableReactive;
	        }

	      JSONObject ttsVolume = json.optJSONObject("tts_volume");
	      if (ttsVolume != null)
	      {
	        boolean separateVolume = ttsVolume.optBoolean("enable_separate_volume", false);
	        device.separateTtsVolume = separateVolume;
	        // A missing tts_volume gives 0.0, and separate volume defaults to off.
	        double volume = ttsVolume.optDouble("tts_volume", 0.0D);
	        device.ttsVolume = volume;
	      }

	      JSONObject displayThemeParams = json.optJSONObject("display_theme_params");
	      if (displayThemeParams != null)
	      {
          DisplayTheme displayTheme;
	        // A missing theme, or a name with no entry in byValue, falls back to LIGHT.
	        if (displayThemeParams.has("theme"))
	        {
		        displayTheme = (DisplayTheme)DisplayTheme.byValue.get(displayThemeParams.getString("theme"));
		        if (displayTheme == null)
		          displayTheme = DisplayTheme.LIGHT;
	        }else
	        {
                displayTheme = DisplayTheme.LIGHT;
	        }

          // Like the theme, a missing auto_theme_option, or one with no entry in BY_VALUE, falls
          // back to SUNRISE_SUNSET.
          AutoNightModeType autoModeType;
	        if (displayThemeParams.has("auto_theme_option"))
	        {
		        autoModeType = (AutoNightModeType)AutoNightModeType.BY_VALUE.get(displayThemeParams.getString("auto_theme_option"));
		        if (autoModeType == null)
		          autoModeType= AutoNightModeType.SUNRISE_SUNSET;
	        }else
	        {
	          autoModeType = AutoNightModeType.SUNRISE_SUNSET;
	        }

	        DisplayThemeSettings displayThemeSettings = new DisplayThemeSettings(displayTheme, autoModeType);
	        device.displayThemeSettings = displayThemeSettings;
	      }

	      JSONObject multizone = json.optJSONObject("multizone");
	      if (multizone != null)
	      {
          // Stays null when no state matches the reported value.
          MultichannelState multichannelState = null;
	        // A missing status defaults to NOT_MULTICHANNEL's code, which the loop below then
	        // resolves back to NOT_MULTICHANNEL.
	        int statusValue = multizone.optInt("multichannel_status", MultichannelState.NOT_MULTICHANNEL.value);

	        MultichannelState[] multichannelStates = MultichannelState.values();
	        int multichannelStateCount = multichannelStates.length;
	        for (int index = 0; index < multichannelStateCount; index++)
	        {
	          if (multichannelStates[index].value == statusValue)
	          {
	            multichannelState = multichannelStates[index];
              break;
	          }
	        }
	        device.multichannelStatus = multichannelState;
	        // The delay is reported in microseconds and converted with truncation, e.g. 25000 µs
	        // becomes 25 ms and 1500 µs becomes 1 ms. A missing value gives 0.
	        device.audioOutputDelayMs = (int)TimeUnit.MICROSECONDS.toMillis(multizone.optInt("audio_output_delay"));
	        ArrayList groups = new ArrayList();
	        // Static groups come first, followed by dynamic groups, in a new list that replaces
	        // the old one. If either array is missing, it adds nothing.
	        groups.addAll(parseMultizoneGroups(multizone.optJSONArray("groups")));
          groups.addAll(parseMultizoneGroups(multizone.optJSONArray("dynamic_groups")));
          device.multizoneGroups = groups;
	      }

        // Signed data is read in this layout too, after all the other sections have been applied.
        parseSignedData(json, device);
	      JSONObject aogh = json.optJSONObject("aogh");
	      if (aogh != null)
        device.aoghApiVersion = (float)aogh.optDouble("aogh_api_version");
	      JSONObject mesh = json.optJSONObject("mesh");

	      if (mesh != null)
	      {
	        // A missing blocking_update reads as 0. A code that matches no AuthRequirement is
	        // stored as UNKNOWN.
	        int blockingUpdate = mesh.optInt("blocking_update", 0);
	        AuthRequirement[] authRequirements = AuthRequirement.values();
	        int authRequirementCount = authRequirements.length;
          AuthRequirement authRequirement;
	        for (int index = 0; ; index++)
	        {
	          if (index >= authRequirementCount)
	          {
                authRequirement = AuthRequirement.UNKNOWN;
                device.meshBlockingUpdate = authRequirement;

                break;
	          }
	          authRequirement = authRequirements[index];
	          if (authRequirement.value == blockingUpdate)
	          {
	            device.meshBlockingUpdate = authRequirement;
	            break;
	          }
	        }
	      }
	    }
	  }

	  /**
	   * Copies capability flags onto the device. Flags stored as primitive booleans get a default
	   * when their key is missing: true for display, wifi, hotspot and stats, false for all
	   * others. Flags read through has() are stored as null when missing, so callers can tell "not
	   * reported" from "reported false".
	   */
	  public static void parseCapabilities(JSONObject capabilities, DeviceInfo device)
	  {
	    // Set before any flag is read, and left true even if later reads use their fallbacks.
	    device.capabilitiesLoaded = true;
	    boolean displaySupported = capabilities.optBoolean("display_supported", true);
	    device.displaySupported = displaySupported;
	    boolean wifiSupported = capabilities.optBoolean("wifi_supported", true);
	    device.wifiSupported = wifiSupported;
	    boolean regulatoryDomainLocked = capabilities.optBoolean("wifi_regulatory_domain_locked", false);
	    device.wifiRegulatoryDomainLocked = regulatoryDomainLocked;
	    boolean hotspotSupported = capabilities.optBoolean("hotspot_supported", true);
	    device.hotspotSupported = hotspotSupported;
	    boolean bleSupported = capabilities.optBoolean("ble_supported", false);
	    device.bleSupported = bleSupported;
	    boolean multizoneSupported = capabilities.optBoolean("multizone_supported", false);
	    device.multizoneSupported = multizoneSupported;
	    boolean cloudcastSupported = capabilities.optBoolean("cloudcast_supported", false);
	    device.cloudcastSupported = cloudcastSupported;
	    boolean assistantSupported = capabilities.optBoolean("assistant_supported", false);
	    device.assistantSupported = assistantSupported;
	    boolean multiUserSupported = capabilities.optBoolean("multi_user_supported", false);
	    device.multiUserSupported = multiUserSupported;
	    boolean proxyServerSupported = capabilities.optBoolean("proxy_server_supported", false);
	    device.proxyServerSupported = proxyServerSupported;
	    boolean bluetoothSupported = capabilities.optBoolean("bluetooth_supported", false);
	    device.bluetoothSupported = bluetoothSupported;
	    boolean nightModeSupportedV2 = capabilities.optBoolean("night_mode_supported_v2", false);
	    device.nightModeSupportedV2 = nightModeSupportedV2;
	    boolean adaptiveBrightnessSupported = capabilities.optBoolean("adaptive_brightness_supported", false);
	    device.adaptiveBrightnessSupported = adaptiveBrightnessSupported;
	    boolean displayThemesSupported = capabilities.optBoolean("display_themes_supported", false);
	    device.displayThemesSupported = displayThemesSupported;
	    boolean showDebugOverlaySupported = capabilities.optBoolean("show_debug_overlay_supported", false);
	    device.showDebugOverlaySupported = showDebugOverlaySupported;
	    boolean uiFlippingSupported = capabilities.optBoolean("ui_flipping_supported", false);
	    device.uiFlippingSupported = uiFlippingSupported;
	    boolean bluetoothAudioSourceSupported = capabilities.optBoolean("bluetooth_audio_source_supported", false);
	    device.bluetoothAudioSourceSupported = bluetoothAudioSourceSupported;
	    boolean audioSurroundModeSupported = capabilities.optBoolean("audio_surround_mode_supported", false);
	    device.audioSurroundModeSupported = audioSurroundModeSupported;

	    // When the key is present, optBoolean's false fallback applies only to a value that cannot
	    // be read as a boolean.
	    if (capabilities.has("fdr_supported"))
	      device.fdrSupported = capabilities.optBoolean("fdr_supported", false);
	    else
	      device.fdrSupported = null;
	    if (capabilities.has("reboot_supported"))
	      device.rebootSupported = capabilities.optBoolean("reboot_supported", false);
	    else
	      device.rebootSupported = null;
	    if (capabilities.has("setup_supported"))
	      device.setupSupported = capabilities.optBoolean("setup_supported", false);
	    else
	      device.setupSupported = null;
	    if (capabilities.has("system_sound_effects_supported"))
	      device.systemSoundEffectsSupported = capabilities.optBoolean("system_sound_effects_supported", false);
	    else
	      device.systemSoundEffectsSupported = null;
	    if (capabilities.has("audio_hdr_supported"))
	      device.audioHdrSupported = capabilities.optBoolean("audio_hdr_supported", false);
	    else
	      device.audioHdrSupported = null;
	    if (capabilities.has("hdmi_prefer_50hz_supported"))
	      device.hdmiPrefer50hzSupported = capabilities.optBoolean("hdmi_prefer_50hz_supported", false);
	    else
	      device.hdmiPrefer50hzSupported = null;
	    if (capabilities.has("hdmi_prefer_high_fps_supported"))
	      device.hdmiPreferHighFpsSupported = capabilities.optBoolean("hdmi_prefer_high_fps_supported", false);
	    else
	      device.hdmiPreferHighFpsSupported = null;
	    if (capabilities.has("opencast_supported"))
	      device.opencastSupported = capabilities.optBoolean("opencast_supported", false);
	    else
	      device.opencastSupported = null;
	    if (capabilities.has("preview_channel_supported"))
	      device.previewChannelSupported = capabilities.optBoolean("preview_channel_supported", false);
	    else
	      device.previewChannelSupported = null;
	    if (capabilities.has("renaming_supported"))
	      device.renamingSupported = capabilities.optBoolean("renaming_supported", false);
	    else
	      device.renamingSupported = null;
	    boolean statsSupported = capabilities.optBoolean("stats_supported", true);
	    device.statsSupported = statsSupported;
	    boolean remoteDuckingSupported = capabilities.optBoolean("remote_ducking_supported", false);
	    device.remoteDuckingSupported = remoteDuckingSupported;
	    boolean multichannelGroupSupported = capabilities.optBoolean("multichannel_group_supported", false);
	    device.multichannelGroupSupported = multichannelGroupSupported;
	    boolean userEqSupported = capabilities.optBoolean("user_eq_supported", false);
	    device.userEqSupported = userEqSupported;
	    boolean roomEqualizerSupported = capabilities.optBoolean("room_equalizer_supported", false);
	    device.roomEqualizerSupported = roomEqualizerSupported;
	    boolean aoghSupported = capabilities.optBoolean("aogh_supported", false);
	    device.aoghSupported = aoghSupported;
	    boolean cameraSensingSupported = capabilities.optBoolean("camera_sensing_supported", false);
	    device.cameraSensingSupported = cameraSensingSupported;
	    boolean faceMatchSupported = capabilities.optBoolean("face_match_supported", false);
	    device.faceMatchSupported = faceMatchSupported;
	    boolean ultrasoundSupported = capabilities.optBoolean("ultrasound_supported", false);
	    device.ultrasoundSupported = ultrasoundSupported;
	    boolean separateTtsVolumeSupported = capabilities.optBoolean("separate_tts_volume_supported", false);
	    device.separateTtsVolumeSupported = separateTtsVolumeSupported;
	    boolean castConnectSupported = capabilities.optBoolean("cast_connect_supported", false);
	    device.castConnectSupported = castConnectSupported;
      boolean setNetworkSupported = capabilities.optBoolean("set_network_supported", false);
      device.setNetworkSupported = setNetworkSupported;
	  }

    /**
     * Reads the optional "sign" object. The device is changed only when certificate, nonce and
     * signed_data all come back non-null from Strings.emptyToNull. Otherwise the method returns
     * with earlier signed data left in place.
     */
    public static void parseSignedData(JSONObject json, DeviceInfo device)
    {
      // Both a missing "sign" key and one that is not a JSON object make optJSONObject return
      // null, so the method returns with no change.
      JSONObject sign = json.optJSONObject("sign");
      if (sign == null){
        return;
      }
      String certificate = Strings.emptyToNull(sign.optString("certificate"));
      String nonce = Strings.emptyToNull(sign.optString("nonce"));
      String signedData = Strings.emptyToNull(sign.optString("signed_data"));
    if ((certificate == null) || (nonce == null) || (signedData == null)) {
        return;
    }

    // The index is declared outside the loop, but it is used only inside it, starting at 0.
    JSONArray intermediateCerts = sign.optJSONArray("intermediate_certs");
    int i = 0;

    // Flag 0 selects Base64.DEFAULT. Text that is not valid Base64 makes decode throw
    // IllegalArgumentException, which this method does not catch.
    byte[] signedBytes = Base64.decode(signedData.getBytes(), 0);
    BinaryPayload payload = new BinaryPayload(certificate, nonce, signedBytes);
      // The payload is replaced before the intermediate certificates are read. When the array is
      // missing or empty, intermediateCerts keeps its earlier value even though the payload has
      // changed.
      device.signedData = payload;

    if ((intermediateCerts != null) && (intermediateCerts.length() > 0)) {
        String[] certs = new String[intermediateCerts.length()];
        for (; i < intermediateCerts.length(); i++) {
            // An empty or missing entry is stored as null at its index, so the result always has
            // the same length as the JSON array.
            String cert = Strings.emptyToNull(intermediateCerts.optString(i));
            certs[i] = cert;
        }
        device.intermediateCerts = certs;
      }
  }

  /**
   * Copies the same keyed settings that toJson serialises directly onto a DeviceInfo, with no JSON
   * in between. Each key is applied only when it holds the expected type, so absent or wrongly
   * typed entries leave the field unchanged. The version affects only key 9, which is applied
   * below version 7. Key 17 is converted to ToggleState, and key 10 goes through
   * setOpencastEnabled instead of direct field assignment.
   */
  public static void applySparseSettings(SparseArray settings, DeviceInfo device, int version)
  {

    Object nameValue = settings.get(0);
    if ((nameValue != null) && ((nameValue instanceof String))){
        String name = (String)nameValue;
        device.name = name;
    }

    Object timeZoneValue = settings.get(1);
    if ((timeZoneValue != null) && ((timeZoneValue instanceof TimeZoneEntry))) {
        TimeZoneEntry timeZoneEntry = (TimeZoneEntry)timeZoneValue;
        // The whole TimeZoneEntry and TitledName objects are stored as they are, not just their
        // ids as in toJson.
        device.timeZone = timeZoneEntry;
    }

    Object timeFormatValue = settings.get(2);
    if ((timeFormatValue != null) && ((timeFormatValue instanceof ClockFormat)))
    {
      ClockFormat clockFormat = (ClockFormat)timeFormatValue;
      device.timeFormat = clockFormat;
    }

    Object localeValue = settings.get(3);
    if ((localeValue != null) && ((localeValue instanceof TitledName)))
    {
      TitledName titledName = (TitledName)localeValue;
      device.locale = titledName;
    }
    Object countryCodeValue = settings.get(4);
    if ((countryCodeValue != null) && ((countryCodeValue instanceof String)))
    {
      String countryCode = (String)countryCodeValue;
      device.countryCode = countryCode;
    }

    Object disableGoogleDnsValue = settings.get(20);
    if ((disableGoogleDnsValue != null) && ((disableGoogleDnsValue instanceof Boolean)))
    {
      Boolean disableGoogleDns = (Boolean)disableGoogleDnsValue;
      device.disableGoogleDns = disableGoogleDns;

    }
    Object hdmiPrefer50hzValue = settings.get(5);
    if ((hdmiPrefer50hzValue != null) && ((hdmiPrefer50hzValue instanceof Boolean)))
    {
      Boolean hdmiPrefer50hz = (Boolean)hdmiPrefer50hzValue;
      device.hdmiPrefer50hz = hdmiPrefer50hz;

    }
    Object contentTypeChangesValue = settings.get(18);
    if ((contentTypeChangesValue != null) && ((contentTypeChangesValue instanceof Boolean)))
    {
      Boolean contentTypeChanges = (Boolean)contentTypeChangesValue;
      device.allowHdmiContentTypeChanges = contentTypeChanges;
    }
    Object debugOverlayValue = settings.get(13);
    if ((debugOverlayValue != null) && ((debugOverlayValue instanceof Boolean)))
    {
      Boolean debugOverlay = (Boolean)debugOverlayValue;
      device.showDebugOverlay = debugOverlay;

    }
    Object controlNotificationsValue = settings.get(14);
    if ((controlNotificationsValue != null) && ((controlNotificationsValue instanceof CastMode)))
    {
      CastMode castMode = (CastMode)controlNotificationsValue;
      device.controlNotifications = castMode;

    }
    Object highFpsValue = settings.get(12);
    if ((highFpsValue != null) && ((highFpsValue instanceof Boolean)))
    {
      Boolean highFps = (Boolean)highFpsValue;
      device.hdmiPreferHighFps = highFps;
    }
    Object uiFlippedValue = settings.get(17);
    if ((uiFlippedValue != null) && ((uiFlippedValue instanceof Boolean)))
    {
      // booleanValue maps the Boolean to ON or OFF. No null case is possible here because the null
      // check above has already passed.
      boolean uiFlipped = ((Boolean)uiFlippedValue).booleanValue();
      if (uiFlipped) {
          device.uiFlipped = ToggleState.ON;
      } else {
           device.uiFlipped = ToggleState.OFF;
      }
    }
    Object soundEffectsValue = settings.get(6);
    if ((soundEffectsValue != null) && ((soundEffectsValue instanceof Boolean)))
    {
      Boolean soundEffects = (Boolean)soundEffectsValue;
      device.systemSoundEffects = soundEffects;
    }
    Object audioHdrValue = settings.get(7);
    if ((audioHdrValue != null) && ((audioHdrValue instanceof Boolean)))
    {
      Boolean audioHdr = (Boolean)audioHdrValue;
      device.audioHdr = audioHdr;

    }
    Object surroundModeValue = settings.get(19);
    if ((surroundModeValue != null) && ((surroundModeValue instanceof AudioPassthroughMode)))
    {
      AudioPassthroughMode passthroughMode = (AudioPassthroughMode)surroundModeValue;
      device.audioSurroundMode = passthroughMode;
    }
    Object statsValue = settings.get(8);
    if ((statsValue != null) && ((statsValue instanceof Boolean)))
    {
      Boolean stats = (Boolean)statsValue;
      device.statsEnabled = stats;
    }
    Object deviceIdValue = settings.get(9);
    // Same version gate as toJson: device_id applies only below version 7.
    if (version < 7) {
      if ((deviceIdValue != null) && ((deviceIdValue instanceof Boolean)))
       {
         Boolean deviceId = (Boolean)deviceIdValue;
         device.deviceIdEnabled = deviceId;
      }
    }

    Object opencastValue = settings.get(10);
    if ((opencastValue != null) && ((opencastValue instanceof Boolean)))
    {
      Boolean opencast = (Boolean)opencastValue;
      device.setOpencastEnabled(opencast);
    }

    Object previewChannelValue = settings.get(11);
    if ((previewChannelValue != null) && ((previewChannelValue instanceof Boolean)))
    {
      Boolean previewChannel = (Boolean)previewChannelValue;
      device.previewChannel = previewChannel;
    }

    Object remoteDuckingValue = settings.get(16);
    if ((remoteDuckingValue != null) && ((remoteDuckingValue instanceof Boolean)))
    {
      Boolean remoteDucking = (Boolean)remoteDuckingValue;
      device.remoteDucking = remoteDucking;
    }
    Object proxyValue = settings.get(15);
    if ((proxyValue != null) && ((proxyValue instanceof ProxySettings)))
    {
      ProxySettings proxySettings = (ProxySettings)proxyValue;
      device.proxySettings = proxySettings;
    }
  }

  /**
   * Turns each group object into a ScreenRegion from uuid, name, leader, channel_selection and
   * multichannel_group, storing stereo_balance as its weight. An empty or missing string field
   * becomes null. A missing or empty array gives an empty list, never null, so callers can call
   * addAll on it directly.
   */
  private static ArrayList parseMultizoneGroups(JSONArray jsonarray) {
    ArrayList arraylist;
    arraylist = new ArrayList();
    if (jsonarray == null || jsonarray.length() <= 0)
      return arraylist;

    for (int j = 0; j < jsonarray.length(); j++) {
        JSONObject jsonobject = jsonarray.optJSONObject(j);
        String s = Strings.emptyToNull(jsonobject.optString("uuid"));
        String s1 = Strings.emptyToNull(jsonobject.optString("name"));
        String s2 = Strings.emptyToNull(jsonobject.optString("leader"));
        String s3 = Strings.emptyToNull(jsonobject.optString("channel_selection"));
        boolean flag = jsonobject.optBoolean("multichannel_group", false);
        // stereo_balance is read as text and parsed. Its default "0.0f" parses to 0.0, because
        // Float.parseFloat accepts a trailing f. A numeric JSON value such as 0.5 is first turned
        // into its text by optString and then parsed.
        float f = Float.parseFloat(jsonobject.optString("stereo_balance", "0.0f"));
        ScreenRegion screenregion = new ScreenRegion(s, s1, s2, s3, flag);
        screenregion.weight = f;
        arraylist.add(screenregion);
    }

    return arraylist;
  }

  /**
   * A null locale name clears device.locale. Otherwise the device gets a new TitledName whose
   * title is detail.locale.display_string. The title is null when detail, its locale object or
   * that string is missing or empty.
   */
  private static void applyLocale(String LocaleName, JSONObject detail, DeviceInfo device)
  {
    String str = null;
    if (LocaleName == null) {
        device.locale = null;
    }else {
      if (detail != null) {
          JSONObject localeDetail = detail.optJSONObject("locale");
          if (localeDetail != null)
            str = Strings.emptyToNull(localeDetail.optString("display_string"));
      }
      TitledName titledName = new TitledName(LocaleName, str);
      device.locale = titledName;
    }
  }

  /**
   * A null time-zone name clears device.timeZone. Otherwise it builds a TimeZoneEntry from the
   * name plus detail.timezone's display_string and offset. The display string becomes null and the
   * offset 0 when detail or its timezone object is missing.
   */
  private static void applyTimeZone(String LocationName, JSONObject detail, DeviceInfo device)
  {
    int k = 0;
    JSONObject timeZoneDetail = null;
    String str = null;
    if (LocationName == null) {
        device.timeZone = null;
    }else {
      if (detail != null)
        timeZoneDetail = detail.optJSONObject("timezone");
      if (timeZoneDetail != null) {
          str = Strings.emptyToNull(timeZoneDetail.optString("display_string"));
          k = timeZoneDetail.optInt("offset", 0);
      }
      TimeZoneEntry timeZoneEntry = new TimeZoneEntry(LocationName, str, k);
      device.timeZone = timeZoneEntry;
    }
  }

  /**
   * Returns the reported state if it is between 0 and 4, and 0 in every other case. getInt still
   * throws when the key is present but not numeric.
   */
  private static int parsePreviewChannelState(JSONObject json)
      throws JSONException
    {
      // isNull is true both for a missing key and for an explicit JSON null, so both give state 0
      // without calling getInt.
      if (json.isNull("preview_channel_state"))
        return 0;

      int i = json.getInt("preview_channel_state");
      switch (i)
      {
      // Any value other than 0 through 4 enters default and is reset to 0. Control then falls
      // through the empty cases to the return. For example, 7 becomes 0, while 3 matches case 3
      // and is returned as 3.
      default:
          i = 0;
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      }

      return i;
    }
}
