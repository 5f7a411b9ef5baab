package com.google.android.apps.wifisetup.app.setup;

import com.google.android.apps.wifisetup.R;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ActivityUtils;
import unnamed.CodePointLengthFilter;
import unnamed.InjectedDialogFragmentBase;

public final class EditDeviceNameActivity extends InjectedDialogFragmentBase {
    private TextInputEditText nameEditText;
    private String deviceName;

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
        // The length cap comes from the max_device_name_length resource rather than a constant
        // here.
        nameEditText.setFilters(new InputFilter[]{new CodePointLengthFilter(getResources().getInteger(R.integer.max_device_name_length))});
        deviceName = getIntent().getStringExtra("device-name");
        // On recreation the field keeps the user's edited text instead of being reset to the
        // passed-in name.
        if (bundle == null) {
            nameEditText.setText(deviceName);
            nameEditText.requestFocus();
        }
        // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the window.
        getWindow().setSoftInputMode(5);
        String string = getString(R.string.setup_device_naming_title);
        ActionBar actionBar = getSupportActionBar();
        // Skips the update when the title already matches, avoiding a redundant title refresh.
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
        // The menu is always shown, whatever the superclass returns.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
