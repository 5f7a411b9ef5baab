/*
 * Setup flow variants; SetupFlowFragment switches on their ordinals, so declaration order matters.
 */
package unnamed;

public enum SetupFlowType {
  SINGLE_WIFI,

  MULTIPLE_WIFI,

  CATEGORY_PICKER_FLOW,

  SINGLE_BUNDLED_INITIAL,

  SINGLE_BUNDLED_NONINITIAL,

  NO_DEVICE_FOUND,

  TROUBLESHOOTING_FLOW,

  MULTIPLE_SETUP_INITIAL,

  MULTIPLE_SETUP_NONINITIAL,

  DEFAULT_OUTPUT,

  DEVICE_SETTINGS
}
