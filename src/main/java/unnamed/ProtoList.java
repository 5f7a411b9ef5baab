/*
 * Wraps a java.util.List as the list of a repeated field that can be frozen in place. Reads pass
 * straight through, and the write methods overridden here first check the modifiable flag and
 * throw UnsupportedOperationException once makeImmutable has run. Writers that find a frozen list
 * take mutableCopyWithCapacity, which copies the elements into a fresh modifiable list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * List of a repeated message field. A built message's lists are made unmodifiable; writers copy
 * first (mutableCopy) when isModifiable() is false.
 */
public final class ProtoList extends AbstractList implements RandomAccess {
    /**
     * Starts frozen and is returned by every emptyList call, so a writer must copy it before
     * adding anything.
     */
    private static final ProtoList EMPTY = new ProtoList(new ArrayList(0), false);

    private final List elements;
    private boolean modifiable;

    private ProtoList(List elements, boolean modifiable) {
        this.elements = elements;
        this.modifiable = modifiable;
    }

    public static ProtoList emptyList() {
        return EMPTY;
    }

    public static ProtoList newMutableList() {
        return new ProtoList(new ArrayList(), true);
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    /** A modifiable copy holding the same elements, with room for at least capacity. */
    public ProtoList mutableCopyWithCapacity(int capacity) {
        // Math.max keeps the copy large enough for every element even when capacity is smaller:
        // capacity 4 on a 6-element list allocates 6.
        ArrayList copy = new ArrayList(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new ProtoList(copy, true);
    }

    private void ensureIsMutable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        elements.add(index, element);
        // modCount lets AbstractList's iterators detect structural changes; set leaves it alone
        // because the size does not change.
        modCount++;
    }

    @Override
    public boolean addAll(Collection c) {
        ensureIsMutable();
        // AbstractList.addAll goes through add(int, Object) for each element, so the mutability
        // check and modCount update happen per element as well.
        return super.addAll(c);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        elements.clear();
        modCount++;
    }
}
