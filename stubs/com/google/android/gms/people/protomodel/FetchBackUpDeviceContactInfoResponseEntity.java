// Stand-in for the Play services People API (closed host code): only the members the app calls.
package com.google.android.gms.people.protomodel;

import java.util.List;

/** The devices whose contacts are backed up, as Play services reports them. */
public class FetchBackUpDeviceContactInfoResponseEntity {
    public final List devices;

    public FetchBackUpDeviceContactInfoResponseEntity(List devices) {
        this.devices = devices;
    }
}
