package unnamed;

/** A part of a view QueueHolder's (View, String, ...) constructor takes; nothing calls that constructor. */
public interface ViewHelper {
}
