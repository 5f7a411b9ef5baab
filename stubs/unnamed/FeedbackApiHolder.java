// Stand-in for the Play services feedback API descriptor (closed host code): only the members the app calls.
package unnamed;

/** Names the Play services feedback API a FeedbackClient connects to. */
public final class FeedbackApiHolder {
    public static final Object api = "Feedback.API";

    private FeedbackApiHolder() {
    }
}
