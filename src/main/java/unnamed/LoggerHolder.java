/*
 * Holds one shared Logger2 created under the name "brx".
 */
package unnamed;

public final class LoggerHolder
{
	public static final Logger2 logger = Logger2.forName("brx");
}
