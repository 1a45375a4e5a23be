/*
 * Dagger factory for HomeViewModel: get pulls a MediaDao from the stored provider on every call
 * and hands it to newInstance, so each call builds a new view model.
 */
package video.dx.ui.home.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import video.dx.data.local.MediaDao;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MediaDao> mediaDaoProvider;

  public HomeViewModel_Factory(Provider<MediaDao> mediaDaoProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(mediaDaoProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MediaDao> mediaDaoProvider) {
    return new HomeViewModel_Factory(mediaDaoProvider);
  }

  /**
   * Static entry that builds a view model directly from a MediaDao, without a provider.
   */
  public static HomeViewModel newInstance(MediaDao mediaDao) {
    return new HomeViewModel(mediaDao);
  }
}
