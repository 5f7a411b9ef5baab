/*
 * Holds one shared Logger2 tagged "bkf", created at class initialization.
 */
package unnamed;

public final class LoggerConstantsF {
    public static final Logger2 logger = Logger2.create("bkf");
}
