package com.google.android.apps.wifisetup.app.widget.layout.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.widget.textview.LinkTextView;

import unnamed.InflatingView;
import unnamed.TitledCheckBoxLayout;

/**
 * The page layout of the setup screens: a title, a body text, one content area (an animation, an
 * image or a small form, each given as an InflatingView), up to two links and a footer. The title,
 * body, label and help URL can come from XML attributes (see TitledCheckBoxLayout); the wizard
 * shows label and help URL on its two buttons.
 */
public class HomeTemplate extends TitledCheckBoxLayout {
    /** The texts the page's primary and secondary buttons show: the label and help URL attributes. */
    public final CharSequence primaryButtonText;
    public final CharSequence secondaryButtonText;
    private InflatingView content;

    public HomeTemplate(Context context) {
        this(context, null);
    }

    public HomeTemplate(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HomeTemplate(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, R.layout.home_template);
        this.primaryButtonText = this.label;
        this.secondaryButtonText = this.helpUrl;
    }

    @Override
    protected TextView createTitleView() {
        return (TextView) findViewById(R.id.home_template_title_text);
    }

    @Override
    protected TextView createSubtitleView() {
        return (TextView) findViewById(R.id.home_template_body_text);
    }

    @Override
    public CheckBox getCheckBox() {
        return (CheckBox) findViewById(R.id.home_template_checkbox);
    }

    @Override
    public LinkTextView getLinkTextView() {
        return (LinkTextView) findViewById(R.id.home_template_link_text);
    }

    public final void setTitleText(CharSequence text) {
        setTitle(text);
    }

    public final void setHeaderText(CharSequence text) {
        setTitle(text);
    }

    /** Null hides the body text. */
    public final void setBodyText(CharSequence text) {
        setSubtitle(text);
    }

    public final void setDescription(CharSequence text) {
        setSubtitle(text);
    }

    public final void setDescriptionText(CharSequence text) {
        setSubtitle(text);
    }

    public final TextView getBodyView() {
        return (TextView) findViewById(R.id.home_template_body_text);
    }

    /**
     * Puts the given view into the content area. The area holds one: a later call replaces the
     * earlier view.
     */
    public final void setContent(InflatingView view) {
        if (view == this.content) {
            return;
        }
        ViewGroup container = (ViewGroup) findViewById(R.id.home_template_content);
        container.removeAllViews();
        this.content = view;
        if (view != null) {
            view.inflateInto(getContext(), container);
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public final void setAnimationController(InflatingView controller) {
        setContent(controller);
    }

    public final void setAnimation(InflatingView controller) {
        setContent(controller);
    }

    public final TextView getLinkView() {
        return (TextView) findViewById(R.id.home_template_link);
    }

    public final TextView getSecondaryLinkView() {
        return (TextView) findViewById(R.id.home_template_secondary_link);
    }

    /** Shows the link row (it starts hidden). */
    public final void showLinks() {
        findViewById(R.id.home_template_links).setVisibility(View.VISIBLE);
    }

    public final TextView getFooterText() {
        return (TextView) findViewById(R.id.home_template_footer_text);
    }

    /** Shows the footer (it starts hidden). */
    public final void showFooter() {
        findViewById(R.id.home_template_footer).setVisibility(View.VISIBLE);
    }
}
