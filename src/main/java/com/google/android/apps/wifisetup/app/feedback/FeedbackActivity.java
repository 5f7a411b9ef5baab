/*
 * Shows a list of feedback categories and, when one is tapped, fills the feedback bundle from the
 * launching intent and submits it with an optional screenshot. onCreate decodes the screenshot
 * under a byte budget, reads the bundle and category list from the intent, and puts a new
 * FeedbackClient into the HelpLauncher presenter, disconnecting any earlier one. onPositionClicked
 * shows a progress dialog, runs one future per account over the bundle, and passes the combined
 * result to FeedbackCallback on the launcher's executor. A category index restored from saved
 * state is saved again and replayed in onConnected.
 */
package com.google.android.apps.wifisetup.app.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.stream.Collectors;

import unnamed.FeedbackAdapter;
import unnamed.DeviceTarget;
import unnamed.PositionClickListener;
import unnamed.ShareHandler;
import unnamed.TaggedFunction;
import unnamed.FeedbackCallback;
import unnamed.HelpLauncher;
import unnamed.PrimaryComponentHost;
import unnamed.CancelAction;
import unnamed.LoggerHolder;
import unnamed.MemoryTrimmer;
import unnamed.SpacingItemDecoration;
import unnamed.Log2;
import unnamed.ConnectionCallbacks;
import unnamed.FeedbackApiHolder;
import unnamed.PrefsStore;
import unnamed.FeedbackClient;

public final class FeedbackActivity extends PrimaryComponentHost implements PositionClickListener, ConnectionCallbacks {
    private RecyclerView.Adapter adapter;
    public ArrayList categories;
    private FeedbackClient feedbackSession;
    private Bundle feedbackData;
    private Bitmap screenshot;
    /**
     * -1 means no category; it is set only from the saved "Category" key, and onConnected resends
     * it when it is not -1.
     */
    private int selectedCategory = -1;
    public ShareHandler presenter;
    public MemoryTrimmer settings;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558513);
        Toolbar toolbar = (Toolbar) findViewById(2131362846);
        setSupportActionBar(toolbar);
        ActionBar appBar = getSupportActionBar();
        appBar.getClass();
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setTitle(2131952357);
        String screenshotFile = getIntent().getStringExtra("screenshot");
        int sampleSize = 1;
        if (screenshotFile != null) {
            Bitmap bitmap = null;
            // Budget in bytes for the decoded pixels at 4 bytes each; it drops to 2,000,000 once
            // the last trim level is 10 or more.
            int maxBytes = 5000000;
            if (settings.lastTrimLevel >= 10) {
                maxBytes = 2000000;
            }
            try {
                FileInputStream stream = openFileInput(screenshotFile);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only the dimensions without allocating pixels; it consumes
                // the stream, so the pixel pass opens the file a second time.
                options.inJustDecodeBounds = true;
                options.inScaled = false;
                BitmapFactory.decodeStream(stream, null, options);
                closeQuietly(stream);
                int height = options.outHeight;
                int width = options.outWidth;
                // When the full-size estimate fits the budget, sampleSize stays 1; for 1000x1000,
                // 4,000,000 bytes is within 5,000,000.
                if (height * width * 4 > maxBytes) {
                    int halfHeight = height / 2;
                    int halfWidth = width / 2;
                    // Doubling keeps the sample size a power of two. For a 4000x3000 image,
                    // 48,000,000 bytes exceeds 5,000,000. The halves 2000x1500 give 12,000,000
                    // bytes at sampleSize 1 and 3,000,000 at 2, so sampleSize ends at 2.
                    while ((halfHeight / sampleSize) * (halfWidth / sampleSize) * 4 > maxBytes) {
                        sampleSize += sampleSize;
                    }
                }
                // Second pass decodes the pixels at the chosen sample size; outWidth and outHeight
                // then hold the sampled dimensions.
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                FileInputStream pixelStream = openFileInput(screenshotFile);
                bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
                closeQuietly(pixelStream);
                if (bitmap != null) {
                    int scaledWidth = options.outWidth;
                    int scaledHeight = options.outHeight;
                    // The source bitmap is recycled only when createScaledBitmap returns a
                    // different object, so the bitmap that is kept is never recycled.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
                    if (scaled != bitmap) {
                        bitmap.recycle();
                        bitmap = scaled;
                    }
                }
            } catch (FileNotFoundException e) {
                // A missing file leaves bitmap null, so screenshot stays null and the submission
                // goes ahead without it.
                Log2.log(LoggerHolder.logger.atSevere(), "Failed to find file to decode.", '\u029e', e);
            }
            this.screenshot = bitmap;
        }
        Bundle bundleExtra = getIntent().getBundleExtra("dataBundle");
        // getClass() throws NullPointerException when the extra is absent, so "dataBundle" and
        // "feedbackCategories" are both required.
        bundleExtra.getClass();
        feedbackData = bundleExtra;
        if (bundle != null && bundle.containsKey("Category")) {
            selectedCategory = bundle.getInt("Category");
        }
        getIntent().getParcelableExtra("wifi-feedback-device");
        Serializable serializableExtra = getIntent().getSerializableExtra("feedbackCategories");
        serializableExtra.getClass();
        categories = (ArrayList) serializableExtra;
        feedbackSession = new FeedbackClient(getApplicationContext(), null, FeedbackApiHolder.api, null, null, null);
        // presenter must be a HelpLauncher; any client it already held is disconnected before this
        // one replaces it, so the launcher holds one client at a time.
        HelpLauncher helpLauncher = (HelpLauncher) presenter;
        FeedbackClient previousSession = helpLauncher.client;
        if (previousSession != null) {
            previousSession.disconnect();
        }
        helpLauncher.client = feedbackSession;
        adapter = new FeedbackAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131362228);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(2131165350), getResources().getDimensionPixelSize(2131165281)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disconnects and clears the client so that a later onPositionClicked builds a fresh one
        // instead of reusing a disconnected session.
        HelpLauncher helpLauncher = (HelpLauncher) presenter;
        FeedbackClient session = helpLauncher.client;
        if (session != null) {
            session.disconnect();
            helpLauncher.client = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up button is handled, and it closes the activity; any other item returns false.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        int category = selectedCategory;
        // The key is written only when a category exists; otherwise it stays absent and onCreate
        // keeps -1.
        if (category != -1) {
            bundle.putInt("Category", category);
        }
    }

    @Override
    public final void onPositionClicked(int position) {
        // The position indexes categories, whose entries must be DeviceTarget; its analyticsName
        // becomes the bundle's "Category".
        DeviceTarget deviceTarget = (DeviceTarget) categories.get(position);
        Bundle bundle = feedbackData;
        Bitmap bitmap = screenshot;
        Context applicationContext = getApplicationContext();
        HelpLauncher helpLauncher = (HelpLauncher) presenter;
        FeedbackClient session = helpLauncher.client;
        // A null client, for example after onDestroy cleared it, is replaced with a new one stored
        // on the launcher.
        if (session == null) {
            helpLauncher.client = new FeedbackClient(applicationContext, null, FeedbackApiHolder.api, null, null, null);
            session = helpLauncher.client;
        }
        // The bundle is the intent's own object, changed in place, so each click overwrites the
        // same keys.
        bundle.putString("Category", deviceTarget.analyticsName);
        bundle.putString("type-user", "dogfood");
        String serverEnvironment;
        // Uses the stored PREF_FOYER_URL when prefs exist and the value is non-null; otherwise it
        // uses a fixed literal.
        if (PrefsStore.prefs == null || (serverEnvironment = PrefsStore.getString("PREF_FOYER_URL")) == null) {
            serverEnvironment = "dummy string";
        }
        bundle.putString("server-environment", serverEnvironment);
        bundle.putString("voicematch", "N/A");
        bundle.putString("mm-enabled", "true");
        bundle.putString("ms-enabled", "true");
        String tag = deviceTarget.tag;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(2131951896));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Each account in accountSet is mapped through TaggedFunction with the bundle; allAsList
        // succeeds only when every future succeeds and fails if any one fails.
        ListenableFuture task = Futures.allAsList((Iterable) helpLauncher.accountSet.stream().map(new TaggedFunction(bundle, 0)).collect(Collectors.toList()));
        // FeedbackCallback receives the dialog, session, activity, bundle and screenshot, and runs
        // on the launcher's executor.
        Futures.addCallback(task, new FeedbackCallback(progressDialog, session, this, bundle, bitmap), helpLauncher.executor);
        // Cancelling the dialog runs CancelAction on the combined task; back is the only way to
        // cancel, since touches outside are ignored.
        progressDialog.setOnCancelListener(new CancelAction(task, 1));
    }

    @Override
    public final void onConnected(Bundle bundle) {
        int category = selectedCategory;
        if (category != -1) {
            // Resends the category restored from saved state once the connection is up.
            onPositionClicked(category);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    private static void closeQuietly(FileInputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            // Nothing useful can be done if closing fails.
        }
    }
}
