/*
 * Shows troubleshooting instructions: a title and three instruction lines resolved by device type
 * through SetupStringProvider, plus a help sentence with a clickable link. onCreateView inflates
 * the layout and shows the footer area with its text hidden. onActivityCreated pushes the
 * template's primary and secondary button labels into the activity-scoped VisibilityViewModel,
 * then fills the texts. The link text is a separate string, formatted into the sentence and also
 * used as the span's target.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class TroubleshootingInstructionsPage extends LinkInjectableFragment {
    public ViewModelProvider.Factory viewModelFactory;
    public SetupStringProvider stringProvider;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.template = (HomeTemplate)inflater.inflate(2131558449, container, false);
        this.template.showFooter();
        // 8 is View.GONE, so the footer text takes no space while the footer itself is shown.
        this.template.getFooterText().setVisibility(8);
        return this.template;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VisibilityViewModel visibilityViewModel = (VisibilityViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(VisibilityViewModel.class);
        visibilityViewModel.setTitle(this.template.primaryButtonText);
        visibilityViewModel.setSubtitle(this.template.secondaryButtonText);
        SetupViewModel scanController = (SetupViewModel)new ViewModelProvider(this.requireActivity(), this.viewModelFactory).get(SetupViewModel.class);
        // All four keys used here are in SetupStringProvider.troubleshootingKeys, so device types
        // without their own array still get text from the generic array.
        this.template.setTitle(this.stringProvider.getSetupString(this.requireContext(), scanController.getDeviceType(), SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_TITLE));
        ((TextView)this.template.findViewById(2131362234)).setText((CharSequence)this.stringProvider.getSetupString(this.requireContext(), scanController.getDeviceType(), SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_FIRST));
        ((TextView)this.template.findViewById(2131362661)).setText((CharSequence)this.stringProvider.getSetupString(this.requireContext(), scanController.getDeviceType(), SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_SECOND));
        ((TextView)this.template.findViewById(2131362827)).setText((CharSequence)this.stringProvider.getSetupString(this.requireContext(), scanController.getDeviceType(), SetupStringKey.SETUP_TROUBLESHOOTING_INSTRUCTION_THIRD));
        String string = this.getString(2131952848);
        TextView textView = (TextView)this.template.findViewById(2131362224);
        // The sentence takes the link text as its format argument, so the text later handed to
        // appendHelpLink appears inside the builder.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence)this.getString(2131951735, string));
        DisplayConfig displayConfig = scanController.currentDevice;
        if (displayConfig != null && ScanMethod.WIFI.equals(displayConfig.getScaleLevel().orElse(null))) {
            this.appendHelpLink(spannableStringBuilder, string);
        } else {
            this.appendHelpLink(spannableStringBuilder, string);
        }
        textView.setText((CharSequence)spannableStringBuilder);
    }

    private void appendHelpLink(SpannableStringBuilder builder, String text) {
        FragmentActivity activity = this.requireActivity();
        // requireActivity throws if the fragment is not attached, so this must run while the page
        // belongs to its activity.
        ActivityUtils2.addClickableSpan(builder, text, new ClickActionListener(activity, 1));
    }

    private HomeTemplate template;
}
