package unnamed;

/** Opens trace sections around work worth seeing in a system trace. */
public final class Traces {
    private Traces() {
    }

    /** A section named after the calling class, to be closed with try-with-resources. */
    public static TraceScope begin() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        return new TraceScope(className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName());
    }
}
