package unnamed;

/** A fragment-level component that builds the view-model factory source of its fragment. */
public interface ViewModelSource {
    Api createViewModel();
}
