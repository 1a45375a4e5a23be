/*
 * Declares the typed handle for the dialog_add_new_media layout: two TextViews for the add and
 * cancel actions and two EditTexts for the media name and URL. Every inflate overload sends
 * R.layout.dialog_add_new_media to ViewDataBinding.inflateInternal, and both bind overloads go
 * through the base class's bind with the same ID. The library builds the concrete binding and the
 * result is cast to this type. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogAddNewMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAction;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final EditText mediaNameEt;

  @NonNull
  public final EditText mediaUrlEt;

  /**
   * Protected so only a subclass creates it, passing the four views already located in the
   * inflated tree.
   */
  protected DialogAddNewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAction, TextView cancelAction, EditText mediaNameEt, EditText mediaUrlEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAction = addAction;
    this.cancelAction = cancelAction;
    this.mediaNameEt = mediaNameEt;
    this.mediaUrlEt = mediaUrlEt;
  }

  @NonNull
  public static DialogAddNewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so attaching follows LayoutInflater's
    // rules for a null or non-null parent.
    return ViewDataBinding.<DialogAddNewMediaBinding>inflateInternal(inflater, R.layout.dialog_add_new_media, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddNewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddNewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, returning a detached view.
    return ViewDataBinding.<DialogAddNewMediaBinding>inflateInternal(inflater, R.layout.dialog_add_new_media, null, false, component);
  }

  public static DialogAddNewMediaBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddNewMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which concrete binding the library creates before the cast.
    return (DialogAddNewMediaBinding)bind(component, view, R.layout.dialog_add_new_media);
  }
}
