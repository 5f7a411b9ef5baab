// Stand-in for the media router's route selector (androidx mediarouter, not served): only the
// members the app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The control categories a discovery request asks for. */
public final class RouteSelector {
    private final List<String> controlCategories;

    public RouteSelector(List<String> controlCategories) {
        this.controlCategories = Collections.unmodifiableList(new ArrayList<>(controlCategories));
    }

    public List<String> getControlCategories() {
        return controlCategories;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RouteSelector
            && controlCategories.equals(((RouteSelector) other).controlCategories);
    }

    @Override
    public int hashCode() {
        return controlCategories.hashCode();
    }

    /** Collects categories in order; a category given twice is kept once. */
    public static final class Builder {
        private final List<String> categories = new ArrayList<>();

        public Builder add(String category) {
            if (category == null) {
                throw new IllegalArgumentException("category must not be null");
            }
            if (!categories.contains(category)) {
                categories.add(category);
            }
            return this;
        }

        public Builder addCategory(String category) {
            return add(category);
        }

        public RouteSelector build() {
            return new RouteSelector(categories);
        }
    }
}
