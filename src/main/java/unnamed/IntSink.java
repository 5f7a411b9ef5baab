package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntConsumer;

/**
 * Collects values in order. As a set builder it takes whole collections (add) and builds an
 * unmodifiable set; as an int sink it takes ints one by one (accept) and hands them back as a
 * list (toList/result).
 */
public final class IntSink implements IntConsumer {
    private final List<Object> values;

    public IntSink() {
        this.values = new ArrayList<>();
    }

    /** The argument is the expected size, or null when unknown. */
    public IntSink(Integer expectedSize) {
        this.values = expectedSize == null ? new ArrayList<>() : new ArrayList<>(expectedSize);
    }

    /** Adds every element of the collection. */
    public final IntSink add(Iterable items) {
        for (Object item : items) {
            this.values.add(item);
        }
        return this;
    }

    /** The values added, once each, in order of first addition. */
    public final Set build() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(this.values));
    }

    @Override
    public final void accept(int value) {
        this.values.add(value);
    }

    public final List toList() {
        return ImmutableList.copyOf(this.values);
    }

    public final List result() {
        return toList();
    }
}
