package unnamed;

/** An enum of a generated message whose constants carry their wire numbers. */
public interface NumberEnum {
    int getNumber();
}
