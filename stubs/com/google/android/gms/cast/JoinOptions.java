// Stand-in for the Play services Cast API (closed host code): only the members the app calls.
package com.google.android.gms.cast;

/** How to join a running receiver application; the app passes it through unchanged. */
public class JoinOptions {
}
