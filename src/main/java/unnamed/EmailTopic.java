package unnamed;

/**
 * A topic of the emails a user may consent to, keyed by the number the server uses. The app
 * names no topic itself; consents reach it by number.
 */
public enum EmailTopic {
    UNKNOWN(0);

    public final int number;

    EmailTopic(int number) {
        this.number = number;
    }

    /** The topic with the given number, or null for a number the app does not know. */
    public static EmailTopic forNumber(int number) {
        for (EmailTopic topic : values()) {
            if (topic.number == number) {
                return topic;
            }
        }
        return null;
    }
}
