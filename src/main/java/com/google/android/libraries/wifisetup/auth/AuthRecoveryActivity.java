package com.google.android.libraries.wifisetup.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import unnamed.ResultDispatcher2;

/**
 * Runs the recovery screen that an account token request handed back (the intent in extra
 * "recoveryIntent"), then finishes; ResultDispatcher2 calls a() with the result.
 */
public class AuthRecoveryActivity extends ComponentActivity {
    private ActivityResultLauncher<Intent> recoveryLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recoveryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultDispatcher2(this, 6));
        Intent recoveryIntent = getIntent().getParcelableExtra("recoveryIntent");
        if (recoveryIntent == null) {
            a();
        } else if (savedInstanceState == null) {
            recoveryLauncher.launch(recoveryIntent);
        }
    }

    /** The recovery screen closed. */
    public final void a() {
        finish();
    }
}
