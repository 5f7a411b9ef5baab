package unnamed;

/** The target a labelled pair refers to (Pair2's first element when built with a label). */
public interface LabeledTarget {
}
