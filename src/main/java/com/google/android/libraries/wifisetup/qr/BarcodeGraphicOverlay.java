package com.google.android.libraries.wifisetup.qr;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Drawn over the camera preview of the QR scan: the prompt telling the user what to aim at, in
 * the text appearance promptStyle, centred near the top.
 */
public class BarcodeGraphicOverlay extends View {
    public CharSequence promptText;
    /** Text appearance style of the prompt. */
    public int promptStyle;
    /** Text appearance style of secondary text over the preview. */
    public int secondaryStyle;

    public BarcodeGraphicOverlay(Context context) {
        super(context);
    }

    public BarcodeGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes everything drawn over the preview.
     */
    public void clear() {
        promptText = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(promptText) || getWidth() <= 0) {
            return;
        }
        TextView styled = new TextView(getContext());
        if (promptStyle != 0) {
            styled.setTextAppearance(promptStyle);
        }
        TextPaint paint = new TextPaint(styled.getPaint());
        int padding = getWidth() / 10;
        int width = getWidth() - 2 * padding;
        StaticLayout layout = StaticLayout.Builder.obtain(promptText, 0, promptText.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
