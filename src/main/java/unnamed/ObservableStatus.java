/*
 * Status source with listeners. Each default method only forwards: register to addListener,
 * unregister to removeListener, isRunning to isActive, and start to refresh.
 */
package unnamed;

public interface ObservableStatus {
   AnnouncementStatus getStatus();

   void addListener(StateListener listener);

   void refresh();

   void removeListener(StateListener listener);

   boolean isActive();

   default void register(StateListener listener) {
      addListener(listener);
   }

   default void unregister(StateListener listener) {
      removeListener(listener);
   }

   default boolean isRunning() {
      return isActive();
   }

   default void start() {
      refresh();
   }
}
