/*
 * Wraps another FeedbackHost. Activity and title calls are forwarded live, but the attachment list
 * is captured once, at construction.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class DelegatingItemSource implements FeedbackHost {
    private final FeedbackHost delegate;
    public final ArrayList items;

    public DelegatingItemSource(FeedbackHost delegate) {
        this.delegate = delegate;
        ArrayList attachments = this.delegate.getAttachments();
        // Calling size on a null list throws NullPointerException, so a delegate that returns null
        // fails construction.
        attachments.size();
        this.items = attachments;
    }

    @Override
    public final Activity getActivity() {
        return this.delegate.getActivity();
    }

    @Override
    public final String getTitle2() {
        return this.delegate.getTitle2();
    }

    @Override
    public final ArrayList getAttachments() {
        return this.items;
    }
}
