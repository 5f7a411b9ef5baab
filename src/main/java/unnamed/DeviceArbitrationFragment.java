package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.Optional;

/**
 * Agreement page: Next accepts, and Back opens a decline confirmation instead of leaving.
 */
public final class DeviceArbitrationFragment extends ContextInjectedFragment {
    private DimensionListener hostActivity;

    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(2131558515, parent, false);
        inflate.getClass();
        return inflate;
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        getPageHost().setPrimaryButtonText(Q(2131951955));
        getPageHost().setSecondaryButtonText(Q(2131951961));
    }

    @Override
    public final void V(int requestCode, int resultCode, Intent data) {
        super.V(requestCode, resultCode, data);
        // Only request 1 with result 1 finishes the flow, and only while a pageHost exists.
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
    public final void ae(View view, Bundle savedInstanceState) {
        view.getClass();
        String linkText = Q(2131951957);
        linkText.getClass();
        HomeTemplate template = (HomeTemplate) view.findViewById(2131362309);
        template.setTitleText(Q(2131951962));
        template.setBodyText(R(2131951956, linkText));
        TextView findViewById = (TextView) template.findViewById(2131362771);
        if (findViewById != null) {
            // Visibility 4 is INVISIBLE, so the view keeps its layout space.
            findViewById.setVisibility(4);
        }
        template.getBodyView().setGravity(8388611);
        ActivityUtils2.addLink(template.getBodyView(), linkText, "https://g.co/devicearbitration");
    }

    @Override
    protected final Optional createEventForRequest(int requestCode) {
        // Request 1 is the decline dialog set up in createBackEvent; other requests produce no
        // event.
        if (requestCode != 1) {
            return Optional.empty();
        }
        getPageHost().finishFlow();
        return Optional.of(NavigationAction.EXIT);
    }

    @Override
    public final void f(Context context) {
        super.f(context);
        this.hostActivity = (DimensionListener) context;
    }

    @Override
    protected final Optional createNextEvent() {
        // Accepting logs value 1 under event 882. Declining logs 0 under the same event.
        ChipLogBuilder logBuilder = ChipLogBuilder.create(882);
        logBuilder.setValue(1);
        logBuilder.setEventLogger(eventLogger);
        if (this.pageHost != null) {
            this.pageHost.setBottomBarVisibility(9);
        }
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        cm fragmentManager = G();
        // At most one decline dialog: if one with this tag is already shown, Back does nothing
        // more.
        if (fragmentManager.d("declineAlert") == null) {
            ChipLogBuilder declineLog = ChipLogBuilder.create(882);
            declineLog.setValue(0);
            declineLog.setEventLogger(eventLogger);
            ChipLogBuilder.create(883).setEventLogger(eventLogger);
            DialogBuilder builder = CommunicationModeNames.newDialogBuilder();
            builder.setTag("declineAlert");
            builder.setLayoutRes(883);
            builder.setDefaultTaskFlag();
            builder.priority = 1;
            builder.isDefaultButton = true;
            builder.setTitleRes(2131951960);
            builder.setViewRes(1);
            builder.setActionRes(0);
            builder.positiveText = Q(2131951958);
            builder.positiveEnabled = true;
            builder.setMessageRes(2);
            builder.setNeutralButtonRes(1);
            builder.negativeText = Q(2131951959);
            builder.negativeEnabled = true;
            builder.setPositiveButtonRes(3);
            builder.setNegativeButtonRes(2);
            ActionDialogFragment dialog = ActionDialogFragment.newInstance(builder.build());
            yv.h(dialog, this);
            // Same checks as setting a target fragment
            cm dialogManager = dialog.y;
            cm ownManager = this.y;
            // The dialog and this fragment must share a FragmentManager when both are attached.
            if (dialogManager != null && ownManager != null && dialogManager != ownManager) {
                throw new IllegalArgumentException("Fragment " + this
                        + " must share the same FragmentManager to be set as a target fragment");
            }
            // Walks this fragment's target chain. Finding the dialog there means the new link
            // would form a loop.
            for (bq targetFragment = this; targetFragment != null; targetFragment = targetFragment.by(false)) {
                if (targetFragment.equals(dialog)) {
                    throw new IllegalArgumentException("Setting " + this + " as the target of " + dialog
                            + " would create a target cycle");
                }
            }
            // With both managers known, the target is stored as this fragment's k and the direct
            // reference is cleared. Otherwise the reference itself is kept.
            if (dialog.y != null && this.y != null) {
                dialog.n = ((bq) this).k;
                dialog.m = null;
            } else {
                dialog.n = null;
                dialog.m = this;
            }
            // Request code 1 is what V and createEventForRequest look for.
            dialog.o = 1;
            dialog.q(fragmentManager, "declineAlert");
        }
        // Back never navigates directly; the outcome arrives later through request code 1.
        return Optional.empty();
    }

    @Override
    public final int getIndex() {
        bq declineDialog = G().d("declineAlert");
        // If the decline dialog is open, bL() is called on it; otherwise the host is notified.
        // Returns 1 either way.
        if (declineDialog instanceof bk) {
            ((bk) declineDialog).bL();
        } else {
            DimensionListener host = this.hostActivity;
            (host == null ? null : host).onDimensionsChanged(1, 2);
        }
        return 1;
    }

    @Override
    public final void clearIndex() {
    }
}
