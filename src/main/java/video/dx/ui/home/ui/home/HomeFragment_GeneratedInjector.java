/*
 * Declares one method that takes a HomeFragment to inject its dependencies.
 */
package video.dx.ui.home.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
