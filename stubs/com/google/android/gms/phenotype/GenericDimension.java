// Stand-in for the Play services Phenotype API (closed host code): only the members the app calls.
package com.google.android.gms.phenotype;

/** One dimension of a Phenotype experiment: its key and value. */
public class GenericDimension {
    public final int key;
    public final int value;

    public GenericDimension(int key, int value) {
        this.key = key;
        this.value = value;
    }
}
