package com.google.android.apps.wifisetup.app.setup;

import androidx.appcompat.app.AppCompatActivity;

public final class DeviceSetupActivity extends AppCompatActivity {
}
