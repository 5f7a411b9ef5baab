/*
 * Result callback for an environment fetch: the built environment, or a failure signal.
 */
package unnamed;

public interface EnvironmentListener
{

    public abstract void onEnvironment(ClientEnvironment clientenvironment);

    public abstract void onFailure();
}
