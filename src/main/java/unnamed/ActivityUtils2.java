package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.wifisetup.R;

/**
 * Static helpers for texts, links and the keyboard.
 */
public final class ActivityUtils2 {
    private ActivityUtils2() {
    }

    /**
     * Sets the label; a button without a label is hidden.
     */
    public static void setButtonText(Button button, CharSequence text) {
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The activity's menu is built again, so it follows the page now shown.
     */
    public static void updateActivity(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Makes the first occurrence of linkText in text clickable; nothing happens when text does
     * not contain it.
     */
    public static void addClickableSpan(SpannableStringBuilder text, String linkText, View.OnClickListener listener) {
        int start = TextUtils.isEmpty(linkText) ? -1 : text.toString().indexOf(linkText);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setLinkSpan(SpannableStringBuilder text, String linkText, View.OnClickListener listener) {
        addClickableSpan(text, linkText, listener);
    }

    public static void applyLink(SpannableStringBuilder text, String linkText, View.OnClickListener listener) {
        addClickableSpan(text, linkText, listener);
    }

    /**
     * Makes the first occurrence of linkText in the view's text open url.
     */
    public static void linkify(TextView view, String linkText, String url) {
        CharSequence current = view.getText();
        int start = TextUtils.isEmpty(linkText) || current == null ? -1 : current.toString().indexOf(linkText);
        if (start < 0) {
            return;
        }
        SpannableString text = new SpannableString(current);
        text.setSpan(new URLSpan(url), start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Pairs of link text and URL: each pair's text in the view opens its URL.
     */
    public static void linkify(TextView view, String[] linksAndUrls) {
        for (int i = 0; i + 1 < linksAndUrls.length; i += 2) {
            linkify(view, linksAndUrls[i], linksAndUrls[i + 1]);
        }
    }

    public static void addLink(TextView view, String linkText, String url) {
        linkify(view, linkText, url);
    }

    /**
     * A dialog message view showing message, with each link text of linksAndUrls opening its URL.
     */
    public static View formatWithArgs(Context context, CharSequence message, String[] linksAndUrls) {
        View view = LayoutInflater.from(context).inflate(R.layout.script_link_dialog_message, null);
        TextView messageView = (TextView) view.findViewById(R.id.message);
        messageView.setText(message);
        linkify(messageView, linksAndUrls);
        return view;
    }

    /**
     * The experiment server token the config server wants with each request. It comes from the
     * Play services flag snapshot, which this app does not hold; without one there is no token.
     */
    public static String getServerToken(Context context) {
        return null;
    }

    public static String getPhServerToken(Context context) {
        return getServerToken(context);
    }
}
