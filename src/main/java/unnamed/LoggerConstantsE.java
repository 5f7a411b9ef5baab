/*
 * Holds one shared Logger2 tagged "bke", created at class initialization.
 */
package unnamed;

public final class LoggerConstantsE {
    public static final Logger2 logger = Logger2.create("bke");
}
