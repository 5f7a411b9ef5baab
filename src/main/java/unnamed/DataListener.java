package unnamed;

import java.util.Map;

/** Listener of the tag container's data layer: called with each pushed update. */
public interface DataListener {
  void onEvent(Map update);
}
