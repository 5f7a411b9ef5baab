/*
 * Activity base that builds a ComponentManager on the first generatedComponent call and registers
 * a StateSaver as a context-available listener from its constructor.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class ComponentActivityBase2 extends AppCompatActivity implements GeneratedComponentOwner
{
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it keeps two threads from both creating a manager.
        if (componentManager == null)
        {
            synchronized (lock)
            {
                if (componentManager == null)
                {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ComponentActivityBase2()
    {
        addOnContextAvailableListener(new StateSaver(this, 16));
    }
}
