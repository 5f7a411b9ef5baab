/*
 * Gives a listener a ClientEnvironment, either immediately or after a fetch completes.
 */
package unnamed;

public interface EnvironmentProvider
{

    public abstract void registerListener(EnvironmentListener environmentlistener);
}
