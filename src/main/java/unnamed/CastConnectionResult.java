/*
 * Holds a connection status code and an error code as a value type with equality, hashing and a
 * readable form; the fields have no setters after construction.
 */
package unnamed;

public final class CastConnectionResult {
    private int status;
    private int errorCode;

    /**
     * Leaves status and errorCode at 0, which toString prints as FAILED.
     */
    public CastConnectionResult() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CastConnectionResult) {
            CastConnectionResult that = (CastConnectionResult) obj;
            return this.status == that.status && this.errorCode == that.errorCode;
        }
        return false;
    }

    @Override
    public final String toString() {
        int i = status;
        String name;
        // Status 1 prints PENDING and 2 prints CONNECTED; any other value, 0 included, prints
        // FAILED.
        switch (i) {
            case 1:
                name = "PENDING";
                break;
            case 2:
                name = "CONNECTED";
                break;
            default:
                name = "FAILED";
                break;
        }
        int i2 = errorCode;
        // The fixed text is 28 + 12 + 1 = 41 characters and the longest int, "-2147483648", is 11
        // more, so 52 plus the name length avoids any regrowth.
        StringBuilder sb = new StringBuilder(name.length() + 52);
        sb.append("CastConnectionResult{status=").append(name).append(", errorCode=").append(i2).append("}");
        return sb.toString();
    }

    public CastConnectionResult(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }

    public static CastConnectionResult ofStatus(int status) {
        // The error code is -1 when only a status is given.
        return new CastConnectionResult(status, -1);
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so objects that are equal under equals give the same hash.
        int i = status;
        return errorCode ^ ((i ^ 1000003) * 1000003);
    }
}
