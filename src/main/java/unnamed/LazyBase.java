/*
 * Application base that hands out the app's component through generatedComponent, read from a
 * LazyValueProvider built in the constructor over a CallbackAdapter of this instance.
 */
package unnamed;

public abstract class LazyBase extends WifiSetupApplication implements ComponentHolder {


    static {
        // Before any class of the app makes a logger.
        LoggerBackends.install();
    }

    private final LazyValueProvider lazyValue;

    @Override
    public final Object generatedComponent() {
        Object obj = lazyValue.get();
        return obj;
    }

    public LazyBase() {
        lazyValue = new LazyValueProvider(new CallbackAdapter(this), null, null, null, null);

    }
}
