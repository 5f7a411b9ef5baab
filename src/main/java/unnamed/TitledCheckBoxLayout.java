/*
 * FrameLayout base that reads title, subtitle, label, help URL and a layout id from XML
 * attributes, then inflates that layout into itself. After inflation it asks subclasses for the
 * title and subtitle TextViews and fills them. Subclasses also supply a CheckBox and a
 * LinkTextView.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.apps.wifisetup.app.widget.textview.LinkTextView;

public abstract class TitledCheckBoxLayout extends FrameLayout {
    public final String helpUrl;
    public final String label;
    public final CharSequence subtitleText;
    private TextView subtitleView;
    public final CharSequence titleText;
    private TextView titleView;

    protected TitledCheckBoxLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultLayoutId) {
        super(context, attributeSet, defStyleAttr);
        // The indexes below are positions in LAYOUT_ATTRS: 4 is title, 0 subtitle, 2 primary
        // button text into label, 3 secondary button text into helpUrl, and 1 layout.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, AttributeIds.LAYOUT_ATTRS);
        this.titleText = attributes.getText(4);
        this.subtitleText = attributes.getText(0);
        this.label = attributes.getString(2);
        this.helpUrl = attributes.getString(3);
        attributes.getString(5);
        // Without a templateLayout attribute, the subclass's defaultLayoutId is inflated. The
        // array is recycled first, since no values are needed after this.
        int resourceId = attributes.getResourceId(1, defaultLayoutId);
        attributes.recycle();
        LayoutInflater.from(context).inflate(resourceId, this);
    }

    protected abstract TextView createSubtitleView();

    protected abstract TextView createTitleView();

    public abstract CheckBox getCheckBox();

    public abstract LinkTextView getLinkTextView();

    /**
     * Null hides the subtitle with GONE; any other text, including empty text, is set and made
     * VISIBLE.
     */
    public final void setSubtitle(CharSequence text) {
        if (text != null) {
            this.subtitleView.setText(text);
            this.subtitleView.setVisibility(0);
            return;
        }
        this.subtitleView.setVisibility(8);
    }

    public final void setTitle(CharSequence text) {
        this.titleView.setText(text);
    }

    /**
     * titleView and subtitleView stay null until here, so setTitle and setSubtitle must not be
     * called earlier. Empty XML texts leave the views as inflated.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = createTitleView();
        this.subtitleView = createSubtitleView();
        if (!TextUtils.isEmpty(this.titleText)) {
            setTitle(this.titleText);
        }
        if (!TextUtils.isEmpty(this.subtitleText)) {
            setSubtitle(this.subtitleText);
        }
    }
}
