/*
 * Lets the user edit a device name. The field is preloaded from the device-name extra and capped
 * in length by CodePointLengthFilter. The save menu item calls saveName, and the home button
 * leaves like back without setting a result.
 */
package com.google.android.apps.wifisetup.app.setup;

import com.google.android.apps.wifisetup.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ActivityUtils;
import unnamed.CodePointLengthFilter;
import unnamed.DeviceConnection;
import unnamed.DeviceInfo;
import unnamed.InjectedDialogFragmentBase;
import unnamed.QueueHolder;
import unnamed.ResultCallback6;
import unnamed.ResultCode;

public final class EditDeviceNameActivity extends InjectedDialogFragmentBase {
    private TextInputEditText nameEditText;
    /**
     * The name from the launching intent, or null if the extra is absent; a null name leaves the
     * field empty.
     */
    private String deviceName;
    /**
     * Used only by saveName to open the device connection, so it must be set before the user
     * saves.
     */
    public QueueHolder queueHolder;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_device_name);
        setSupportActionBar((Toolbar) findViewById(2131362308));
        getSupportActionBar().setHomeAsUpIndicator(getDrawable(2131230912));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextInputLayout textInputLayout = (TextInputLayout) findViewById(R.id.device_name_text_input_layout);
        textInputLayout.setHint(getString(R.string.device_name_title));
        // The layout shows the hint as its floating label; the field's own hint moves there.
        textInputLayout.setHintEnabled(true);
        nameEditText = (TextInputEditText) findViewById(R.id.device_name);
        // The length limit is read from the max_device_name_length integer resource.
        nameEditText.setFilters(new InputFilter[]{new CodePointLengthFilter(getResources().getInteger(R.integer.max_device_name_length))});
        deviceName = getIntent().getStringExtra("device-name");
        // Only on a fresh create, so text the user typed is not overwritten when the screen is
        // recreated.
        if (bundle == null) {
            nameEditText.setText(deviceName);
            nameEditText.requestFocus();
        }
        getWindow().setSoftInputMode(5);
        String string = getString(R.string.setup_device_naming_title);
        ActionBar actionBar = getSupportActionBar();
        // The title is set and refreshed only when it differs from the current one.
        if (actionBar != null && !TextUtils.equals(getTitle(), string)) {
            setTitle(string);
            actionBar.setTitle(string);
            ActivityUtils.refreshTitle(this);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_device_name, menu);
        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated menu, including menu_save, show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.menu_save) {
            saveName();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the edited name: an empty name is refused in the field. Otherwise the name goes to the
     * device of the deviceConfiguration extra (set_eureka_info), and once the device took it the
     * screen returns it (extra device-name) and closes; a device that does not take it leaves the
     * screen open with an error. Without a device the name is only returned.
     */
    private void saveName() {
        // Trimming makes a name of only spaces count as empty and be refused.
        String name = String.valueOf(nameEditText.getText()).trim();
        TextInputLayout layout = (TextInputLayout) findViewById(R.id.device_name_text_input_layout);
        if (name.isEmpty()) {
            layout.setError(getString(R.string.device_name_empty));
            return;
        }
        // Clears an error left by an earlier failed attempt.
        layout.setError(null);
        Intent result = new Intent().putExtra("device-name", name);
        DeviceInfo deviceInfo = (DeviceInfo) getIntent().getParcelableExtra("deviceConfiguration");
        if (deviceInfo == null) {
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        SparseArray values = new SparseArray(1);
        // The name is the single entry, under key 0, of the data sent to the device.
        values.put(0, name);
        // Each save opens a new connection from the device's host address, protocol version and
        // setup token.
        DeviceConnection connection = queueHolder.createRendererFromParams(deviceInfo.hostAddress, 8008, 8443, deviceInfo.protocolVersion, deviceInfo.setupToken);
        connection.onSparseData(values, deviceInfo, new ResultCallback6() {
            @Override
            public void onResult(Object unused) {
                // The result carries both the new name and the device configuration that was sent.
                setResult(RESULT_OK, result.putExtra("deviceConfiguration", deviceInfo));
                finish();
            }

            @Override
            public void onError(ResultCode resultCode) {
                // The screen stays open with the field still filled, so the user can retry.
                layout.setError(getString(R.string.device_name_not_saved));
            }
        });
    }
}
