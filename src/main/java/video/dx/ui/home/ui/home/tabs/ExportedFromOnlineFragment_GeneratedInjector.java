package video.dx.ui.home.ui.home.tabs;

public interface ExportedFromOnlineFragment_GeneratedInjector {
  /**
   * Hilt calls this to inject the fragment's dependencies before it uses them.
   */
  void injectExportedFromOnlineFragment(ExportedFromOnlineFragment exportedFromOnlineFragment);
}
