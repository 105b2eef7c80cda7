package pion.tech.mibevik.framework;

/**
 * Implemented by the activity component (ActivityC), which performs field injection into
 * MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
