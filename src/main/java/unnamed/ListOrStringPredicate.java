/*
 * Predicate whose behaviour is chosen by kind. Kind 0 accepts a list only when it has exactly two
 * elements; any other kind accepts any non-null string. The and, negate and or overrides use the
 * interface defaults for every kind.
 */
package unnamed;

import java.util.List;
import java.util.function.Predicate;

final class ListOrStringPredicate implements Predicate {
    public static final ListOrStringPredicate nonNullStringInstance = new ListOrStringPredicate(1);
    public static final ListOrStringPredicate pairListInstance = new ListOrStringPredicate(0);
    private final int kind;

    public ListOrStringPredicate(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                list.getClass();
                // For example, "a::b::c" split on "::" gives three parts and is rejected, while
                // "a::b" gives two and passes.
                return list.size() == 2;
            default:
                // A null passes the cast and returns false. A non-String argument throws
                // ClassCastException instead of returning false.
                return ((String) obj) != null;
        }
    }
}
