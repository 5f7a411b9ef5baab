/*
 * A Consumer whose behavior is picked by a kind fixed at construction. Kind 1 calls onStart() on
 * the item as a StartListener. Kind 2 treats the item as a Void and does nothing. The private
 * constructor is only called for the two constants, so only kinds 1 and 2 exist. Any other kind
 * would throw NullPointerException from both accept() and andThen().
 */
package unnamed;

import java.util.function.Consumer;

public final class SimpleConsumer implements Consumer {
    public static final SimpleConsumer NO_OP = new SimpleConsumer(2);
    public static final SimpleConsumer DISMISS_TASK = new SimpleConsumer(1);

    private final int kind;

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                ((StartListener) item).onStart();
                return;
            case 2:
                Void v = (Void) item;
                return;
            default:
                throw null;
        }
    }

    @Override
    public final Consumer andThen(Consumer next) {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
            case 2:
                return Consumer.super.andThen(next);
            default:
                throw null;
        }
    }

    private SimpleConsumer(int kind) {
        this.kind = kind;
    }
}
