package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a list whose elements are handed out converted (e.g. enum numbers as the
 * enum constants they stand for).
 */
public final class ConvertedList extends AbstractList {
    private final List from;
    private final Converter converter;

    public ConvertedList(List from, Converter converter) {
        this.from = from;
        this.converter = converter;
    }

    @Override
    public final Object get(int index) {
        return converter.convert(from.get(index));
    }

    @Override
    public final int size() {
        return from.size();
    }
}
