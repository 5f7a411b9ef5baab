package unnamed;

/**
 * Status source that notifies registered StateListeners through onChanged.
 */
public interface ObservableStatus {
   StatusValue getStatus();

   void addListener(StateListener listener);

   void refresh();

   void removeListener(StateListener listener);

   boolean isActive();
}
