package unnamed;

/** Debug switch of the task scheduler's bookkeeping; off in the app. */
final class DebugConfig {
  static boolean enabled = false;

  private DebugConfig() {}
}
