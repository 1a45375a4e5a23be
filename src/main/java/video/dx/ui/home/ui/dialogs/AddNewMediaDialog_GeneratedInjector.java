/*
 * Declares one method that takes an AddNewMediaDialog to inject its dependencies.
 */
package video.dx.ui.home.ui.dialogs;

public interface AddNewMediaDialog_GeneratedInjector {
  void injectAddNewMediaDialog(AddNewMediaDialog addNewMediaDialog);
}
