/*
 * Declares one method that takes a RenameMediaDialog to inject its dependencies.
 */
package video.dx.ui.home.ui.dialogs;

public interface RenameMediaDialog_GeneratedInjector {
  void injectRenameMediaDialog(RenameMediaDialog renameMediaDialog);
}
