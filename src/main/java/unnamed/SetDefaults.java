package unnamed;

/** The graph's default clock binding: the phone's wall clock. */
public enum SetDefaults implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        Clock clock = System::currentTimeMillis;
        return clock;
    }
}
