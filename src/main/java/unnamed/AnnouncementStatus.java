package unnamed;

/**
 * The outcome of the last announcement container load: whether it succeeded and the container's
 * status code.
 */
public final class AnnouncementStatus {
    public final boolean success;
    public final int statusCode;

    public AnnouncementStatus(boolean success, int statusCode) {
        this.success = success;
        this.statusCode = statusCode;
    }
}
