package unnamed;

import java.util.Map;

/** A component that hands out its view-model providers keyed by view-model class name. */
public interface ViewModelMapSource {
    Map createViewModelMap();
}
