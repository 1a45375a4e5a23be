/*
 * Declares one method that takes a HomeActivity to inject its dependencies.
 */
package video.dx.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
