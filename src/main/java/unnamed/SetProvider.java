/*
 * Asks every provider again on each get. Single values go in first and collection elements after,
 * and the LinkedHashSet keeps that order while dropping duplicates. A null anywhere throws
 * NullPointerException, so get never returns a partial set.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set binding: each call hands out a new unmodifiable set of every single-value provider's value
 * and every element of each collection provider's value.
 */
public final class SetProvider implements Factory {
    private final List individualProviders;
    private final List collectionProviders;

    public SetProvider(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public final Set get() {
        // Example: single providers giving "a" then "c", plus a collection ["b", "a"], yield the
        // set [a, c, b].
        LinkedHashSet result = new LinkedHashSet();
        for (Object provider : individualProviders) {
            Object value = ((Factory) provider).get();
            if (value == null) {
                throw new NullPointerException("A set binding's provider returned null");
            }
            result.add(value);
        }
        for (Object provider : collectionProviders) {
            // Each collection provider's value is cast to Collection; any other value throws
            // ClassCastException.
            for (Object value : (Collection) ((Factory) provider).get()) {
                if (value == null) {
                    throw new NullPointerException("A set binding's collection held null");
                }
                result.add(value);
            }
        }
        return Collections.unmodifiableSet(result);
    }
}
