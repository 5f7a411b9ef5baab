/*
 * Loads an optional feedback intent, an optional screenshot, a required help context and a theme
 * from the launching intent into public fields, then builds cards from a comma-separated list of
 * keys. A static map ties each key to a tuple of label resource, display name and numeric code
 * string; keys missing from the map are skipped. A separate view gets a ClickListener with code 7.
 */
package com.google.android.apps.wifisetup.app.feedback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableMap;

import java.io.FileInputStream;

import unnamed.ClickActionListener;
import unnamed.ShareHandler;
import unnamed.TertiaryComponentHost;
import unnamed.Log2;
import unnamed.Logger2;
import unnamed.ClickListener;
import unnamed.Tuple;

/**
 * Lists help categories as cards, and each card's click is handled with its category triple.
 */
public final class HelpDeviceCategoryPickerActivity extends TertiaryComponentHost {
    /**
     * Keys are lowercase; ImmutableMap's builder throws on a duplicate key, so each key appears
     * once.
     */
    private static final ImmutableMap categoryMap;
    private static final Logger2 logTag;
    public ShareHandler presenter;
    public Intent feedbackIntent;
    public Bitmap screenshot;
    public String helpContext;
    public int helpTheme;

    static {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put("thermostat", new Tuple(Integer.valueOf(2131952241), "Thermostat", "88421"));
        builder.put("camera", new Tuple(Integer.valueOf(2131952235), "Camera", "88421"));
        builder.put("chromecast", new Tuple(Integer.valueOf(2131952236), "Chromecast", "88421"));
        builder.put("speaker", new Tuple(Integer.valueOf(2131952240), "Speaker", "88421"));
        builder.put("wifi", new Tuple(Integer.valueOf(2131952242), "Wifi", "98632"));
        builder.put("alarm", new Tuple(Integer.valueOf(2131952239), "Alarm", "88421"));
        builder.put("lock", new Tuple(Integer.valueOf(2131952237), "Lock", "88421"));
        builder.put("aware", new Tuple(Integer.valueOf(2131952238), "Aware", "88421"));
        categoryMap = builder.build();
        logTag = Logger2.forClassName(HelpDeviceCategoryPickerActivity.class.getName());
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558524);
        Intent intent = getIntent();
        // The extra is optional, but if it is present with a null value, getClass() throws.
        if (intent.hasExtra("extra_feedbackIntent")) {
            Intent intent2 = (Intent) intent.getParcelableExtra("extra_feedbackIntent");
            intent2.getClass();
            feedbackIntent = intent2;
        }
        String stringExtra = intent.getStringExtra("extra_activityScreenshot");
        if (stringExtra != null) {
            try {
                FileInputStream stream = openFileInput(stringExtra);
                try {
                    // Decodes at full size in one pass, with no sampling or byte budget.
                    screenshot = BitmapFactory.decodeStream(stream);
                } catch (Throwable error) {
                    // On a decode failure the stream is closed, and any close failure is attached
                    // to the original error as suppressed before that error is rethrown; a failed
                    // reflective lookup is ignored.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            try {
                                Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    throw error;
                }
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
                // Any failure while opening, decoding or closing is logged, screenshot stays null,
                // and setup continues.
                Log2.log(logTag.atSevere(), "Unable to load activity screenshot for help.", '\u00da', e);
            }
        }
        String stringExtra2 = intent.getStringExtra("extra_helpContext");
        // helpContext is required; a missing extra throws here.
        stringExtra2.getClass();
        helpContext = stringExtra2;
        // Defaults to 0 when the extra is absent.
        helpTheme = intent.getIntExtra("extra_helpTheme", 0);
        LinearLayout linearLayout = (LinearLayout) findViewById(2131362299);
        View card;
        // Each comma-separated token is looked up as a key; a token with no entry adds no card.
        for (String str : (Iterable<String>) Splitter.on(',').split("dummy string")) {
            Tuple logSink = (Tuple) categoryMap.get(str);
            if (logSink != null) {
                // Inflated without attaching, so that it can be added to linearLayout explicitly
                // after its label and listener are set.
                card = LayoutInflater.from(this).inflate(2131558523, linearLayout, false);
                TextView textView = (TextView) card.findViewById(2131362301);
                textView.setText(getString((Integer) logSink.first));
                // The listener is built with this activity, the tuple and code 2.
                card.setOnClickListener(new ClickActionListener(this, logSink, 2, null, null));
                linearLayout.addView(card);
            }
        }
        findViewById(2131362295).setOnClickListener(new ClickListener(this, 7));
    }
}
