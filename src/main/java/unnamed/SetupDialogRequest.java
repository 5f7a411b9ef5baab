package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The help request of a setup screen (the device settings' help menu item): the general help
 * topic, with the screen's flow kept for the request. Attachments are always the shared empty
 * list, and the title is resolved from this request.
 */
public final class SetupDialogRequest implements HelpRequest {
    public final Activity activity;
    /** A label the caller passes along; the help launcher does not read it. */
    public final String label;
    public final SetupFlowType flowType;

    public SetupDialogRequest(Activity activity, String label, SetupFlowType flowType) {
        this.activity = activity;
        this.label = label;
        this.flowType = flowType;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final ArrayList getAttachments() {
        return ActivityUtil.emptyAttachments();
    }

    @Override
    public final String getTitle2() {
        return ActivityUtil.resolveTitle(this);
    }

    @Override
    public final HelpTopic getTopic() {
        return HelpTopic.DEFAULT_ANDROID;
    }
}
