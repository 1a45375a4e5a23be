/*
 * Declares the typed handle for the dialog_delete_media layout, exposing cancel and delete
 * TextViews on top of the data-binding base class. Each inflate overload hands
 * R.layout.dialog_delete_media to ViewDataBinding.inflateInternal, and the bind overloads use the
 * base class's bind with that ID, casting the library's result to this type. When no component is
 * given, DataBindingUtil.getDefaultComponent() is used.
 */
package video.dx.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import video.dx.player.R;

public abstract class DialogDeleteMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final TextView deleteAction;

  /**
   * Only subclasses call this, supplying both TextViews from the inflated tree.
   */
  protected DialogDeleteMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAction, TextView deleteAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.deleteAction = deleteAction;
  }

  @NonNull
  public static DialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass straight through, so attaching follows LayoutInflater's handling
    // of the given parent.
    return ViewDataBinding.<DialogDeleteMediaBinding>inflateInternal(inflater, R.layout.dialog_delete_media, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false, so the returned view is detached.
    return ViewDataBinding.<DialogDeleteMediaBinding>inflateInternal(inflater, R.layout.dialog_delete_media, null, false, component);
  }

  public static DialogDeleteMediaBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID decides which concrete binding is built for the view before the cast.
    return (DialogDeleteMediaBinding)bind(component, view, R.layout.dialog_delete_media);
  }
}
