package unnamed;

public interface EventListener2 {
  void onStart();

  public void onEvent(String category, String action, int value, String param);
}
