/*
 * Shows an info page whose title, body and optional link patterns come from the fragment
 * arguments.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class InfoFragment extends ComponentFragmentC {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View inflate = inflater.inflate(R.layout.settings_info_view, container, false);
        // Arguments must be set. Otherwise getArguments() returns null and these reads throw
        // NullPointerException.
        CharSequence string = getArguments().getString("stringTitle");
        CharSequence string2 = getArguments().getString("stringBody");
        String[] stringArray = getArguments().getStringArray("urlPatternLink");
        TextView textView = (TextView) inflate.findViewById(R.id.info_page_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.info_page_content);
        textView.setText(string);
        textView2.setText(string2);
        // Links are added to the body only when urlPatternLink is present.
        if (stringArray != null) {
            ActivityUtils2.linkify(textView2, stringArray);
        }
        return inflate;
    }
}
