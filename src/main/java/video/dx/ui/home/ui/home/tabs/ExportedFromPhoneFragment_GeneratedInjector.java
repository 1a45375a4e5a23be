package video.dx.ui.home.ui.home.tabs;

public interface ExportedFromPhoneFragment_GeneratedInjector {
  /**
   * Hilt calls this to inject the fragment's dependencies before it uses them.
   */
  void injectExportedFromPhoneFragment(ExportedFromPhoneFragment exportedFromPhoneFragment);
}
