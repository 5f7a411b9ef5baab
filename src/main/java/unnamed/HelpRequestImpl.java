/*
 * Holds an activity, account name and topic as a help request, with no attachments and a title
 * resolved through ActivityUtil.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class HelpRequestImpl implements HelpRequest {
    public final Activity activity;
    public final String accountName;
    private final HelpTopic topic;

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
        // A non-null title here makes HelpLauncher capture a screenshot when it launches help from
        // this request.
        return ActivityUtil.resolveTitle(this);
    }

    @Override
    public final HelpTopic getTopic() {
        return this.topic;
    }

    public HelpRequestImpl(Activity activity, String accountName, HelpTopic topic) {
        this.activity = activity;
        this.accountName = accountName;
        this.topic = topic;
    }
}
