package unnamed;

/** A field value that is a number. */
public interface NumberValue {
    Number getValue();
}
