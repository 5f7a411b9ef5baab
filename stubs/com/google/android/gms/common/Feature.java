// Stand-in for the Play services common API (closed host code): only the members the app calls.
package com.google.android.gms.common;

/** A named, versioned feature of a Play services API. */
public class Feature {
    public final String name;
    public final long value;

    public Feature(String name, long version) {
        this.name = name;
        this.value = version;
    }
}
