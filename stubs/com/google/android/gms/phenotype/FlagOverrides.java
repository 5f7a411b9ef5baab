// Stand-in for the Play services Phenotype API (closed host code): only the members the app calls.
package com.google.android.gms.phenotype;

import java.util.List;

/** A list of locally set flag overrides. */
public class FlagOverrides {
    public final List overrides;

    public FlagOverrides(List overrides) {
        this.overrides = overrides;
    }
}
