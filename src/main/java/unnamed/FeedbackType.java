/*
 * Two kinds of feedback: playing a sound or rumbling.
 */
package unnamed;

public enum FeedbackType {
    PLAY_SOUND,
    RUMBLE
}
