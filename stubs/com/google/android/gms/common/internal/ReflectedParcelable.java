// Stand-in for the Play services ReflectedParcelable marker (closed host code): only the members the app calls.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

/** Marks a parcelable whose creator is looked up by reflection. */
public interface ReflectedParcelable extends Parcelable {
}
