/*
 * Adds a help topic to a feedback host, for requests that launch help on that topic.
 */
package unnamed;

public interface HelpRequest extends FeedbackHost {
    HelpTopic getTopic();
}
