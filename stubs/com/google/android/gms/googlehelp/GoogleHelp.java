// Stand-in for the Play services help API (closed host code): only the members the app calls.
package com.google.android.gms.googlehelp;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A help request handed to Play services: the help-centre context, the page opened when help
 * cannot be shown (q), the theme (s), the feedback report (v, J), extra client data (I), an
 * intent for feedback (y) and the overflow-menu entries added with a(int, String, Intent).
 */
public final class GoogleHelp implements Parcelable {
    public final String context;
    public Uri q;
    public Object s;
    public Object J;
    public com.google.android.gms.feedback.ErrorReport v;
    public Object I;
    public PendingIntent y;
    public final List<MenuItem> menuItems = new ArrayList<>();

    /** The app passes the version and the help context, then the defaults of the other fields. */
    public GoogleHelp(int version, String context, Object... defaults) {
        this.context = context;
    }

    /** Adds an overflow-menu entry at the given index. */
    public void a(int index, String label, Intent intent) {
        this.menuItems.add(new MenuItem(index, label, intent));
    }

    /** One overflow-menu entry. */
    public static final class MenuItem {
        public final int index;
        public final String label;
        public final Intent intent;

        MenuItem(int index, String label, Intent intent) {
            this.index = index;
            this.label = label;
            this.intent = intent;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.context);
        dest.writeParcelable(this.q, flags);
        dest.writeParcelable(this.y, flags);
        dest.writeInt(this.menuItems.size());
        for (MenuItem item : this.menuItems) {
            dest.writeInt(item.index);
            dest.writeString(item.label);
            dest.writeParcelable(item.intent, flags);
        }
    }

    public static final Creator<GoogleHelp> CREATOR = new Creator<GoogleHelp>() {
        @Override
        public GoogleHelp createFromParcel(Parcel in) {
            GoogleHelp help = new GoogleHelp(0, in.readString());
            help.q = in.readParcelable(Uri.class.getClassLoader());
            help.y = in.readParcelable(PendingIntent.class.getClassLoader());
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                help.a(in.readInt(), in.readString(), in.readParcelable(Intent.class.getClassLoader()));
            }
            return help;
        }

        @Override
        public GoogleHelp[] newArray(int size) {
            return new GoogleHelp[size];
        }
    };
}
