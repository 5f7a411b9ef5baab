package unnamed;

/**
 * Whether to play sound or rumble.
 */
public enum ActionType {
  /**
   * PlaySoundFragment turns RUMBLE into PLAY_SOUND when it reads its arguments.
   */
  PLAY_SOUND,
  RUMBLE
}
