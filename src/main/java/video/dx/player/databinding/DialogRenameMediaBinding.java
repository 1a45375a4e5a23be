/*
 * Declares the typed handle for the dialog_rename_media layout, exposing the cancel and rename
 * TextViews and the EditText for the media name. All inflate overloads forward
 * R.layout.dialog_rename_media to ViewDataBinding.inflateInternal, and both bind overloads call
 * the base class's bind with the same ID, then cast the library's result to this type. Overloads
 * missing a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.dx.player.R;

public abstract class DialogRenameMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final EditText mediaNameEt;

  @NonNull
  public final TextView renameAction;

  /**
   * Protected so instances come only from a subclass, which passes in the three views found in the
   * inflated tree.
   */
  protected DialogRenameMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAction, EditText mediaNameEt, TextView renameAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.mediaNameEt = mediaNameEt;
    this.renameAction = renameAction;
  }

  @NonNull
  public static DialogRenameMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded as given, so attachment follows LayoutInflater's rules
    // for that parent.
    return ViewDataBinding.<DialogRenameMediaBinding>inflateInternal(inflater, R.layout.dialog_rename_media, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenameMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenameMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attach false, so the view is returned detached.
    return ViewDataBinding.<DialogRenameMediaBinding>inflateInternal(inflater, R.layout.dialog_rename_media, null, false, component);
  }

  public static DialogRenameMediaBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenameMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID picks the concrete binding the library creates before the cast to this type.
    return (DialogRenameMediaBinding)bind(component, view, R.layout.dialog_rename_media);
  }
}
