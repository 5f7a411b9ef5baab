package unnamed;

import java.util.Map;

/** Binding of a map of providers: get() hands out the map itself (each value is a Factory). */
public final class MapFactory implements Factory {
    public final Map map;

    public MapFactory(Map map) {
        this.map = map;
    }

    @Override
    public final Object get() {
        return map;
    }
}
