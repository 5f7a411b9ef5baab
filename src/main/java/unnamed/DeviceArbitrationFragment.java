/*
 * Shows an agreement page with a title, body text containing a link, and primary and secondary
 * buttons. Going next logs event 882 with value 1 and navigates NEXT. Going back shows a decline
 * dialog aimed at this fragment with request code 1, and a matching result finishes the flow. The
 * host activity is captured at attach and must implement DimensionListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.Optional;

public final class DeviceArbitrationFragment extends ContextInjectedFragment {
    /**
     * Set in onAttach from the context, so it is null before attach.
     */
    private DimensionListener hostActivity;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        layoutInflater.getClass();
        // The view is inflated without attaching it to parent, because the fragment manager adds
        // it.
        View inflate = layoutInflater.inflate(2131558515, parent, false);
        inflate.getClass();
        return inflate;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPageHost().setPrimaryButtonText(getString(2131951955));
        getPageHost().setSecondaryButtonText(getString(2131951961));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 finishes the flow, and only when a page host is
        // present; everything else is ignored.
        if (requestCode != 1 || resultCode != 1 || this.pageHost == null) {
            return;
        }
        this.pageHost.finishFlow();
    }

    @Override
    protected final Optional createEvent() {
        return Optional.of(ChipPage.PAGE_ARBITRATION_AGREEMENT);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        String linkText = getString(2131951957);
        linkText.getClass();
        HomeTemplate template = (HomeTemplate) view.findViewById(2131362309);
        template.setTitleText(getString(2131951962));
        // linkText is formatted into the body string, and the same text is later passed to
        // addLink, so the two must match.
        template.setBodyText(getString(2131951956, linkText));
        TextView findViewById = (TextView) template.findViewById(2131362771);
        if (findViewById != null) {
            findViewById.setVisibility(4);
        }
        template.getBodyView().setGravity(8388611);
        ActivityUtils2.addLink(template.getBodyView(), linkText, "https://g.co/devicearbitration");
    }

    @Override
    protected final Optional createEventForRequest(int requestCode) {
        // Request code 1 finishes the flow and exits; other codes produce no event.
        if (requestCode != 1) {
            return Optional.empty();
        }
        getPageHost().finishFlow();
        return Optional.of(NavigationAction.EXIT);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (DimensionListener) context;
    }

    @Override
    protected final Optional createNextEvent() {
        ChipLogBuilder logBuilder = ChipLogBuilder.create(882);
        logBuilder.setValue(1);
        logBuilder.setEventLogger(eventLogger);
        if (this.pageHost != null) {
            // The bottom bar is changed only when a page host is attached.
            this.pageHost.setBottomBarVisibility(9);
        }
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        FragmentManager fragmentManager = getParentFragmentManager();
        // The tag check stops a second decline dialog from stacking when back is pressed again
        // while one is open.
        if (fragmentManager.findFragmentByTag("declineAlert") == null) {
            ChipLogBuilder declineLog = ChipLogBuilder.create(882);
            declineLog.setValue(0);
            declineLog.setEventLogger(eventLogger);
            ChipLogBuilder.create(883).setEventLogger(eventLogger);
            DialogBuilder builder = CommunicationModeNames.newDialogBuilder();
            builder.setTag("declineAlert");
            builder.setLayoutRes(883);
            builder.setDefaultTaskFlag();
            // Each value is paired with its has-flag; the button strings below follow the same
            // pattern.
            builder.requestCode = 1;
            builder.hasRequestCode = true;
            builder.setTitleRes(2131951960);
            builder.setViewRes(1);
            builder.setActionRes(0);
            builder.positiveButtonString = getString(2131951958);
            builder.hasPositiveButtonString = true;
            builder.setMessageRes(2);
            builder.setNeutralButtonRes(1);
            builder.negativeButtonString = getString(2131951959);
            builder.hasNegativeButtonString = true;
            builder.setPositiveButtonRes(3);
            builder.setNegativeButtonRes(2);
            ActionDialogFragment dialog = ActionDialogFragment.newInstance(builder.build());
            // The decline dialog answers this page with request code 1, which onActivityResult and
            // createEventForRequest look for.
            dialog.setTargetFragment(this, 1);
            dialog.show(fragmentManager, "declineAlert");
        }
        // Back always returns empty, so the page stays in place until the dialog's result arrives.
        return Optional.empty();
    }

    @Override
    public final int getIndex() {
        // If the decline dialog is open it is dismissed; otherwise the host is notified. Either
        // way, the method returns 1.
        Fragment declineDialog = getParentFragmentManager().findFragmentByTag("declineAlert");
        // If the decline dialog is open, it is dismissed; otherwise the host is notified.
        // Returns 1 either way.
        if (declineDialog instanceof DialogFragment) {
            ((DialogFragment) declineDialog).dismiss();
        } else {
            // This relies on onAttach having run, since hostActivity is null before that.
            DimensionListener host = this.hostActivity;
            (host == null ? null : host).onDimensionsChanged(1, 2);
        }
        return 1;
    }

    @Override
    public final void clearIndex() {
    }
}
