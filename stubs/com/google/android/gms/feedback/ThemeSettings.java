// Stand-in for the Play services Feedback/Help theme settings (closed host code): only the
// members the app uses.
package com.google.android.gms.feedback;

/**
 * The look the help and feedback screens take on: a is the theme id (0 = the default), b the
 * screen orientation of the calling activity.
 */
public final class ThemeSettings {
    public int a;
    public int b;

    public ThemeSettings() {
    }
}
