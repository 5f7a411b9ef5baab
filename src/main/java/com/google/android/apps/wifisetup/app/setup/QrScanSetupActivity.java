/*
 * Hosts a barcode scanner that collects a hotspot key. When a fragment attaches, the forwarded
 * INTENT_EXTRA_KEY intent is stored, and the scanner fragment receives the DEVICE_SSID_EXTRA_KEY
 * value as its device-id-key argument. A scanned value is added to that intent as hotspotPsk and
 * returned as an OK result.
 */
package com.google.android.apps.wifisetup.app.setup;

import com.google.android.apps.wifisetup.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import unnamed.ClickListener;
import unnamed.DeviceInfo;
import unnamed.FeedbackMenuFragment;
import unnamed.InjectedSettingsDialogBase;
import unnamed.ValueListener;

public final class QrScanSetupActivity
        extends InjectedSettingsDialogBase
        implements ValueListener {

    private Intent resultIntent;

    @Override
    public final void onValue(String value) {
        // Values arriving before onAttachFragment has stored the forwarded intent are dropped.
        if (resultIntent != null) {
            resultIntent.putExtra("hotspotPsk", value);
            // -1 is Activity.RESULT_OK; the forwarded intent becomes the result.
            setResult(-1, resultIntent);
            finish();
        }
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        // Read again on every fragment attach; a missing extra makes setExtrasClassLoader throw
        // NullPointerException.
        resultIntent = (Intent) getIntent().getParcelableExtra("INTENT_EXTRA_KEY");
        // Using DeviceInfo's class loader lets DeviceInfo parcelables among the forwarded extras
        // be read back.
        resultIntent.setExtrasClassLoader(DeviceInfo.class.getClassLoader());
        String deviceSsid = getIntent().getStringExtra("DEVICE_SSID_EXTRA_KEY");
        // Only the scanner fragment receives the SSID argument; other fragments attach unchanged.
        if (fragment.getId() == R.id.fragment_barcode_scanner) {
            Bundle bundle = new Bundle();
            bundle.putString("device-id-key", deviceSsid);
            fragment.setArguments(bundle);
        }
    }

    @Override
    public final void onReset() {
        // do nothing
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qr_scan_setup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(AppCompatResources.getDrawable(toolbar.getContext(), 2131231383));
        toolbar.setNavigationContentDescription(R.string.wifisetup_back);
        toolbar.setNavigationOnClickListener(new ClickListener(this, 19));
        FeedbackMenuFragment.addTo(getSupportFragmentManager());
    }
}
