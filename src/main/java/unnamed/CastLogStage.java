package unnamed;

/**
 * The steps of collecting logs from a Cast device, in the order the log dialog switches on:
 * stages 1 and 3 are in progress, 0, 2 and 4 are final.
 */
public enum CastLogStage {
    STAGE_UNSUPPORTED,
    STAGE_DISCOVERY,
    STAGE_DISCOVERY_FAILED,
    STAGE_DOWNLOAD,
    STAGE_DOWNLOAD_FAILED
}
