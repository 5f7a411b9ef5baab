package com.google.android.libraries.nest.weavekit.ktx;

/** What awaitGetCameraAuthData gives: the camera's MAC address and its authentication data. */
public final class CameraAuthData {
    private final String macAddress;
    private final String authData;

    public CameraAuthData(String macAddress, String authData) {
        this.macAddress = macAddress;
        this.authData = authData;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    public final String getAuthData() {
        return authData;
    }
}
