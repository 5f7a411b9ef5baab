package unnamed;

/**
 * Answer to the device-info request CastLogDownloader sends once connected to the device (kind 0,
 * the only kind in use): a device that answers was found, so the dialog moves on to the download
 * stage; no answer means discovery failed.
 */
public final class CastLogCallback implements ResultCallback6 {
    public final CastLogDownloader downloader;
    private final int kind;

    public CastLogCallback(CastLogDownloader downloader, int kind) {
        this.downloader = downloader;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object deviceInfo) {
        downloader.updateDialogStage(CastLogStage.STAGE_DOWNLOAD);
    }

    @Override
    public final void onFailure(ResultCode resultCode) {
        CastLogDownloader.LOGGER.atWarning().log("Device info request failed: %s", resultCode);
        downloader.updateDialogStage(CastLogStage.STAGE_DISCOVERY_FAILED);
    }
}
