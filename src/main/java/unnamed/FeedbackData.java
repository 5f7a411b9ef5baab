package unnamed;

/** One piece of data gathered for a feedback report; IndexedFunction.feedbackDataOf reads it. */
public final class FeedbackData {
    public final Object data;

    public FeedbackData(Object data) {
        this.data = data;
    }
}
